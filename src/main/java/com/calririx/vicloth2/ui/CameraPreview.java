/*
 * Shows a live camera preview on a SurfaceView. The surface callbacks start the preview when the
 * surface is created, restart it on each change, and stop it when the surface is destroyed. An
 * optional aspect ratio shrinks one measured side so the view matches the camera's proportions.
 * `destroy()` unhooks the callbacks and releases the camera, after which every camera call is
 * skipped by the null checks.
 */
package com.calririx.vicloth2.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览：在SurfaceView上显示相机画面，按设定的宽高比测量；destroy()时停止预览并释放相机
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private int mRatioWidth;
    private int mRatioHeight;

    public CameraPreview(Activity activity, Camera camera) {
        super(activity);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    public void setAspectRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        // Relayout is requested so onMeasure applies the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // With no ratio set (either part 0), the default measurement is kept.
        if (mRatioWidth > 0 && mRatioHeight > 0) {
            // Integer math; for a 4:3 ratio and 1080×1920, 1080 < 1920×4/3 = 2560, so height
            // becomes 1080×3/4 = 810.
            if (width < height * mRatioWidth / mRatioHeight) {
                height = width * mRatioHeight / mRatioWidth;
            } else {
                width = height * mRatioWidth / mRatioHeight;
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null || holder.getSurface() == null) {
            return;
        }
        // The preview is stopped before the display is set again and the preview is restarted on
        // the changed surface.
        mCamera.stopPreview();
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private void startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        // The callback is removed first so later surface events cannot reach the camera after it
        // has been released.
        getHolder().removeCallback(this);
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            // Clearing the field makes the null guards in the other methods skip any further
            // camera calls.
            mCamera = null;
        }
    }
}
