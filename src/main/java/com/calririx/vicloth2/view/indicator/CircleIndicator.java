/*
 * Dot indicator for a ViewPager. setViewPager moves the page listener to the new pager and calls
 * reset, which rebuilds one translucent white oval per adapter page and highlights the current
 * one. On each page selection the listener rebuilds the dots if the adapter count no longer
 * matches the dot count; otherwise it calls trigger to move the highlight. mLastPosition remembers
 * the highlighted dot, so trigger clears it even when a caller passes another last position.
 */
package com.calririx.vicloth2.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.calririx.vicloth2.support.utils.PxUtils;

/**
 * ViewPager 圆点指示器: 每页一个点, 当前页高亮
 */
public class CircleIndicator extends LinearLayout {
    private static final float UNSELECTED_ALPHA = 0.4f;
    private ViewPager mViewPager;
    /**
     * -1 means no dot is highlighted.
     */
    private int mLastPosition = -1;
    private int mDotSize;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDotSize = PxUtils.Dp2Px(context, 6);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so its page changes no longer reach this view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        reset(mViewPager.getCurrentItem());
    }

    /**
     * 页数变化后重建圆点, 并选中 position
     */
    public void reset(int position) {
        removeAllViews();
        // The old dots are gone, so the remembered index is cleared.
        mLastPosition = -1;
        // A null pager or adapter gives zero dots; the trigger call that follows then finds no
        // index in range.
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.WHITE);
            dot.setBackground(drawable);
            dot.setAlpha(UNSELECTED_ALPHA);
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            // Half a dot on each side, so neighbouring dots are one dot size apart. With 6dp dots
            // the gap is 6dp.
            params.leftMargin = mDotSize / 2;
            params.rightMargin = mDotSize / 2;
            addView(dot, params);
        }
        trigger(position, -1);
    }

    /**
     * 取消 lastPosition 的高亮, 高亮 position
     */
    public void trigger(int position, int lastPosition) {
        // Clears both the passed index and the remembered one; -1 or out-of-range values are
        // ignored by setDotSelected.
        setDotSelected(lastPosition, false);
        setDotSelected(mLastPosition, false);
        setDotSelected(position, true);
        mLastPosition = position;
    }

    private void setDotSelected(int position, boolean selected) {
        if (position >= 0 && position < getChildCount()) {
            View dot = getChildAt(position);
            dot.setSelected(selected);
            dot.setAlpha(selected ? 1f : UNSELECTED_ALPHA);
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // A change in page count is noticed only here, when a page is selected, and leads to a
            // full rebuild.
            if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() != getChildCount()) {
                reset(position);
            } else {
                trigger(position, mLastPosition);
            }
        }
    };
}
