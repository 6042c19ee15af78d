/*
 * Wraps OpenCV's JavaCameraView so that it opens the front camera and marks the camera permission
 * as granted at construction. Its two getters add the front sensor's mounting orientation to the
 * display rotation, giving the angles needed to straighten the preview and the photo. setActivity
 * must be called before either getter, because the display rotation is read through the activity's
 * window manager.
 */
package com.calririx.vicloth2.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;

import org.opencv.android.JavaCameraView;

/**
 * 人脸扫描用的OpenCV相机预览，使用前置摄像头
 */
public class MyOpencvCameraView extends JavaCameraView {

    private Activity mActivity;

    public MyOpencvCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCameraIndex(CAMERA_ID_FRONT);
        // 相机权限已在AndroidManifest中声明
        setCameraPermissionGranted();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 预览画面摆正需要旋转的角度（前置摄像头已镜像）
     */
    public int getPreviewOrientation() {
        // Example: a sensor at 270 with the display at 0 sums to 270, so the preview needs (360 -
        // 270) % 360 = 90. A sensor at 270 with the display at 90 sums to 0, so the preview needs
        // 0.
        int result = (getFrontCameraInfo().orientation + getDisplayDegrees()) % 360;
        return (360 - result) % 360;
    }

    /**
     * 照片摆正需要旋转的角度
     */
    public int getJpegOrientation() {
        // The same sum without the negation: a sensor at 270 with the display at 0 returns 270.
        return (getFrontCameraInfo().orientation + getDisplayDegrees()) % 360;
    }

    /**
     * Returns the first front-facing camera's info. If no camera faces front, the loop ends
     * holding the info of the last camera read. With no cameras at all, it returns an unfilled
     * CameraInfo.
     */
    private Camera.CameraInfo getFrontCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        return info;
    }

    private int getDisplayDegrees() {
        switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
