/*
 * Runs a front-camera capture screen whose shutter only works while the phone is held upright.
 * onCreate sets up a full-screen window, the output path and the magnetic and accelerometer
 * sensors. onResume registers the sensor listener and opens the camera, picking preview size,
 * picture size and orientation before attaching a CameraPreview view. Each accelerometer reading
 * is turned into a pitch angle in getValue, which posts 0 or 1 to the handler; the handler enables
 * or disables the shutter button only when that state flips. A click takes one picture; the
 * callback rotates and mirrors it, saves it to mCameraPath, returns RESULT_OK and finishes.
 */
package com.calririx.vicloth2.unity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityBodyCameraBinding;
import com.calririx.vicloth2.support.utils.BitmapUtils;
import com.calririx.vicloth2.ui.CameraPreview;
import com.calririx.vicloth2.ui.camera.Degrees;
import com.calririx.vicloth2.ui.handler.Clickable;
import com.calririx.vicloth2.unity.component.UnityGlobal;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 拍摄照片的功能, 类似相机
 */
public class BodyCameraActivity extends ViclothBaseActivity implements Clickable {

    public static final int CAMERA_REQUEST_CODE = 1;

    /**
     * 是否存在虚拟导航栏
     */
    private boolean hasNavigationBar;
    /**
     * Front-facing camera, matching the horizontal mirroring applied to the saved photo in
     * pictureCallback.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    List<String> rollTextLists;
    /**
     * Set true once a preview is attached and cleared on the first click, so only one takePicture
     * runs per preview.
     */
    private boolean isPreview = false;
    private CameraPreview mPreviewView;
    private int mDisplayOrientation;
    private Camera mCamera;
    private boolean mIsAutoFocusing;
    private SensorManager mSensorManager = null;
    // 定义磁场传感器
    private Sensor magneticSensor;
    // 定义重力传感器
    private Sensor accelerometerSensor;
    /**
     * 手机是否垂直于地面
     */
    private boolean enable;
    private ActivityBodyCameraBinding mbindng;
    private String cameraUnable = "请将手机垂直于地面";
    private float[] values;
    private float[] gravity;
    private float[] rotationMatrix;
    private float[] geomagnetic;
    int previewOrientation;
    int jpegOrientation;

    /**
     * 根据手机是否垂直切换拍照按钮状态，仅在状态变化时更新界面
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Message 1 means the pitch is within 5 degrees of vertical and 0 means it is not, as
            // sent by getValue.
            switch (msg.what) {
                case 0:
                    if (enable) {
                        enable = false;
                        changeCamaeraStatus(enable);
                    }
                    break;

                case 1:
                    if (!enable) {
                        enable = true;
                        changeCamaeraStatus(enable);
                    }
                    break;
            }
        }
    };

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), BodyCameraActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigationBar = checkDeviceHasNavigationBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // 更新StatusBar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); //下方虚拟键透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除状态栏半透明模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent)); //下方导航栏颜色
        }
        mbindng = DataBindingUtil.setContentView(this, R.layout.activity_body_camera);
        mbindng.setHandler(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Screen size drives both the preview-size choice and the preview view's aspect ratio.
        mScreenResolution = UnityGlobal.getInstance().getScreenResolution();

        // Where the photo is written: the "face" extra if given, otherwise face.png in the app's
        // private files directory.
        String modelU3dPath = getIntent().getStringExtra("face");

        if (modelU3dPath == null) {
            mCameraPath = getFilesDir().getPath() + "/face.png";
        } else {
            mCameraPath = modelU3dPath;
        }
        //磁场传感器
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        //重力传感器
        accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        values = new float[3];
        gravity = new float[3];
        rotationMatrix = new float[9];
        geomagnetic = new float[3];
    }

    private void changeCamaeraStatus(boolean enable) {
        mbindng.camera.setEnabled(enable);
        if (enable) {
            mbindng.cameraHint.setText("");
        } else {
            mbindng.cameraHint.setText(cameraUnable);
        }
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;

        Resources rs = context.getResources();
        // Reads the platform's own navigation-bar config; a missing resource leaves the default of
        // false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // keeps the resource-based answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // "1" means hardware keys exist so no on-screen bar, "0" forces a bar; any other value
            // keeps the resource result.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    Point mScreenResolution;
    Camera.Size mPreviewSize;
    String mCameraPath;
    private Camera.Size getBestCameraResolution(Camera.Parameters parameters,
                                                Point screenResolution) {
        // Starting at 100 means the first size whose ratio gap is under 100 is taken, and later
        // sizes replace it only with a strictly smaller gap.
        float mindiff = 100;
        float x_d_y = (float) screenResolution.x / screenResolution.y; //屏幕宽高比
        Camera.Size best = null;
        List<Camera.Size> supportedPreviewSizes = parameters
                .getSupportedPreviewSizes();
        for (Camera.Size s : supportedPreviewSizes) {
            // Compares the size's height/width with the screen's x/y; for a 1080x1920 screen
            // (0.5625), a 1920x1080 preview gives 1080/1920 = 0.5625 and a gap of 0.
            float diff = Math.abs(((float) s.height / s.width) - x_d_y);
            if (diff < mindiff) {
                mindiff = diff;
                best = s;
            }
        }
        return best;
    }

    private void openCamera() {
        mCamera = Camera.open(mCameraId);

        Camera.Parameters parameters = mCamera.getParameters();

        // Preview size must be set before setParameters is called at the end of this method.
        mPreviewSize = getBestCameraResolution(parameters, mScreenResolution);
        parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        // Caps the photo width near 1200 pixels rather than using the sensor's largest size.
        Camera.Size mStillShotSize = getPropPictureSize(parameters.getSupportedPictureSizes(), 1200);
        parameters.setPictureSize(mStillShotSize.width, mStillShotSize.height);
        setCameraDisplayOrientation(parameters);
        List<String> mSupportedFocus = parameters.getSupportedFocusModes();


        // Continuous video focus is applied only if the camera lists it; otherwise the default
        // focus mode stays.
        if (mSupportedFocus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        mCamera.setParameters(parameters);

        // The preview view is created only after all parameters are applied to the camera.
        createPreview();

    }

    private CameraDropSizeComparator dropSizeComparator = new CameraDropSizeComparator();

    /**
     * Orders sizes by width, largest first: a smaller lhs width returns 1, which places it after
     * rhs.
     */
    public class CameraDropSizeComparator implements Comparator<Camera.Size> {
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width < rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Picks the widest size whose width is at most th, or the smallest size if every width exceeds
     * th; the passed list is sorted in place.
     */
    public Camera.Size getPropPictureSize(List<Camera.Size> list, int th) {
        Collections.sort(list, dropSizeComparator);
        int i = 0;
        for (Camera.Size s : list) {
            // Counts leading sizes wider than th, so i ends at the first size not wider; e.g.
            // widths 4000, 1920, 1280, 1024 with th 1200 stop at i = 3, giving 1024.
            if (s.width > th) {
                i++;
            } else {
                break;
            }
        }
        // When every size is wider than th, i equals the list size, so step back to the last,
        // smallest entry; e.g. 4000, 3000 gives i = 2, then 1, giving 3000.
        if (i == list.size()) {
            i = i - 1;
        }
        return list.get(i);
    }

    private void createPreview() {

        mPreviewView = new CameraPreview(this, mCamera);
        // Drops an earlier SurfaceView preview left from a previous resume so views do not pile up
        // in frameRoot.
        if (mbindng.frameRoot.getChildCount() > 0 && mbindng.frameRoot.getChildAt(0) instanceof SurfaceView) {
            mbindng.frameRoot.removeViewAt(0);
        }

        // Index 0 puts the preview beneath the layout's other children, such as the shutter button
        // and hint.
        mbindng.frameRoot.addView(mPreviewView,0);

        mPreviewView.setAspectRatio(mScreenResolution.x, mScreenResolution.y);
        // Re-arms the shutter, which onClick cleared when a picture was last taken.
        isPreview = true;
    }


    private void setCameraDisplayOrientation(Camera.Parameters parameters) {

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, cameraInfo);
        int deviceOrientation = Degrees.getDisplayRotation(this);
        mDisplayOrientation = Degrees.getDisplayOrientation(
                cameraInfo.orientation, deviceOrientation,
                cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);

        // The preview rotation is mirrored in portrait, while jpegOrientation keeps the unmirrored
        // value that pictureCallback uses to rotate the saved photo.
        previewOrientation = mDisplayOrientation;
        jpegOrientation = mDisplayOrientation;
        if (Degrees.isPortrait(deviceOrientation)) {
            previewOrientation = Degrees.mirror(previewOrientation);
        }

        mCamera.setDisplayOrientation(previewOrientation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts each resume with the shutter enabled until sensor readings say otherwise.
        enable = true;
        changeCamaeraStatus(enable);
        // 为系统的磁场传感器注册监听器
        mSensorManager.registerListener(sensorEventListener, magneticSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        // 为系统的重力传感器注册监听器
        mSensorManager.registerListener(sensorEventListener, accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);

        openCamera();

    }

    @Override
    public void onPause() {
        // Stops sensor callbacks so getValue no longer posts messages while the screen is not
        // active.
        mSensorManager.unregisterListener(sensorEventListener);
        mPreviewView.destroy();
        super.onPause();
    }

    SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        // 当传感器的值改变的时候，回调的方法
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Stores a reference to the event's array; only accelerometer events trigger a
                // recompute, using the latest stored magnetic values.
                geomagnetic = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values;
                getValue();
            }


        }

    };


    /**
     * 由重力和地磁数据计算旋转矩阵，再得到方向角 values：
     * Math.toDegrees(values[1]) 为 pitch，即手机绕X轴的旋转角度，-90度到+90度。
     * pitch 绝对值与90度相差小于5度时认为手机垂直于地面。
     */
    public void getValue() {
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, values);
        // Values near plus or minus 90 degrees count as upright, e.g. pitch -87 gives |90 - 87| =
        // 3 < 5 and sends 1, while pitch 80 gives 10 and sends 0.
        if (Math.abs(90 - Math.abs(Math.toDegrees(values[1]))) < 5) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (data != null) {
                Bitmap temp = BitmapFactory.decodeByteArray( data, 0, data.length );
                final Matrix matrix = new Matrix();
                // Rotation is applied first and the horizontal flip second, so the saved image is
                // upright and mirrored like the front-camera preview.
                matrix.postRotate( jpegOrientation );
                matrix.postScale(-1, 1); //Mirror photo
                Bitmap img = Bitmap.createBitmap( temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, false );

                // The result intent carries no data; the caller finds the photo at mCameraPath.
                BitmapUtils.saveBitmap(img, mCameraPath);
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Guards against a second tap before the callback runs; if no picture data arrives, the
        // flag stays false and later taps are ignored.
        if (isPreview && mCamera != null) {
            isPreview = false;
            mCamera.takePicture(null, null, pictureCallback);
        }
    }
}
