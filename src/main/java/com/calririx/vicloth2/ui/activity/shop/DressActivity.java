/*
 * Runs the try-on screen for one garment, which arrives as a parcelable in the launching intent: a
 * price header, a pager of rendered outfit images, a list of sizes, and a two-column grid of
 * detail rows and same-brand suggestions. onCreate reads the stored hair id and gender, builds the
 * adapters in initView, then calls initDate, which sends three requests. The dress response flows
 * through updateSzie, loadHair and doDress; doDress makes sure the body archive for the chosen
 * size is unpacked, then merge renders each body image in the background and stores the resulting
 * file path in mDressViewUrls at its page index. The size, hair and suggestion handlers all change
 * the shared mDressAPI, mHairId or mCloth and then run doDress again, so those fields must be set
 * before that call.
 */
package com.calririx.vicloth2.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.FileDownloadRetrofit;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.component.WaitingDialogManager;
import com.calririx.vicloth2.databinding.ActivityDressBinding;
import com.calririx.vicloth2.databinding.ItemDressDetailBodyBinding;
import com.calririx.vicloth2.databinding.ItemShopClothBinding;
import com.calririx.vicloth2.databinding.ItemSizeViewBinding;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.domain.DressAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.BitmapUtils;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.calririx.vicloth2.support.utils.Global;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.support.utils.ZipUtils;
import com.calririx.vicloth2.ui.dialog.HairChooseDialog;
import com.calririx.vicloth2.ui.dialog.callback.IHairChooseCallback;
import com.calririx.vicloth2.ui.handler.DressAtHandler;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.model.bo.Dress;
import com.calririx.vicloth2.view.scale.PhotoDraweeView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DressActivity extends ViclothBaseActivity implements DressAtHandler {

    /**
     * Intent extra key for the ClothAPI read in onCreate; newIntent does not add it, so every
     * caller must put the garment under this key or mCloth is null and initView fails.
     */
    private static final String CLOTH_KEY = "cloth";
    private ActivityDressBinding mBinding;
    private Context mContext;
    /**
     * The currency sign is the first character of the formatted text, which is why the price spans
     * shrink only the range 0 to 1.
     */
    private static String sPriceFormat = "￥%1$s";

    /**
     * Detail entries from shopClothDetail, shown as content rows 1 to n right after the detail
     * header.
     */
    private List<Object> detailList;
    /**
     * Same-brand garments shown after the suggestion header; each one is a tappable cell handled
     * by clothHandler.
     */
    private List<Object> suggetList;
    /**
     * Consecutive sizes from min to max, rebuilt by updateSzie and shown by MySzieAdapter.
     */
    private List<Integer> sizeList;

    private MyContentAdapter mContetentAdapter;
    private MyPagerAdapter mPagerAdapter;
    private MySzieAdapter mSizeAdapter;

    private ClothAPI mCloth;
    private DressAPI mDressAPI;

    /**
     * Local file paths of the rendered images, one per pager page; a null or empty slot gives an
     * empty page. It starts with four slots and merge grows it when a dress has more pages.
     */
    String[] mDressViewUrls;
    private String mHairRoot;
    private String mHairId;
    private String mGender;
    WaitingDialogManager waitingDialogManager;
    private String mBestSizeFormat;
    /**
     * Index of the page on screen, kept by the page listener so doShare knows which image to
     * share.
     */
    private int mPagePos = 0;

    /**
     * The size row currently drawn as selected; onBindViewHolder sets it to the row whose size
     * equals mDressAPI's min, and sizeHandler moves the selection to the tapped row.
     */
    private LinearLayout selectSize;
    /**
     * One step of the synthetic drag in pixels, set to 80dp in onCreate.
     */
    private int slopdistence = 0;

    /**
     * Created during construction on the main thread, so messages posted from clothHandler's Timer
     * thread run the synthetic drag on the UI thread where touch events must be delivered.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Message 1 is the only one acted on; it is sent 200ms after a suggested garment's
                // dress data arrives.
                case 1: {
                    simulationUpScroller();
                    break;
                }
            }
        }
    };

    /**
     * 向内容列表发送一组模拟的按下、移动、抬起触摸事件
     */
    private void simulationUpScroller() {

        // Fixed start point in the list's own coordinates; only the y value changes in the later
        // events.
        float startX = 300;
        float startY = 100;


        // Down and a first move at the same point, then three moves each one step further down,
        // then up at the last point. With 80dp equal to 160px the finger ends at y = 100 + 3 × 160
        // = 580, which drags the list content downward.
        MotionEvent downEvent;
        downEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, startX, startY, 0);

        mBinding.content.onTouchEvent(downEvent);

        MotionEvent moveEvent;
        moveEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_MOVE, startX, startY, 0);

        mBinding.content.onTouchEvent(moveEvent);

        moveEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_MOVE, startX, startY + slopdistence, 0);

        mBinding.content.onTouchEvent(moveEvent);

        moveEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_MOVE, startX, startY + slopdistence * 2, 0);

        mBinding.content.onTouchEvent(moveEvent);

        moveEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_MOVE, startX, startY + slopdistence * 3, 0);

        mBinding.content.onTouchEvent(moveEvent);

        // Without the up event the list would stay in a dragging state and not finish the gesture.
        MotionEvent upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, startX, startY + slopdistence * 3, 0);

        mBinding.content.onTouchEvent(upEvent);


    }


    /**
     * Targets the application context and carries no garment; the caller adds the ClothAPI under
     * the "cloth" key.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), DressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dress);
        mBinding.setHandler(this);
        mContext = this;
        // Must be read before initView, which formats the price and discount from this object.
        mCloth = getIntent().getParcelableExtra(CLOTH_KEY);
        mHairId = BasicInfoPreference.getInstance(mContext).getHairId();
        mGender = BasicInfoPreference.getInstance(mContext).getGender();
        mHairRoot = DressUtil.getInstance().getHairRoot();
        // Four empty pages are shown until merge fills them with rendered images.
        mDressViewUrls = new String[4];
        waitingDialogManager = new WaitingDialogManager(this);
        mBestSizeFormat = getString(R.string.best_size);
        // Convert once here so simulationUpScroller works in pixels.
        slopdistence = PxUtils.Dp2Px(mContext, 80);
        // initView has to run first because the callbacks started in initDate fill the lists and
        // notify the adapters it creates.
        initView();
        initDate();
    }

    /**
     * Shows the fit badge, then rebuilds the size list. With fit of 1 the badge shows min as the
     * best size, any other fit value shows the mismatch badge and low score. For min 2 and max 4
     * the list becomes [2, 3, 4]; if max is below min it is left empty.
     */
    private void updateSzie(int min, int max, int fit) {
        if (fit != 1) {
            mBinding.bestSzie.setBackgroundResource(R.mipmap.ic_cloth_size_wrong);
            mBinding.bestSzie.setText(R.string.size_not_match);
            mBinding.dressScore.setText(R.string.dress_score_low);
        } else {
            mBinding.dressScore.setText(R.string.dress_score_high);
            mBinding.bestSzie.setBackgroundResource(R.mipmap.ic_cloth_size_ok);
            mBinding.bestSzie.setText(String.format(mBestSizeFormat, DressUtil.getInstance().translateSize(min)));
        }
        sizeList.clear();
        for (int i = min; i <= max; i++) {
            sizeList.add(i);
        }
        // Rebinding marks the row equal to the current min as selected.
        mSizeAdapter.notifyDataSetChanged();
    }

    private void initDate() {
        waitingDialogManager.show();
        // Three independent requests; only this dress request shows and hides the waiting dialog,
        // and its success path starts hair downloads and the render.
        RetrofitSingleton.getJsonInstance().dress(mCloth.getClothId(), UserInfoPreferrence.getInstance(mContext).getUuid()).subscribe(dressAPI -> {
            // The status code is compared as the string "200"; any other value closes the dialog
            // and shows a toast that no size can be tried on.
            if (dressAPI.getStatusCode().equals("200")) {
                mDressAPI = dressAPI;
                updateSzie(dressAPI.getMin(), dressAPI.getMax(), dressAPI.getFit());
                loadHair();
                doDress();
            } else {
                waitingDialogManager.dismiss();
                Toast.makeText(mContext, "没有可以试穿的尺码", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            waitingDialogManager.dismiss();
            NetWorkErrorManager.managerEror(throwable, mContext);
        });

        // Replaces the detail rows; a null result leaves the previous rows in place.
        RetrofitSingleton.getJsonInstance().shopClothDetail(mCloth.getClothId()).subscribe(clothAPIs -> {
            if (clothAPIs != null) {
                detailList.clear();
                detailList.addAll(clothAPIs);
                mContetentAdapter.notifyDataSetChanged();
            }
        }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));
        // Fills the suggestion cells with garments of the same brand, again only when the result
        // is not null.
        RetrofitSingleton.getJsonInstance().loadShopClothByBrand(mCloth.getBrandId()).subscribe(clothAPIs -> {
            if (clothAPIs != null) {
                suggetList.clear();
                suggetList.addAll(clothAPIs);
                mContetentAdapter.notifyDataSetChanged();
            }
        }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));
    }

    /**
     * For every body image except those ending in "quan_5.png", takes the fourth
     * underscore-separated part of the file name, so each such name needs at least four parts.
     * When checkHairExit returns true it has written a hair file name into the buffer, and that
     * file is downloaded.
     */
    private void loadHair() {
        for (String file : mDressAPI.getBody()) {
            if (!file.endsWith("quan_5.png")) {
                StringBuffer buffer = new StringBuffer();
                if (DressUtil.getInstance().checkHairExit(buffer, file.split("_")[3], mGender, mHairId, 1)) {
                    loadHair(buffer.toString());
                }
            }
        }
    }

    /**
     * Downloads the hair file from "/Hair/" plus its name and writes it under mHairRoot with the
     * same name. Nothing waits for this download, and a failure is ignored, so a render started
     * right after may not find the hair yet.
     */
    private void loadHair(String hairname) {
        FileDownloadRetrofit.getInstance().downloadFile("/Hair/" + hairname).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    ZipUtils.writeResponseBodyToDisk(response.body().byteStream(), mHairRoot, hairname);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Folder of the body images for the current size; set in doDress and read later in the
     * download callback.
     */
    private String bodyPath;

    /**
     * Reaches merge by one of two paths: if the first body image already exists under the size
     * folder the archive is taken as unpacked; otherwise the zip is downloaded, written into the
     * folder, unzipped there, and then merged. The body list must not be empty.
     */
    private void doDress() {
        bodyPath = DressUtil.getInstance().getBodyPath(mDressAPI.getMin());
        File file = new File(bodyPath, mDressAPI.getBody().get(0));
        if (file.exists()) {
            merge();
        } else {
            FileDownloadRetrofit.getInstance().downloadFile(mDressAPI.getZipUrl()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        // The zip is saved under its own name inside bodyPath and unpacked into
                        // the same folder, so the existence check above succeeds next time.
                        String path = ZipUtils.writeResponseBodyToDisk(response.body().byteStream(), bodyPath, mDressAPI.getZipName());
                        try {
                            ZipUtils.unZipFolder(path, bodyPath);
                            merge();
                        } catch (Exception e) {
                            e.printStackTrace();
                            waitingDialogManager.dismiss();
                            Toast.makeText(mContext, R.string.dress_failed, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty body only closes the dialog, with no message.
                        waitingDialogManager.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    waitingDialogManager.dismiss();
                    NetWorkErrorManager.managerEror(t, mContext);
                }
            });
        }
    }

    /**
     * Logs an analytics event, then starts one background render per body image except those
     * ending in "quan_5.png". The page index counts only rendered images, so for [x_quan_5.png, a,
     * b] image a goes to page 0 and b to page 1.
     */
    private void merge() {
        MobclickAgent.onEvent(mContext, "dress");
        // 跳过圈图, 其余的图依次放在各页
        int page = 0;
        for (int i = 0; i < mDressAPI.getBody().size(); i++) {
            if (!mDressAPI.getBody().get(i).endsWith("quan_5.png")) {
                // Each image is paired with a data file of the same name plus ".txt".
                String data = mDressAPI.getBody().get(i) + ".txt";
                buildMergeFlowabls(mDressAPI.getBody().get(i), data, mDressAPI.getMin(), mHairId, mGender, page++);
            }
        }
        // Results are delivered later on the main thread, after this method returns, so growing
        // the array here keeps writes to pages four and above in range. The array never shrinks,
        // so with fewer pages the extra slots keep whatever they held.
        if (page > mDressViewUrls.length) {
            mDressViewUrls = Arrays.copyOf(mDressViewUrls, page);
            mPagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs doDresse on a computation thread and handles its single result on the main thread. A
     * result with position -1 produced no image and is not stored; any other position stores the
     * path, redraws the pages and rebinds the indicator to the new page count.
     */
    private void buildMergeFlowabls(String file, String data, int size, String hairId, String gender, int pos) {
        Flowable.<Dress>create(e -> {
            e.onNext(DressUtil.getInstance().doDresse(file, data, size, hairId, gender, pos));
        }, BackpressureStrategy.DROP).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(dress -> {
                    if (dress.getPos() != -1) {
                        mDressViewUrls[dress.getPos()] = dress.getFile();
                        mPagerAdapter.notifyDataSetChanged();
                        mBinding.indicator.setViewPager(mBinding.viewPager);
                    }
                    // The dialog closes on the first result of any kind, so other pages may still
                    // be rendering after it is gone.
                    waitingDialogManager.dismiss();
                }, throwable -> {
                    throwable.printStackTrace();
                    waitingDialogManager.dismiss();
                });
    }

    /**
     * Creates the lists and adapters the request callbacks use, sets up the grid, the size list
     * and the page listener, and shows the garment's prices.
     */
    private void initView() {
        detailList = new ArrayList<>();
        suggetList = new ArrayList<>();
        sizeList = new ArrayList<>();
        mPagerAdapter = new MyPagerAdapter();
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.indicator.setViewPager(mBinding.viewPager);
        mContetentAdapter = new MyContentAdapter();
        mBinding.content.setAdapter(mContetentAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Suggestion cells take one of the two columns, so they sit two per row; headers and
        // detail rows span the full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getType(position);
                return type == Type.RECOMMEND_BODY.ordinal() ? 1 : 2;
            }
        });
        mBinding.content.setLayoutManager(gridLayoutManager);

        mSizeAdapter = new MySzieAdapter();
        mBinding.dressSize.sizeRecycler.setAdapter(mSizeAdapter);
        mBinding.dressSize.sizeRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Only the selected page is recorded; scroll changes are not used.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPagePos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // For a discount of 199 the text is "￥199", and only the currency sign is drawn at 70%
        // size.
        Spannable discountSpan = new SpannableString(String.format(sPriceFormat, String.valueOf(mCloth.getDiscount())));
        discountSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.discount.setText(discountSpan);


        Spannable priceSpan = new SpannableString(String.format(sPriceFormat, String.valueOf(mCloth.getPrice())));
        priceSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.price.setText(priceSpan);
        // setFlags replaces the paint's flags, so anti-aliasing is set again together with the
        // strike-through on the original price.
        mBinding.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


    }

    @Override
    public void doBack(View v) {
        onBackPressed();
    }

    /**
     * Uses mCloth, which clothHandler may have changed to a suggested garment, so the brand page
     * follows the garment now shown.
     */
    @Override
    public void loginBrand(View v) {
        Intent intent = BrandActivity.newIntent();
        intent.putExtra(Global.BRAND_ID_KEY, mCloth.getBrandId());
        startActivity(intent);
    }

    /**
     * Only sends an analytics event with the garment and brand; nothing else changes.
     */
    @Override
    public void doCollect(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cloth", mCloth.getClothId());
        map.put("brand", mCloth.getBrandName());
        MobclickAgent.onEvent(mContext, "collect", map);
    }

    /**
     * Shares the image of the page on screen. A null path or a missing file shows a toast instead.
     */
    @Override
    public void doShare(View v) {
        String url = mDressViewUrls[mPagePos];
        File file = url == null ? null : new File(url);
        if (file != null && file.exists()) {
            MobclickAgent.onEvent(mContext, "share");
            try (InputStream bgStream = mContext.getAssets().open("share_bg.png");
                 InputStream qrStream = mContext.getAssets().open("qr_code.png")) {
                // The background is copied as a mutable ARGB_8888 bitmap so the garment image can
                // be drawn onto it.
                Bitmap bg = BitmapFactory.decodeStream(bgStream).copy(Bitmap.Config.ARGB_8888, true);
                Bitmap QR = BitmapFactory.decodeStream(qrStream);
                Bitmap cloth = BitmapFactory.decodeFile(file.getAbsolutePath());
                Bitmap overlay = BitmapUtils.overlay(bg, cloth);
                // The QR code is placed in the bottom-right corner of the combined image, with
                // margins from PxUtils.Px2Dp of 10.
                Bitmap dst = BitmapUtils.createWaterMaskRightBottom(overlay, QR, PxUtils.Px2Dp(mContext, 10), PxUtils.Px2Dp(mContext, 10));
                File shareImg = new File(DressUtil.getInstance().getSharePath(), file.getName());
                // The image is written to the share folder under the rendered file's name, then
                // compressed at quality 100 to the same path before the share panel opens with it.
                BitmapUtils.saveBitmap(dst, shareImg.getAbsolutePath());
                BitmapUtils.compressAndGenImage(dst, shareImg.getAbsolutePath(), 100);
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setImagePath(shareImg.getAbsolutePath());
                oks.show(mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, R.string.can_not_share, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the purchase event, then opens the garment's link with an ACTION_VIEW intent.
     */
    @Override
    public void doShopping(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cloth", mCloth.getClothId());
        map.put("brand", mCloth.getBrandName());
        MobclickAgent.onEvent(mContext, "buy", map);
        Uri uri = Uri.parse(mCloth.getLink());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    @Override
    public void hair(View v) {
        HairChooseDialog dialog = new HairChooseDialog(this, mGender, hairChooseCallback, mHairId);
        dialog.setCancelable(true);
        // With right gravity, lp.x below moves the dialog in from the right edge of the screen
        // while it stays centred vertically.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = PxUtils.Dp2Px(mContext, 20); // 新位置X坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * An empty hair id is ignored. Otherwise the choice is saved, hair downloads start, and after
     * 2000ms the dress is rendered again; the Timer runs on its own thread, so runOnUiThread moves
     * doDress back to the UI thread. The delay gives the downloads time, but nothing checks that
     * they have finished.
     */
    IHairChooseCallback hairChooseCallback = new IHairChooseCallback() {
        @Override
        public void OnHairSelect(String hairId) {
            if (!TextUtils.isEmpty(hairId)) {
                BasicInfoPreference.getInstance(mContext).setHairId(hairId);
                mHairId = hairId;
                loadHair();
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> doDress());
                    }
                }, 2000);

            }
        }
    };


    /**
     * Each page is a zoomable view that loads its rendered file from mDressViewUrls.
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged, which is
         * how a new path in mDressViewUrls shows up on a page already created.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mDressViewUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            // An empty slot returns a view that is never added to the container, so the page stays
            // blank until a path arrives.
            if (!TextUtils.isEmpty(mDressViewUrls[position])) {
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                controller.setUri(Uri.fromFile(new File(mDressViewUrls[position])));
                controller.setOldController(photoDraweeView.getController());
                // Once the image is decoded its size is passed to the view so it can fit and scale
                // the picture.
                controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (imageInfo == null)
                            return;
                        photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                });
                photoDraweeView.setController(controller.build());
                try {
                    container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return photoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }

    /**
     * Changes the size being tried on: rewrites the zip URL, stores the new size as min, moves the
     * selection, and renders again.
     */
    private ItemOnClickHandler sizeHandler = new ItemOnClickHandler() {
        @Override
        public void doItemClick(View v) {
            Integer size = (Integer) v.getTag();
            String zipUrl = mDressAPI.getZipUrl();
            // Every occurrence of the old size's translated text in the URL is replaced with the
            // new size's text, so the URL must hold the size text and nothing else equal to it.
            String newUrl = zipUrl.replace(DressUtil.getInstance().translateSize(mDressAPI.getMin()), DressUtil.getInstance().translateSize(size));
            mDressAPI.setZipUrl(newUrl);
            // doDress builds the body folder from min, so this must be set before the call below.
            mDressAPI.setMin(size);
            selectSize.setSelected(false);
            selectSize = (LinearLayout) v;
            selectSize.setSelected(true);
            waitingDialogManager.show();
            doDress();
        }
    };

    /**
     * Lists sizeList; each row carries its size as the click tag for sizeHandler.
     */
    class MySzieAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_size_view, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            ItemSizeViewBinding binding = (ItemSizeViewBinding) holder.getBinding();
            Integer size = sizeList.get(position);
            // Compares the unboxed size with the current min; before the dress data arrives no row
            // is selected.
            if (mDressAPI != null && size == mDressAPI.getMin()) {
                binding.sizeItem.setSelected(true);
                selectSize = binding.sizeItem;
            } else {
                binding.sizeItem.setSelected(false);
            }
            // Binds the size value and the shared click handler to the row layout's variables.
            binding.setVariable(3, size);
            binding.setVariable(6, sizeHandler);
        }

        @Override
        public int getItemCount() {
            return sizeList.size();
        }
    }


    /**
     * The ordinals are the content view types, in row order: header, detail rows, suggestion
     * header, suggestion cells.
     */
    enum Type {
        DETIAL_HEAD,
        DETIAL_BOTY,
        RECOMMEND_HEAD,
        RECOMMEND_BODY
    }

    /**
     * Shows a tapped suggestion on this screen. Its price and discount are shown right away; the
     * try-on continues only when enable is "1" and its gender matches the user's, otherwise a
     * toast explains why.
     */
    private ItemOnClickHandler clothHandler = new ItemOnClickHandler() {
        @Override
        public void doItemClick(View v) {
            ClothAPI tag = (ClothAPI) v.getTag();

            Spannable discountSpan = new SpannableString(String.format(sPriceFormat, String.valueOf(tag.getDiscount())));
            discountSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.discount.setText(discountSpan);
            Spannable priceSpan = new SpannableString(String.format(sPriceFormat, String.valueOf(tag.getPrice())));
            priceSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.price.setText(priceSpan);
            if (tag.getEnable().equals("1")) {
                if (mGender.equals(tag.getGender())) {
                    // Clears every page and returns to page 0 so images of the previous garment
                    // are not shown while the new one renders.
                    for (int i = 0; i < mDressViewUrls.length; i++) {
                        mDressViewUrls[i] = null;
                    }
                    mBinding.viewPager.setCurrentItem(0);
                    mPagerAdapter.notifyDataSetChanged();
                    mCloth = tag;
                    waitingDialogManager.show();
                    RetrofitSingleton.getJsonInstance().dress(tag.getClothId(), UserInfoPreferrence.getInstance(mContext).getUuid())
                            .subscribe(dressAPI -> {
                                if (dressAPI.getStatusCode().equals("200")) {
                                    mDressAPI = dressAPI;
                                    // After jumping to the top, the synthetic drag is started
                                    // 200ms later through the handler, from the Timer's thread.
                                    mBinding.content.scrollToPosition(0);
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.sendEmptyMessage(1);
                                        }
                                    }, 200);
                                    updateSzie(dressAPI.getMin(), dressAPI.getMax(), dressAPI.getFit());
                                    loadHair();
                                    doDress();
                                } else {
                                    waitingDialogManager.dismiss();
                                    Toast.makeText(mContext, "没有可以试穿的尺码", Toast.LENGTH_SHORT).show();
                                }
                            }, throwable -> {
                                waitingDialogManager.dismiss();
                                NetWorkErrorManager.managerEror(throwable, mContext);
                            });
                    // mCloth already points to the tapped garment here, so its details replace the
                    // rows; the suggestion list is not reloaded.
                    RetrofitSingleton.getJsonInstance().shopClothDetail(mCloth.getClothId()).subscribe(clothAPIs -> {
                        if (clothAPIs != null) {
                            detailList.clear();
                            detailList.addAll(clothAPIs);
                            mContetentAdapter.notifyDataSetChanged();
                        }
                    }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));

                } else {
                    Toast.makeText(mContext, R.string.choose_correct_gender, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, R.string.can_not_dress, Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Maps a content position to a view type. With three detail rows: 0 is the detail header, 1 to
     * 3 are detail rows, 4 is the suggestion header and 5 on are suggestion cells. With no detail
     * rows, 1 is the suggestion header and 2 on are cells.
     */
    private int getType(int positon) {
        return positon == 0 ? Type.DETIAL_HEAD.ordinal() :
                (positon > 0 && positon - 1 < detailList.size() && detailList.size() > 0) ? Type.DETIAL_BOTY.ordinal() :
                        ((positon - 1 == detailList.size() || (detailList.size() == 0 && positon == 1)) ? Type.RECOMMEND_HEAD.ordinal() : Type.RECOMMEND_BODY.ordinal());
    }

    /**
     * Row count is both lists plus the two headers, so both headers are always shown, even when a
     * list is empty.
     */
    class MyContentAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the layout for the view type from getType; the headers get layouts with no
            // data bound later.
            return viewType == Type.RECOMMEND_BODY.ordinal() ? new BaseRecyclerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_shop_cloth, parent, false)) :
                    (viewType == Type.DETIAL_BOTY.ordinal() ? new BaseRecyclerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.item_dress_detail_body, parent, false)) :
                            (viewType == Type.DETIAL_HEAD.ordinal() ? new BaseRecyclerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                                    R.layout.item_dress_detail_head, parent, false)) :
                                    (viewType == Type.RECOMMEND_HEAD.ordinal() ? new BaseRecyclerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                                            R.layout.item_dress_recommend_head, parent, false)) : null)));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            int viewType = getType(position);
            if (viewType == Type.RECOMMEND_BODY.ordinal()) {
                ItemShopClothBinding binding = (ItemShopClothBinding) holder.getBinding();
                // Suggestion cells start after both headers and the detail rows; with three detail
                // rows, position 5 maps to suggestion index 0.
                binding.setData((ClothAPI) suggetList.get(position - 2 - detailList.size()));
                binding.setHandler(clothHandler);
            } else if (viewType == Type.DETIAL_BOTY.ordinal()) {
                ItemDressDetailBodyBinding binding = (ItemDressDetailBodyBinding) holder.getBinding();
                binding.setData((ClothAPI) detailList.get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            return suggetList.size() + detailList.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getType(position);
        }
    }
}
