/*
 * Shows one of eight angle images and steps through them as the user drags sideways, one image per
 * mStep pixels, wrapping past either end. updateUrl fills the slots as images arrive and redraws
 * only when the filled slot is the one on screen. show keeps the previous image while the current
 * slot is still empty.
 */
package com.calririx.vicloth2.view.scale;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.view.SlidingListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 360 度展示: 8 个角度的图片, 左右拖动切换角度
 */
public class SlidingImageView extends SimpleDraweeView implements SlidingListener {
    private static final int COUNT = 8;
    private String[] mFiles = new String[COUNT];
    private int mCurrent = 0;
    private float mLastX;
    //拖动多远切换一张
    private int mStep;

    public SlidingImageView(Context context) {
        super(context);
        mStep = PxUtils.Dp2Px(context, 20);
    }

    public SlidingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStep = PxUtils.Dp2Px(context, 20);
    }

    /**
     * 第 pos 个角度的图片已生成
     */
    public void updateUrl(String file, int pos) {
        // pos must lie in 0 to 7, or the array access throws.
        mFiles[pos] = file;
        if (pos == mCurrent) {
            show();
        }
    }

    private void show() {
        if (mFiles[mCurrent] != null) {
            setImageURI(Uri.fromFile(new File(mFiles[mCurrent])));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                // Returning true here claims the gesture, so the following move events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX;
                if (Math.abs(dx) >= mStep) {
                    if (dx > 0) {
                        doRightSliding();
                    } else {
                        doLeftSliding();
                    }
                    // The next step is measured from here, so a single move event crossing two
                    // steps still switches only one image.
                    mLastX = event.getX();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void doRightSliding() {
        // Adding COUNT - 1 instead of subtracting 1 keeps the index non-negative: from 0 this
        // gives (0 + 7) % 8 = 7.
        mCurrent = (mCurrent + COUNT - 1) % COUNT;
        show();
    }

    @Override
    public void doLeftSliding() {
        mCurrent = (mCurrent + 1) % COUNT;
        show();
    }
}
