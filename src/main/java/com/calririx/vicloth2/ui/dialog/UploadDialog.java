/*
 * Zips a set of face files, uploads the zip with the user's uuid, gender and eye color, and shows
 * a preview image behind a looping scan-line animation while it waits. onCreate builds the view,
 * starts the animation and calls doUpload. doUpload writes the zip into the app files directory,
 * wraps it as a multipart part and enqueues the call kept in mCall. A response whose message is
 * "ok" opens FaceActivity, and any other message sends the user back to HumanDataActivity with the
 * jump command. Dismissing the dialog or pressing back cancels the pending call.
 */
package com.calririx.vicloth2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.FileUploadRetrofit;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.domain.VResponse;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.ZipUtils;
import com.calririx.vicloth2.ui.activity.FaceActivity;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDialog extends Dialog {

    private String[] mFiles;
    private String mEyeMidColor;
    private ImageView face;
    private ImageView scanLine;
    private Context mContext;
    private String zipPath;
    private Call mCall;
    private String mCmd;
    private String mJumpCmd;

    public UploadDialog(@NonNull Context context) {
        super(context);
    }

    public UploadDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected UploadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The dismiss listener relies on mCall, which is assigned only in doUpload during onCreate. It
     * also runs after the dismiss calls made inside the response handlers.
     */
    public UploadDialog(@NonNull Context mContext, String[] files, String eyeMidColor,String jumpCmd) {
        super(mContext, R.style.vicltoh_dialog_fullscreen);
        this.mContext = mContext;
        this.mFiles = files;
        this.mEyeMidColor = eyeMidColor;
        this.mJumpCmd=jumpCmd;

        setOnDismissListener(v->{
            if (!mCall.isCanceled()){
                mCall.cancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.build_face_layout, null);
        super.setContentView(mView);
        face = (ImageView) mView.findViewById(R.id.face);
        scanLine = (ImageView) mView.findViewById(R.id.scan_line);

        // Moves the line vertically from the top of its parent to 90% of the parent's height while
        // X stays fixed; with a 4500 ms duration, INFINITE repeats and RESTART mode, it jumps back
        // to the top and sweeps again every 4.5 seconds.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);

        animation.setDuration(4500);
        animation.setRepeatCount(TranslateAnimation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
        // The second path is used as the preview, so files must have at least two entries;
        // decodeFile returns null for an unreadable file, which leaves the image empty.
        face.setImageBitmap(BitmapFactory.decodeFile(mFiles[1]));
        doUpload();

    }

    private void doUpload() {
        // The path is kept in zipPath because createBodys reads it, so zipFolder has to finish
        // before the part is built from that file.
        zipPath = mContext.getFilesDir().getPath() + File.separator + UserInfoPreferrence.getInstance(mContext).getUsername
                () + "_face.zip";
        ZipUtils.zipFolder(zipPath,mFiles);
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the upload send
        // the fixed "#222222" string instead of mEyeMidColor.
        mCall= FileUploadRetrofit.getInstance().upLoad(UserInfoPreferrence.getInstance(getContext()).getUuid(),BasicInfoPreference.getInstance(getContext()).getGender(), TextUtils.isEmpty(mEyeMidColor) ? "#222222" : mEyeMidColor, createBodys());
        mCall.enqueue(new Callback<VResponse>() {
            @Override
            public void onResponse(Call<VResponse> call, Response<VResponse> response) {
                VResponse api = response.body();
                // Retrofit leaves body() null for a non-success HTTP status, so that case is
                // reported as a request error and the dialog closes.
                if (api == null) {
                    dismiss();
                    Toast.makeText(mContext, R.string.request_error, Toast.LENGTH_LONG).show();
                    return;
                }
                // Only a message equal to "ok" after trimming counts as success; any other text is
                // shown as a toast, the top activity is killed through ViclothAppManager and
                // HumanDataActivity is started with mJumpCmd under the "cmd" extra.
                if (!TextUtils.isEmpty(api.getMessage().toString()) && api.getMessage().toString().trim().equals("ok")) {
                    dismiss();
                    mContext.startActivity(FaceActivity.newIntent());
                } else {
                    dismiss();
                    Toast.makeText(mContext, api.getMessage(),Toast.LENGTH_LONG).show();
                    Intent intent=HumanDataActivity.newIntent();
                    intent.putExtra("cmd",mJumpCmd);
                    ViclothAppManager.getInstance().killTopActivity();
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<VResponse> call, Throwable t) {
                // A call cancelled by dismissing or by back also arrives here, so the error is
                // reported only when the call was not cancelled.
                if (!call.isCanceled()) {
                    NetWorkErrorManager.managerEror(t, mContext);
                }
                dismiss();
            }
        });
    }

    /**
     * Sends the whole zip as the form field "file" under the zip's own file name.
     */
    private MultipartBody.Part createBodys() {
        File file=new File(zipPath);
        RequestBody requestBody=RequestBody.create(MediaType.parse("multipart/form-data"),file);
        return MultipartBody.Part.createFormData("file",file.getName(),requestBody);
    }


    @Override
    public void onBackPressed() {
        if (!mCall.isCanceled()){
            mCall.cancel();
        }
        ViclothAppManager.getInstance().killTopActivity();
    }
}
