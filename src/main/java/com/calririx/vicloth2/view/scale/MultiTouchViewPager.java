/*
 * ViewPager whose two touch entry points catch IllegalArgumentException from the superclass and
 * report the event as not handled. A failing multi-pointer event therefore neither crashes the app
 * nor gets intercepted.
 */
package com.calririx.vicloth2.view.scale;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 配合 PhotoDraweeView 双指缩放的 ViewPager:
 * 多点触控时 ViewPager 会抛 "pointerIndex out of range", 这里吞掉
 */
public class MultiTouchViewPager extends ViewPager {

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false from interception leaves the gesture with the child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
