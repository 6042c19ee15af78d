/*
 * Angle helpers for matching the camera image to the screen. They turn the display rotation into
 * degrees and combine it with the sensor orientation into a clockwise display angle, treating
 * front and back cameras differently. They also test whether a rotation is 0 or 180 and mirror an
 * angle.
 */
package com.calririx.vicloth2.ui.camera;

import android.app.Activity;
import android.view.Surface;

/**
 * 相机角度换算
 */
public class Degrees {

    /**
     * 屏幕当前的旋转角度（0、90、180、270）
     */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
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

    /**
     * 相机画面在当前屏幕上摆正需要顺时针旋转的角度（未做前置镜像）
     */
    public static int getDisplayOrientation(int sensorOrientation, int displayRotation, boolean front) {
        if (front) {
            // Front camera: angles add, so a sensor of 270 with rotation 90 gives (270 + 90) % 360
            // = 0.
            return (sensorOrientation + displayRotation) % 360;
        }
        // Back camera: the rotation is subtracted, and adding 360 keeps the result non-negative; a
        // sensor of 90 with rotation 90 gives 0.
        return (sensorOrientation - displayRotation + 360) % 360;
    }

    public static boolean isPortrait(int displayRotation) {
        return displayRotation == 0 || displayRotation == 180;
    }

    /**
     * 镜像后的角度：前置相机预览是左右翻转的，旋转方向相反
     */
    public static int mirror(int degrees) {
        // The modulo maps 0 back to 0 rather than 360; 90 becomes 270.
        return (360 - degrees) % 360;
    }
}
