/*
 * Draws a translucent blue circle that grows from the touch point under the layout's children,
 * because a ViewGroup's onDraw runs before its children are drawn. onInterceptTouchEvent watches
 * touches without taking them from the children. On DOWN it starts an animation that grows the
 * radius to the distance of the farthest corner, so the circle ends up covering the whole layout.
 * On UP it starts a radius-0 animation that hides the circle. Each animation frame sets
 * m_RipRadius and requests a redraw, and onDraw paints the circle at that radius.
 */
package com.calririx.vicloth2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 建立Ripple水波扩散效果的LinearLayout
 *
 */
public class MyRippleLinearLayout extends LinearLayout {
    private Paint m_Paint;              //画笔
    private int m_RipRadius;            //水波半径
    private PointF m_DPoint;            //按下位置
    private Animation m_RippleAnimator; //水波动画
    private ReentrantLock m_Lock = new ReentrantLock();        //画笔锁
    /**
     * Holds the distances from the touch point to the four corners; only the largest is used.
     */
    private final int[] m_Dis = new int[4];
    /**
     * Set on UP. When an animation reaches its end while this is set, the radius is reset to 0.
     */
    private boolean isKeyUP;
	
	public MyRippleLinearLayout(Context context) {
		super(context);
        init();
	}
	
	public MyRippleLinearLayout(Context context, AttributeSet attrs){
	    super(context, attrs);
        init();
	}
	
	public MyRippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
        init();
	}
	
    private void init() {
        m_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);//antialias the edge
        m_Paint.setColor(Color.GREEN);
        m_Paint.setTextSize(60);
        m_Paint.setStyle(Paint.Style.FILL);
        m_Paint.setStrokeWidth(2);
        m_Paint.setColor(Color.BLUE);

        m_DPoint = new PointF(0, 0);
        setWillNotDraw(false);
    }
    
    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch(ev.getAction()) {
		case MotionEvent.ACTION_UP:
			isKeyUP = true;		
			rippleAnimate(0);
			break;
		case MotionEvent.ACTION_DOWN:
			isKeyUP = false;
			float pointX = ev.getX();
            float pointY = ev.getY();

            // 按下点到四个角的距离，取最大值作为水波半径
            m_Dis[0] = (int) Math.sqrt(Math.pow(pointX, 2) + Math.pow(pointY, 2));
            m_Dis[1] = (int) Math.sqrt(Math.pow(pointX, 2) + Math.pow(getHeight() - pointY, 2));
            m_Dis[2] = (int) Math.sqrt(Math.pow(getWidth() - pointX, 2) + Math.pow(pointY, 2));
            m_Dis[3] = (int) Math.sqrt(Math.pow(getWidth() - pointX, 2) + Math.pow(getHeight() - pointY, 2));

            m_DPoint.set(pointX, pointY);
            rippleAnimate(Math.max(m_Dis[0], Math.max(m_Dis[1], Math.max(m_Dis[2], m_Dis[3]))));
            break;
		default:
			break;
		}
		// The result of super is returned, so the ripple never stops the children from receiving
		// the touch.
		return super.onInterceptTouchEvent(ev);
	}
	
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        m_Lock.lock();
        drawRipple(canvas);
        m_Lock.unlock();
        canvas.restore();
    }
    
    private void drawRipple(Canvas canvas) {
        // An alpha of 100 out of 255 makes the circle translucent.
        m_Paint.setAlpha(100);
        canvas.drawCircle(m_DPoint.x, m_DPoint.y, m_RipRadius, m_Paint);
    }
    
    
    private void rippleAnimate(final int radius) {
        // Any running ripple is cancelled first, so an UP during the growth, or a new DOWN,
        // replaces it.
        if (m_RippleAnimator != null) {
            m_RippleAnimator.cancel();
            m_RippleAnimator = null;
        }
        m_RippleAnimator = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Linear growth: for a radius of 500 at t = 0.5 this gives 250. postInvalidate
                // triggers the redraw that shows the new radius.
                m_RipRadius = (int) (radius * interpolatedTime);
                postInvalidate();
                if(interpolatedTime == 1 && isKeyUP){
                	m_RipRadius = 0;
                }
            }
        };
        // Runs for the platform's medium animation duration.
        m_RippleAnimator.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        m_RippleAnimator.setInterpolator(new LinearInterpolator());
        startAnimation(m_RippleAnimator);
    }
	
	

}
