/*
 * Zoomable Fresco image view. Pinch, drag and double-tap all edit one Matrix, and onDraw applies
 * it to the canvas before normal drawing. mScale tracks the total zoom, which the gesture handlers
 * keep between 1 and MAX_SCALE. Every matrix change ends in fixBounds, which maps the displayed
 * image rectangle through the matrix and shifts it to centre it or close edge gaps. update must be
 * called with the image's pixel size once known; until then fixBounds treats the whole view as the
 * image.
 */
package com.calririx.vicloth2.view.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可缩放的图片: 双指缩放, 放大后拖动, 双击放大/还原
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private int mImageWidth;
    private int mImageHeight;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // FIT_CENTER matches the fitted rectangle that fixBounds computes, so the bounds checks
        // line up with what is drawn.
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: mScale 2.5 with factor 1.4 gives 3.5, which is clamped to 3, so zoom
                // applies 1.2.
                float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                zoom(scale / mScale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning at base scale; returning false leaves the scroll unhandled.
                if (mScale <= 1f) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at 2.5 the factor is 0.4, returning to 1; at 1 the factor is 2.
                zoom((mScale > 1f ? 1f : DOUBLE_TAP_SCALE) / mScale, e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * 图片加载完成后传入图片尺寸, 缩放还原
     */
    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        // Drops any zoom or pan from a previous image.
        mMatrix.reset();
        mScale = 1f;
        invalidate();
    }

    private void zoom(float factor, float focusX, float focusY) {
        // mScale and the matrix scale by the same factor, so the tracked value stays equal to the
        // matrix zoom.
        mScale *= factor;
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
    }

    //图片小于控件时居中, 大于控件时不留白边
    private void fixBounds() {
        float width = getWidth();
        float height = getHeight();
        RectF rect = new RectF(0, 0, width, height);
        if (mImageWidth > 0 && mImageHeight > 0) {
            // Example: a 1000x800 view with a 2000x1000 image gives fit 0.5, a 1000x500 image and
            // the rect (0, 150, 1000, 650).
            float fit = Math.min(width / mImageWidth, height / mImageHeight);
            float w = mImageWidth * fit;
            float h = mImageHeight * fit;
            rect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        }
        mMatrix.mapRect(rect);
        // A dimension that fits is centred; a larger one is clamped. Example: left 50, right 1500,
        // width 1000 gives max(-50, -500) = -50, so the left gap closes.
        float dx = rect.width() <= width ? (width - rect.width()) / 2 - rect.left
                : Math.max(Math.min(0, -rect.left), width - rect.right);
        float dy = rect.height() <= height ? (height - rect.height()) / 2 - rect.top
                : Math.max(Math.min(0, -rect.top), height - rect.bottom);
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // 放大时不让 ViewPager 拦截拖动
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        }
        // Lets the drawee's own touch handling run; returning true keeps the rest of the gesture
        // coming here.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the matrix from affecting anything drawn after this view.
        int count = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
