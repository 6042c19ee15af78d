/*
 * Plays a scale-up animation, loaded from an animation resource, on a Fresco drawee view while a
 * finger is pressed, and drops it on release. Every constructor builds the animation set once, so
 * onTouchEvent only starts or clears it, then passes the event on to the superclass.
 */
package com.calririx.vicloth2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;

/**
 * 点击放大的ImageView
 */
public class MyScaleImageView extends SimpleDraweeView {
    /**
     * Built by each constructor and reused for every press.
     */
    private AnimationSet mAnimationSet;

    public MyScaleImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        initAnim(context);
    }
    public MyScaleImageView(Context context) {
        super(context);
        initAnim(context);
    }

    public MyScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnim(context);
    }

    public MyScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnim(context);
    }

    public MyScaleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAnim(context);
    }

    /**
     * 添加动画效果
     * @param context Context
     */
    private void initAnim(Context context){
        mAnimationSet = new AnimationSet(true);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.nor_to_large);
        mAnimationSet.addAnimation(anim);
        // Holds the last frame, so the view stays enlarged after the animation finishes until it
        // is cleared.
        mAnimationSet.setFillAfter(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startAnimation(mAnimationSet);
                break;
            // Only ACTION_UP resets the view; ACTION_CANCEL falls through and leaves it enlarged.
            case MotionEvent.ACTION_UP:
                clearAnimation();
                break;
        }
        // If the superclass returns false for ACTION_DOWN, Android sends no later events, so
        // ACTION_UP never clears the animation.
        return super.onTouchEvent(event);
    }

}
