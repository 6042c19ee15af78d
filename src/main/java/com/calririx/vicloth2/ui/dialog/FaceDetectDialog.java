/*
 * Runs a full-screen face-scan dialog: it shows a photo under an endlessly moving scan line, runs
 * face detection on it, and on success uploads the result and opens the human-data screen. The
 * flow is onCreate → detect → doDetect, which writes a photo, a landmark text file and a zip of
 * both → upLoad, which sends that zip. Every path shares the same three per-user file paths built
 * in init. Any failure shows a toast or hands the error to NetWorkErrorManager, then dismisses the
 * dialog.
 */
package com.calririx.vicloth2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.calririx.vicloth.facedetect.ViFaceDetect;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.FileUploadRetrofit;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.BitmapUtils;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.calririx.vicloth2.support.utils.RxUtils;
import com.calririx.vicloth2.support.utils.ZipUtils;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;

import io.reactivex.Flowable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class FaceDetectDialog extends Dialog {

    private Context mContext;
    /**
     * mPath is decoded only when no bitmap was supplied; mJumpCmd is passed on as the "cmd" extra
     * of the next screen.
     */
    private String mPath, mJumpCmd;
    private ImageView face, scanLine;
    /**
     * All three paths sit in filesDir/face and are named after the user, so each run overwrites
     * the previous user's files.
     */
    private String facePath, zipPath, dataPath;
    private Bitmap mDetecBmp;
    private File cascadeDir;

    public FaceDetectDialog(@NonNull Context context) {
        super(context);
    }

    public FaceDetectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected FaceDetectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor and the bitmap one call init, so only they set the context and file
     * paths the rest of the dialog relies on.
     */
    public FaceDetectDialog(Context context, String path, String jumpCmd) {
        super(context, R.style.vicltoh_dialog_fullscreen);
        mContext = context;
        mPath = path;
        mJumpCmd = jumpCmd;
        init();
    }

    public FaceDetectDialog(Context context, Bitmap detecBmp, String jumpCmd) {
        super(context, R.style.vicltoh_dialog_fullscreen);
        mContext = context;
        mDetecBmp = detecBmp;
        mJumpCmd = jumpCmd;
        init();
    }


    /**
     * Builds the output paths, for example user "amy" gives face/amy.jpg, face/amy.txt and
     * face/amy.zip under the app files directory.
     */
    private void init() {
        String userName = UserInfoPreferrence.getInstance(mContext).getUsername();
        String rootPath = mContext.getFilesDir().getPath() + "/face";

        File file = new File(rootPath);
        if (!file.exists()) {
            // mkdir creates one level only, which is enough because getFilesDir already returns an
            // existing directory.
            file.mkdir();
        }

        facePath = rootPath + "/" + userName + ".jpg";
        dataPath = rootPath + "/" + userName + ".txt";
        zipPath = rootPath + "/" + userName + ".zip";

        cascadeDir = mContext.getDir("cascade", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.build_face_layout, null);

        super.setContentView(mView);

        face = (ImageView) mView.findViewById(R.id.face);
        scanLine = (ImageView) mView.findViewById(R.id.scan_line);

        // The Y offset goes from 0 to 0.9 of the parent height, so the line sweeps almost the full
        // area every 4.5 seconds and then jumps back to the top.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);


        // A bitmap passed to the constructor is used as is; otherwise the file is decoded at
        // roughly 1000 px high.
        if (mDetecBmp == null) {
            //展示图片指定大小
            mDetecBmp = bitmapSuit(mPath, 1000);
        }

        face.setImageBitmap(mDetecBmp);


        detect(mDetecBmp);

    }

    private void detect(Bitmap bitmap) {
        // The detection work runs through the schedulers supplied by RxUtils; a false result and a
        // thrown error end the same way, with a toast and dismissal.
        Flowable.fromCallable(() -> bitmap)
                .map(bitmap1 -> doDetect(bitmap1))
                .compose(RxUtils.rx2SchedulerHelper())
                .subscribe(success -> {
                    if (success) {
                        upLoad();
                    } else {
                        Toast.makeText(mContext, R.string.face_detector_error, Toast.LENGTH_LONG).show();
                        close();
                    }

                }, throwable -> {
                    Toast.makeText(mContext, R.string.face_detector_error, Toast.LENGTH_LONG).show();
                    close();
                });
    }

    private void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 上传zip到服务器
     */
    private void upLoad() {
        // Must run only after a successful doDetect, because createBodys reads the zip that
        // doDetect just wrote.
        FileUploadRetrofit.getInstance().uploadSingle(
                UserInfoPreferrence.getInstance(getContext()).getUuid(),
                BasicInfoPreference.getInstance(getContext()).getGender(),
                "2e2e2e",
                createBodys())
                .subscribe(vResponse -> {
                    Fresco.getImagePipeline().clearCaches();
                    DressUtil.getInstance().clearCache();
                    Intent intent = HumanDataActivity.newIntent();
                    intent.putExtra("cmd", mJumpCmd);

                    // The top activity is closed before the new screen starts, and the face flag
                    // is stored before navigation, so the next screen already sees it.
                    ViclothAppManager.getInstance().killTopActivity();

                    //当前已拍摄Face数据
                    UserInfoPreferrence.getInstance(mContext).setFaceFlag();

                    mContext.startActivity(intent);
                    close();
                }, throwable -> {
                    NetWorkErrorManager.managerEror(throwable, mContext);
                    close();
                });

    }

    private MultipartBody.Part createBodys() {
        File file = new File(zipPath);

        // Sends the zip under form field "file", using its file name, for example amy.zip.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);

    }

    /**
     * 指定尺寸展示bitmap
     */
    private Bitmap bitmapSuit(String path, int height) {

        //获取bitmap的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(path, options);

        // Sample size is the rounded height ratio: a 3000 px high image gives 3, and 4200 px gives
        // 4.2, rounded to 4. Images under 500 px give 0, which BitmapFactory treats as 1 (no
        // downscaling).
        options.inSampleSize = Math.round((float) options.outHeight / height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);

    }

    private boolean doDetect(Bitmap bmp) {

        // The cascade data is loaded from assets into the private "cascade" directory on every
        // detection call.
        ViFaceDetect.load(mContext.getAssets(), cascadeDir.getAbsolutePath());

        Mat mat = new Mat();
        Utils.bitmapToMat(bmp, mat);

        // The native detector fills this array: the first 68 entries are paired with the last 68
        // in doSaveData.
        int point[] = new int[136];

        for (int i = 0; i < 3; i++) {
            float angle[] = ViFaceDetect.detect(mat, point, false);
            // A result is accepted only when angle[1] lies between -10 and 10 inclusive: 10
            // passes, 12 fails. After three failed tries the method returns false.
            if (angle[1] <= 10 && angle[1] >= -10) {
                BitmapUtils.saveBitmap(bmp, facePath);
                doSaveData(point);
                ZipUtils.zipFolder(zipPath, new String[]{facePath, dataPath});
                return true;
            }
        }

        return false;
    }

    private void doSaveData(int[] piont) {

        // An existing file is deleted and recreated, and the writer also opens it without append,
        // so no old landmarks remain.
        File f = new File(dataPath);

        if (f.exists()) {
            f.delete();
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileWriter fw = null;
        try {
            fw = new FileWriter(f, false);

            StringBuffer output = new StringBuffer();
            // Writes one line per pair, "a b", where a is point[i] and b is point[i + 68], giving
            // 68 lines plus one trailing empty line.
            for (int i = 0; i < piont.length / 2; i++) {
                output.append(String.valueOf(piont[i]))
                        .append(" ")
                        .append(String.valueOf(piont[i + piont.length / 2]))
                        .append(System.getProperty("line.separator", "\r\n"));
            }
            //打印出来到文本文件的内容（空格分开的坐标+换号符）
            fw.write(output.toString());
            //换行
            fw.write(System.getProperty("line.separator", "\r\n"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // flush and close run even after a write error, so a partly written file is still
            // released.
            if (fw != null) {
                try {
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
