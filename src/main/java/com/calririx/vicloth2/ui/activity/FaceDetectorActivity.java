/*
 * Runs a guided face-turn capture. The native face detector loads on a background thread, and only
 * then is the camera preview enabled so the shutter can start a round. During a round every second
 * preview frame is cropped to a centred region, then mirrored, scaled and rotated, and passed to
 * ViFaceDetect.detect on the main-thread handler. The first accepted frame records the frontal
 * pose; after that the second angle value becomes a 0–100 progress that drives the seek bars and
 * claims one photo per threshold. After the user turns past 95 and back below 1, the angles and
 * points go to a .pts file and an UploadDialog opens with it and the photos.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.calririx.vicloth.facedetect.ViFaceDetect;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.dialog.UploadDialog;
import com.calririx.vicloth2.view.FloatingCameraWindow;
import com.calririx.vicloth2.view.MyOpencvCameraView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;

/**
 * Receives each preview frame through CvCameraViewListener2, and routes results back onto the main
 * thread through two Handlers built during construction.
 */
public class FaceDetectorActivity extends ViclothBaseActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

    private MyOpencvCameraView mOpenCvCameraView;
    private File cascadeDir;
    private ImageButton mIBShutter;
    private View.OnClickListener clickListener;

    private Context mContext;
    /**
     * Set by the shutter and cleared only in onResume, so each resume allows a single capture
     * round.
     */
    private boolean takePic = false;
    /**
     * Paths handed to UploadDialog. onResume puts the .pts path first, so photo i sits at index
     * i+1 here but at index i in angleList and pointList.
     */
    private List<String> mPicPaths = new ArrayList<>();
    private String mPtsPath;
    /**
     * Parallel per-photo lists of detector angles and point arrays, filled together by doSavePic
     * and written out by saveFaceData.
     */
    private List<float[]> angleList = new ArrayList<float[]>();
    private List<int[]> pointList = new ArrayList<int[]>();
    private String mRecoderPath;
    private String mjumpCmd;
    private String mEyeMidColor;

    private int mWidth;
    private int mHeight;
    /**
     * System brightness read on resume so onPause can restore it after the screen is forced to
     * full brightness.
     */
    private int mBrightness = 0;
    /**
     * Scale applied to each cropped frame; it stays 1 unless the crop is taller than 800 px.
     */
    private float mScale = 1;

    UploadDialog dialog;
    private Mat tempMat;
    private SeekBar mRightSeekbar;
    private SeekBar mLeftSeekbar;
    private TextView mHintTv;
    private ImageView mCenterIv;
    private ImageView mirror;

    /**
     * When OpenCV reports SUCCESS, the detector loads; any other status is handled by the base
     * callback.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                    initializeOpenCVDependencies();
                    break;
                }
                default: {
                    super.onManagerConnected(status);
                    break;
                }
            }
        }
    };
    private boolean isJump = false;

    private void startTakePic() {
        // Capture can start only after the detector has loaded and the view is enabled, and only
        // once, since the shutter is disabled until onResume.
        if (!takePic && mCameraEnable) {
            takePic = true;
            mIBShutter.setEnabled(false);
        }
    }

    private void doBack() {
        onBackPressed();
    }

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), FaceDetectorActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on and makes the window full screen, drawing under the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The translucent-status flag is added and then cleared, so only the transparent
            // colours below take effect, painted by the window itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }

        setContentView(R.layout.activity_face_detector);

        mjumpCmd = getIntent().getStringExtra("cmd");
        mContext = this;
        // The .pts file lives in private storage under the user's name, and any file left from an
        // earlier session is deleted below.
        mPtsPath = getFilesDir() + "/" + UserInfoPreferrence.getInstance(mContext).getUsername() + "_feature.pts";
        mRecoderPath = Environment.getExternalStorageDirectory() + File.separator + UserInfoPreferrence.getInstance
                (mContext).getUsername() + "_.mp4";

        mWindow = new FloatingCameraWindow(mContext);
        File pts = new File(mPtsPath);
        if (pts.exists())
            pts.delete();

        clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.vicloth_face_detector_shutter:
                        startTakePic();
                        break;
                }
            }

        };

        initView();
    }

    private void initView() {

        mOpenCvCameraView = (MyOpencvCameraView) findViewById(R.id.face_detector_activity_java_surface_view);
        mOpenCvCameraView.setActivity(this);
        mOpenCvCameraView.setCvCameraViewListener(this);
        mIBShutter = (ImageButton) findViewById(R.id.vicloth_face_detector_shutter);
        mRightSeekbar = (SeekBar) findViewById(R.id.vicloth_face_detector_right_seekbar);
        mLeftSeekbar = (SeekBar) findViewById(R.id.vicloth_face_detector_left_seekbar);
        mIBShutter.setOnClickListener(clickListener);
        mHintTv = (TextView) findViewById(R.id.face_hint);
        mCenterIv = (ImageView) findViewById(R.id.phone_center);
        mirror = (ImageView) findViewById(R.id.mirror);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams layoutParams = mirror.getLayoutParams();
        // Integer steps for a 1080 px wide screen: 1080*6/5 = 1296, /10 = 129, *10 = 1290.
        layoutParams.height = displayMetrics.widthPixels * 6 / 5 / 10 * 10;// 高度取10的整数倍
        mirror.setLayoutParams(layoutParams);

        time = (TextView) findViewById(R.id.time);
        angleTv = (TextView) findViewById(R.id.angle);

        leftAinm = (ImageView) findViewById(R.id.imageLeft);
        rightAinm = (ImageView) findViewById(R.id.imageRight);
        AnimationSet left_anim = new AnimationSet(true);
        // Slides the left image one of its own widths to the left over 1.5 s after a 0.8 s delay,
        // and keeps it there through fillAfter. The right image below does the mirror movement.
        TranslateAnimation left_translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        left_translate.setDuration(1500);
        left_anim.addAnimation(left_translate);
        left_anim.setStartOffset(800);
        left_anim.setFillAfter(true);
        leftAinm.startAnimation(left_anim);

        AnimationSet right_anim = new AnimationSet(true);
        TranslateAnimation right_translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        right_translate.setDuration(1500);
        right_anim.addAnimation(right_translate);
        right_anim.setStartOffset(800);
        right_anim.setFillAfter(true);
        rightAinm.startAnimation(right_anim);
    }

    private void initializeOpenCVDependencies() {

        // Private directory passed to ViFaceDetect.load together with the assets.
        cascadeDir = this.getDir("cascade", Context.MODE_PRIVATE);

        // The model loads off the main thread; FACE_UPDATE_MSG then enables the camera view and
        // mCameraEnable on the main thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                ViFaceDetect.load(getAssets(), cascadeDir.getAbsolutePath());
                Message m = Message.obtain();
                m.what = FACE_UPDATE_MSG;
                handler.sendMessage(m);
            }
        };
        thread.start();

    }

    @Override
    public void onCameraViewStarted(int width, int height) {
    }

    @Override
    public void onCameraViewStopped() {
    }

    int previewOrientation;
    int jpegOrientation;

    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {

        Mat mFlipRgba = inputFrame.rgba();

        // While capturing, frame is reset to 2 each time it hits an even value, so detection runs
        // on every other frame and the counter stays small.
        frame++;
        /**
         * 实时检测
         */
        if (takePic && ((frame % 2) == 0)) {
            frame = 2;
            // Crop geometry, scale and the cached bitmap are computed on the first processed frame
            // only. mCacheBitmap is never cleared in this class, so later rounds reuse them.
            if (mCacheBitmap == null) {
                previewOrientation = mOpenCvCameraView.getPreviewOrientation();
                jpegOrientation = mOpenCvCameraView.getJpegOrientation();
                mWidth = mFlipRgba.width();
                mHeight = mFlipRgba.height();
                cropHeight = mirror.getHeight();
                // The crop's width comes from the mirror view's height and its height from the
                // mirror width minus 20 dp. Each is clamped to the frame's width and height,
                // respectively.
                cropWith = mirror.getWidth() - PxUtils.Dp2Px(mContext ,20);

                // Reusable Mat that detect fills from each bitmap before calling the detector.
                tempMat = new Mat(mWidth, mHeight, CvType.CV_8UC1);
                if (cropWith>mHeight){
                    cropWith = mHeight;
                }
                if (cropHeight>mWidth){
                    cropHeight = mWidth;
                }
                if (cropHeight>800){
                    // Scale is 800 divided by the crop height, rounded to two decimals: for a crop
                    // height of 864 that is 0.9259, rounded to 0.93.
                    mScale = (new BigDecimal(800f/cropHeight).setScale(2,RoundingMode.HALF_UP)).floatValue();
                }
                // Centres the crop in the frame. For a 1280x720 frame and an 864x660 crop, x =
                // 640-432 = 208 and y = 360-330 = 30.
                int x = mWidth/2-cropHeight/2;
                int y = mHeight/2-cropWith/2;
                rect = new Rect(x , y  , cropHeight, cropWith);
                mCacheBitmap = Bitmap.createBitmap(cropHeight , cropWith, Bitmap.Config.RGB_565);
            }

            // opencv裁剪
            cropMat = new Mat(mFlipRgba, rect);

            Matrix matrix = new Matrix();
            // The negative x scale mirrors the image horizontally; the rotation then turns it by
            // the camera's preview orientation.
            matrix.postScale(-mScale, mScale);
            matrix.postRotate(previewOrientation);

            // 裁剪后的mat转为bitmap，镜像缩放旋转后交给检测
            Utils.matToBitmap(cropMat, mCacheBitmap);
            final Bitmap dstbmp = Bitmap.createBitmap(mCacheBitmap, 0, 0, mCacheBitmap.getWidth(), mCacheBitmap.getHeight(), matrix, false);

            // detectHandler was created on the main thread, so detection and the text-view updates
            // inside detect run there and not on the camera thread.
            detectHandler.post(() -> detect(dstbmp));
        }

        return mFlipRgba;
    }

    private TextView time;
    private TextView angleTv;
    private ImageView leftAinm;
    private ImageView rightAinm;

    /**
     * Runs the detector on one transformed frame. It decides whether the frame sets the frontal
     * pose, advances the turn progress, or is skipped.
     */
    private void detect(Bitmap bmp) {
        Utils.bitmapToMat(bmp, tempMat);
        long startTime = 0;
        long endTime = 0;

        // Array filled by the native detector; indices 27, 39 and 42 are read by
        // middleFaceCompelet.
        int[] point = new int[136];
        startTime = System.currentTimeMillis();
        float[] angle = ViFaceDetect.detect(tempMat, point, true);
        endTime = System.currentTimeMillis();
        time.setText((endTime - startTime) + ":ms");

        //非人脸回调
        if (Math.abs(angle[1]) > 100) {
            return;
        } else if (isFirst) {
            isFirst = false;
            // The first accepted frame is always saved as photo 1 and starts the right-turn
            // prompt.
            middleFaceCompelet(angle, point);
            doSavePic(bmp, point, angle);
        } else {
            turning(ange2Percent(angle[1]));
            if (matchingAngle(ange2Percent(angle[1] ))) {
                doSavePic(bmp, point, angle);
            }
        }

        angleTv.setText(ange2Percent(angle[1]) + "");
    }

    float midAange;
    int midEye;
    int mLeftEye;
    int mRightEye;
    boolean rightComplete;

    /**
     * Shows the right bar at 50 with its secondary progress full, plus the right-turn hint.
     */
    private void rightArrow() {
        mRightSeekbar.setVisibility(View.VISIBLE);
        mRightSeekbar.setProgress(50);
        mRightSeekbar.setSecondaryProgress(100);
        mHintTv.setText(R.string.vicloth_face_detector_right_hint);
    }
    int mLastProgress;

    /**
     * Maps an angle of -15..15 onto 0..100: 0 gives 50, 6 gives 70, 15 gives 100. Values outside
     * that range fall outside 0..100, and the int cast truncates toward zero.
     */
    int ange2Percent(float angle){
        return  (int) ((angle / 15)*50 +50);
    }

    /**
     * 计算移动脸部中线到眼睛的比率
     */
    int getMovePercent(float currentx){
        int percent;
        if(currentx>midEye){
            float a = (currentx - midEye)/(mRightEye - midEye);
            percent = (int) (50 + a * 50);
        }else {
            float b = (midEye - currentx)/(midEye - mLeftEye);
            percent = (int) (50 - b * 50);
        }

        if (percent <0){
            percent = 0;
        }
        if (percent>100){
            percent = 100;
        }
        return percent;
    }

    /**
     * Two-phase tracker. In the right phase the right bar shows only new maxima. Once progress
     * exceeds 95 the left phase begins and the left bar shows only new minima.
     */
    private void turning(int progress) {

        // leftArrow runs on every frame above 95 and resets mLastProgress to 120, so the left bar
        // follows each such frame until progress falls.
        if (progress > 95 ) {
            rightComplete = true;
            leftArrow();
        }

        if (rightComplete) {
            if (mLastProgress > progress) {
                mLastProgress = progress;
                mLeftSeekbar.setProgress(progress);
                mLeftSeekbar.setSecondaryProgress(progress);
            }
            // Reaching 0 in the left phase asks the handler to finish the round; isJump keeps
            // repeated messages from starting a second upload.
            if (progress < 1) {
                Message message = Message.obtain();
                message.what = DO_NEXT_MSG;
                handler.sendMessage(message);
            }
        } else {
            if (mLastProgress < progress) {
                mLastProgress = progress;
                mRightSeekbar.setProgress(progress);
                // The secondary progress shrinks as the primary grows: progress 70 gives secondary
                // 30.
                mRightSeekbar.setSecondaryProgress(100 - progress);
            }
        }

    }

    private void leftArrow() {
        mRightSeekbar.setVisibility(View.GONE);
        mLeftSeekbar.setVisibility(View.VISIBLE);
        // 120 is above any progress from a valid turn, so the first left-phase reading updates the
        // bar.
        mLastProgress = 120;
        mLeftSeekbar.setProgress(100);
        mLeftSeekbar.setSecondaryProgress(0);
        mHintTv.setText(R.string.vicloth_face_detector_left_hint);
    }

    /**
     * Records the frontal reference values: the angle and three entries of the point array. It
     * then starts the right phase from mLastProgress 40, so progress must exceed 40 before the
     * right bar moves.
     */
    private void middleFaceCompelet(float[] angle, int[] point) {
        midAange = angle[1];
        midEye = point[27];
        mLeftEye = point[42];
        mRightEye = point[39];
        mCenterIv.setVisibility(View.GONE);
        mLastProgress = 40;
        rightArrow();
    }


    Handler detectHandler = new Handler() ;
    private int frame = 0;
    Rect rect;
    private Mat cropMat;
    private int cropHeight;
    private int cropWith;
    boolean isFirst = true;
    int index = 1;

    /**
     * Keys are the thresholds already photographed in this round, cleared in onResume. The stored
     * strings are never read here.
     */
    HashMap<Integer, String> picMap = new HashMap<>();

    /**
     * 进度越过尚未拍摄的阈值时返回true，每个阈值只拍一次
     */
    private boolean matchingAngle(int progress) {

        if (progress > RIGHT_THRESHOLD_65 && progress < RIGHT_THRESHOLD_80 && picMap.get(RIGHT_THRESHOLD_65) == null) {
            picMap.put(RIGHT_THRESHOLD_65, "1");
        } else if (progress > RIGHT_THRESHOLD_80 && picMap.get(RIGHT_THRESHOLD_80) == null) {
            picMap.put(RIGHT_THRESHOLD_80, "2");
        } else if (progress > RIGHT_THRESHOLD_90 && picMap.get(RIGHT_THRESHOLD_90) == null) {
            picMap.put(RIGHT_THRESHOLD_90, "7");
        } else if (progress > RIGHT_THRESHOLD_98 && picMap.get(RIGHT_THRESHOLD_98) == null) {
            picMap.put(RIGHT_THRESHOLD_98, "3");
        } else if (progress < LEFT_THRESHOLD_35 && picMap.get(LEFT_THRESHOLD_35) == null) {
            picMap.put(LEFT_THRESHOLD_35, "4");
        } else if (progress < LEFT_THRESHOLD_20 && picMap.get(LEFT_THRESHOLD_20) == null) {
            picMap.put(LEFT_THRESHOLD_20, "5");
        } else if (progress < LEFT_THRESHOLD_10 && picMap.get(LEFT_THRESHOLD_10) == null) {
            picMap.put(LEFT_THRESHOLD_10, "8");
        } else if (progress < LEFT_THRESHOLD_5 && picMap.get(LEFT_THRESHOLD_5) == null) {
            picMap.put(LEFT_THRESHOLD_5, "6");
        } else {//其它情况，不拍照
            return false;
        }

        return true;
    }

    private final static int RIGHT_THRESHOLD_65 = 65;
    private final static int RIGHT_THRESHOLD_80 = 80;
    private final static int RIGHT_THRESHOLD_90 = 90;
    private final static int RIGHT_THRESHOLD_98 = 98;
    private final static int LEFT_THRESHOLD_35 = 35;
    private final static int LEFT_THRESHOLD_20 = 20;
    private final static int LEFT_THRESHOLD_10 = 10;
    private final static int LEFT_THRESHOLD_5 = 5;

    Bitmap mCacheBitmap;

    /**
     * 计算眉心点，作为人脸定位标志
     */
    private Point calcEyebrows(Point x, Point y) {

        Point r = new Point();

        r.x = (x.x + y.x) / 2.0;
        r.y = (x.y + y.y) / 2.0;

        return r;
    }

    private void doSavePic(Bitmap clone, int[] piont, float[] angle) {

        // Photo names count up from 1 per round, since onResume resets index. A new round
        // overwrites the same files.
        String photoName = String.valueOf(index);
        index++;

        String path = getFilesDir() + "/" + UserInfoPreferrence.getInstance(mContext)
                .getUsername() + photoName + ".jpg";

        mPicPaths.add(path);
        angleList.add(angle);
        pointList.add(piont);

        saveBitmapToPath(path, clone);
    }

    /**
     * 完成后的跳转事件
     */
    private void jump2UpLoadActivity() {

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = JUMP_2_UPLOAD;
                handler.sendMessage(msg);
                timer.cancel();
            }
        }, 300L);

    }

    /**
     * Stops the preview before writing the .pts file and showing the upload dialog with the file
     * paths and the jump command from the intent.
     */
    private void upload() {

        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }

        // The array keeps the list order, so files[0] is the .pts path and the photos follow.
        String[] files = new String[mPicPaths.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = mPicPaths.get(i);
        }
        /**
         * 输出特征点文件
         */
        saveFaceData(null, mPtsPath, null);

        Fresco.getImagePipeline().clearCaches();

        dialog = new UploadDialog(mContext, files, mEyeMidColor , mjumpCmd);

        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * 把这一轮每一张照片的角度和特征点数据写入文件 (覆盖上一轮的)
     */
    private void saveFaceData(int[] point, String fileName, float[] angle) {

        // FileWriter truncates, so each round replaces the file. Only fileName is used; the point
        // and angle parameters are ignored.
        File f = new File(fileName);
        try (FileWriter fw = new FileWriter(f)) {

            //脸角度
            for (float[] ap : angleList) {
                for (float a : ap) {
                    fw.write(String.valueOf(a) + ";");
                }
                // Uses the platform line separator, or "\r\n" if the property is absent.
                fw.write(System.getProperty("line.separator", "\r\n"));
            }

            //脸特征点矩阵
            for (int[] point2 : pointList) {
                StringBuffer b = new StringBuffer();
                for (int p : point2) {
                    b.append(p).append(";");
                }
                fw.write(b.toString());
                fw.write(System.getProperty("line.separator", "\r\n"));
            }

            fw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private final int FACE_UPDATE_MSG = 1;
    private final int DO_NEXT_MSG = 2;
    private final int JUMP_2_UPLOAD = 5;

    /**
     * Created during construction on the main thread, so it also runs messages posted from the
     * loader thread and the Timer on the main thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // Sent once the native model has loaded; only then can the shutter start a round.
                case FACE_UPDATE_MSG:
                    mOpenCvCameraView.enableView();
                    mCameraEnable = true;
                    break;

                case DO_NEXT_MSG:
                    // isJump turns the repeated DO_NEXT_MSG sent while progress stays below 1 into
                    // a single delayed upload.
                    if (!isJump) {
                        isJump = true;
                        jump2UpLoadActivity();
                    }
                    break;

                case JUMP_2_UPLOAD:
                    upload();
                    break;

                default:
                    break;
            }
        }

    }

    ;

    boolean mCameraEnable = false;

    /**
     * 把图片保存到指定路径
     *
     * @param path 保存路径
     * @param bmp  要保存的图片
     */
    private void saveBitmapToPath(String path, Bitmap bmp) {

        saveBitmap(bmp, path);
    }

    public void saveBitmap(Bitmap bm, String fileName) {
        File f = new File(fileName);
        // An existing file is deleted and recreated; the stream below then writes the JPEG at
        // quality 60.
        if (f.exists()) {
            f.delete();

            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        rightComplete = false;
        isFirst = true;
        picMap.clear();
        mCameraEnable = false;
        takePic = false;
        mIBShutter.setEnabled(true);
        mRightSeekbar.setVisibility(View.GONE);
        mLeftSeekbar.setVisibility(View.GONE);
        mCenterIv.setVisibility(View.VISIBLE);
        mHintTv.setText(null);
        mRightSeekbar.setProgress(0);
        mRightSeekbar.setSecondaryProgress(100);
        mPicPaths.clear();
        // The .pts path goes first so the upload dialog receives it ahead of the photos.
        mPicPaths.add(mPtsPath);
        angleList.clear();
        pointList.clear();
        isJump = false;
        index = 1;

        mBrightness = getSystemBrightness();
        // Forces full brightness while the screen is shown; onPause puts back the value saved just
        // above.
        changeAppBrightness(255);

        // If OpenCV loads from the app's own libraries, the success callback runs at once;
        // otherwise the library is loaded asynchronously.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync("3.1.0", this, mLoaderCallback);
        } else {
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }

    }

    private int getSystemBrightness() {
        int systemBrightness = 0;
        try {
            // Returns 0 if the setting is missing, and onPause then restores a brightness of
            // 1/255.
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 改变APP的亮度
     */
    public void changeAppBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands control back to the system. Other values are clamped to at least 1 and divided
        // by 255: 255 gives 1.0 and 128 gives about 0.50.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        window.setAttributes(lp);
    }

    private FloatingCameraWindow mWindow;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the floating window and restores the brightness saved in onResume.
        mWindow.release();
        changeAppBrightness(mBrightness);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the camera preview if the view was ever set up.
        if (mOpenCvCameraView != null) {
            mOpenCvCameraView.disableView();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of using the default back handling.
        finish();
    }

}
