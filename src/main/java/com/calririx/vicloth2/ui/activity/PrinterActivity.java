/*
 * Builds an eight-view try-on from a zipped body package and per-view hair files. onCreate reads
 * gender, role, motion, zip URL and size from the intent and finishes with a toast when the zip
 * URL is empty. Otherwise it rewrites the URL for the motion, derives the eight body image names
 * and starts the hair downloads. doDress then downloads and unzips the package, and merge starts
 * eight background compose jobs whose results are put into the sliding view by position. Picking a
 * new hair or motion writes it into the intent and recreates the activity, so the whole pipeline
 * runs again with the new value.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.FileDownloadRetrofit;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityPrinterBinding;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.support.utils.ZipUtils;
import com.calririx.vicloth2.ui.dialog.HairChooseDialog;
import com.calririx.vicloth2.ui.dialog.MontionChooseDialog;
import com.calririx.vicloth2.ui.dialog.callback.IHairChooseCallback;
import com.calririx.vicloth2.ui.dialog.callback.IMontionChooseCallback;
import com.calririx.vicloth2.ui.handler.PrinterAtHandler;
import com.calririx.vicloth2.ui.model.Slide;
import com.calririx.vicloth2.ui.model.bo.Dress;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrinterActivity extends ViclothBaseActivity implements PrinterAtHandler {
    ActivityPrinterBinding mBinding;
    Slide slide;
    private Context mContext;
    private String mMontionId;
    /**
     * Eight body image names from buildBody; index 0 to 7 stand for views 1 to 8.
     */
    String[] mAllbody;

    public static Intent newIntent(){
        return new Intent(GlobalContext.getInstance(),PrinterActivity.class);
    }

    /**
     * Read from the "size" extra and defaulting to 0; it selects the body folder and goes into
     * every compose call.
     */
    private int mSize;
    /**
     * Motion suffix that rebuildUrl puts in place of the plain ".zip".
     */
    private String suffixFormat = "_%1$s.zip";
    private static final String sSuffix=".zip";
    private String mZipName;
    private String mZipUrl;
    private int count = 0;

    /**
     * rebuildUrl swaps the first root name for the second in the zip URL.
     */
    private static final String sOldRoot = "Clothshop";
    private static final String s3DRoot = "Clothshop3D";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_printer);
        mContext = this;
        slide = new Slide();
        slide.slide.set("");
        mBinding.setHandler(this);
        mBinding.setSlide(slide);
        // Must be set before loadHair runs, because its callbacks write files under this folder.
        mHairRoot = DressUtil.getInstance().getHairRoot();
        mGender = getIntent().getStringExtra("gender");
        mRoleId = getIntent().getStringExtra("roleId");
        mMontionId = getIntent().getStringExtra("motion");
        mZipUrl = getIntent().getStringExtra("zip");
        // With no zip URL the activity shows a message and ends before any download starts.
        if (TextUtils.isEmpty(mZipUrl)) {
            Toast.makeText(mContext, "暂无全息试穿", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Uses mMontionId, so the motion extra has to be read first, as it is above.
        mZipUrl = rebuildUrl(mZipUrl);
        // The zip name is the text after the last "/" of the rewritten URL; for example,
        // ".../Clothshop3D/a_7.zip" gives "a_7.zip".
        String[] segments = mZipUrl.split("/");
        mZipName = segments[segments.length - 1];
        mSize = getIntent().getIntExtra("size", 0);
        mAllbody = buildBody(mZipName);
        // A hair id from the intent wins, which is how a recreate keeps the chosen hair; otherwise
        // the default is picked by gender.
        if (getIntent().hasExtra("hairId")) {   // 选过的发型
            mHairId = getIntent().getStringExtra("hairId");
        } else if (mGender.equals("male")){
            mHairId = "50304";
        }else{
            mHairId="60301";
        }
        //加载头发文件
        for(int i = 1;i < 9;i++){
            StringBuffer buffer = new StringBuffer();
            if(DressUtil.getInstance().checkHairExit(buffer,mMontionId,mGender,mHairId,i)){
              loadHair(buffer.toString());
            }
        }

        doDress();

    }

    private String rebuildUrl(String url){
        String temp = "";
        if (!TextUtils.isEmpty(url)){
            temp = url.replace(sOldRoot,s3DRoot).replace(sSuffix,String.format(suffixFormat,mMontionId));

        }else{
            temp = url;
        }
        return temp;
    }

    private void doDress() {
        // bodyPath is set before the request, because the response callback both writes into it
        // and unzips into it.
        bodyPath = DressUtil.getInstance().get3DBodyPath(mSize);
        FileDownloadRetrofit.getInstance().downloadFile(mZipUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body ends here with no message.
                if (response.body()!=null){
                    String path = ZipUtils.writeResponseBodyToDisk(response.body().byteStream(),
                            bodyPath,mZipName);
                    try {
                        // merge runs only after the unzip returns; an exception from either step
                        // shows the load-failed toast instead.
                        ZipUtils.unZipFolder(path,bodyPath);
                        merge();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.printer_load_failed, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                NetWorkErrorManager.managerEror(t, mContext);
            }
        });

    }

    private String mHairRoot;
    private String bodyPath;
    private void loadHair(String hairname){
        // Fetches the hair file from the "/Hair_3D/" path and saves it under mHairRoot with the
        // same name; failed requests are dropped without any message.
        FileDownloadRetrofit.getInstance().downloadFile("/Hair_3D/"+hairname).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body()!=null){
                    ZipUtils.writeResponseBodyToDisk(response.body().byteStream(),mHairRoot,hairname);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Starts one compose job per view, pairing each body image name with a data file of the same
     * name plus ".txt", such as "a_7_quan_1.png" with "a_7_quan_1.png.txt".
     */
    private void merge() {

         for (int i = 0;i < 8;i++) {
            String body = mAllbody[i];
            String data = body+".txt";
            buildMergeFlowabls(body,data,i);
        }
    }

    private int getBodyByIndex(int i){
        int index = 0;
        switch (i){
            case 1:
                index =1;
                break;
            case 2:
                index =7;
                break;
            default:
                break;
        }
        return index;
    }

    private String mHairId;
    private String mGender;
    private String mRoleId;

    private void buildMergeFlowabls(String file,String data,int pos) {

        // Each job emits one Dress from DressUtil on the computation scheduler and delivers it on
        // the main thread; the emitter never completes, and errors are only logged.
        Flowable.create(e -> {
            e.onNext(DressUtil.getInstance().doDresse3D(file,data,mHairId,mGender,mMontionId,mSize,pos));
        }, BackpressureStrategy.DROP)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe((Object o) -> {
                    Dress dress = (Dress) o;
                    //add to viewPager
                    if (dress.getPos() != -1) {
                        mBinding.sliding.updateUrl(dress.getFile(), dress.getPos());
                    }
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                });
    }



    /**
     * Example: zip name "a_7.zip" is trimmed to "a_7", which gives "a_7_quan_1.png" through
     * "a_7_quan_8.png".
     */
    String bodyFormat = "%1$s_quan_%2$s.png";
    private String[] buildBody(String zipName){
        String[] temp = new String[8];
        String trim = zipName.replace(sSuffix, "").trim();
        for (int i =1 ;i <9 ;i++){
            temp[i-1] = String.format(bodyFormat,trim,String.valueOf(i));
        }
        return temp;
    }



    IMontionChooseCallback mMontionCallback = new IMontionChooseCallback() {
        @Override
        public void onMontionSelected(String montionId) {
            // Picking the same motion again still recreates the activity, since nothing compares
            // it with the current one.
            mMontionId = montionId;
            getIntent().putExtra("motion", montionId);   // 按新的动作重新下载、合成
            recreate();
        }
    };

    IHairChooseCallback hairChooseCallback = new IHairChooseCallback() {
        @Override
        public void OnHairSelect(String hairId) {
            // An empty hair id, or the one already in use, is ignored, so no rebuild is started.
            if (!TextUtils.isEmpty(hairId) && !hairId.equals(mHairId)){
                mHairId = hairId;
                getIntent().putExtra("hairId", hairId);   // 按新的发型重新下载、合成
                recreate();
            }
        }
    };

    private void showHairDialog() {
        HairChooseDialog dialog = new HairChooseDialog(PrinterActivity.this, mGender, hairChooseCallback, mHairId);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        // Docked bottom-center; with BOTTOM gravity, lp.y lifts the dialog 80dp above the bottom
        // edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = PxUtils.Dp2Px(mContext,80); // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void showMontionDialog(){
        // The motion dialog receives the current hair id and role id, and its choice arrives in
        // mMontionCallback.
        MontionChooseDialog dialog = new MontionChooseDialog(PrinterActivity.this,mHairId,mRoleId,mMontionCallback);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = PxUtils.Dp2Px(mContext,80); // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void hair(View v) {
        showHairDialog();
    }

    @Override
    public void motion(View v) {
        showMontionDialog();
    }

    @Override
    public void printer(View v) {
    }

    @Override
    public void doBack(View v) {
        // The on-screen back button takes the same path as the system back key.
        onBackPressed();
    }


}
