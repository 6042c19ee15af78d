/*
 * Builds a guide overlay in steps. The constructor sets the content view as the default anchor,
 * and builder calls set shadow, border, corner radius and a list of views, each paired with a tip
 * layout and a position callback. show() then does the work and needs those views laid out. For
 * each view it computes a rectangle relative to the overlay's parent, asks the callback for
 * margins, and inflates and places the tip. It then adds a full-size HightLightView whose onDraw
 * darkens the area and cuts out each rectangle. A tap removes the overlay; a null mHightLightView
 * marks it as not shown.
 */
package com.calririx.vicloth2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导: 半透明遮罩上高亮指定的 view, 旁边显示提示布局, 点击任意处消失
 */
public class HighLight {

    /**
     * 计算提示布局的位置
     *
     * @param rightMargin  高亮 view 右边到 anchor 右边的距离
     * @param bottomMargin 高亮 view 底边到 anchor 底边的距离
     * @param rectF        高亮 view 在 anchor 中的位置
     * @param marginInfo   填入提示布局的边距
     */
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface OnClickCallback {
        void onClick();
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    /**
     * rectF stays null until show() computes it, and onDraw reads it for each entry.
     */
    private static class ViewPosInfo {
        View view;
        int layoutId;
        OnPosCallback callback;
        RectF rectF;
    }

    private Activity mActivity;
    private View mAnchor;
    private boolean mShadow = true;
    private boolean mIsNeedBorder = true;
    private int mRadius;
    /**
     * Entries keep the order they were added in, and tips are added to the overlay in that order.
     */
    private List<ViewPosInfo> mViewPosInfos = new ArrayList<>();
    private OnClickCallback mClickCallback;
    private HightLightView mHightLightView;

    public HighLight(Activity activity) {
        mActivity = activity;
        // Default anchor; show() places the overlay on this view only if it is a FrameLayout.
        mAnchor = activity.findViewById(android.R.id.content);
    }

    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public HighLight setShadow(boolean shadow) {
        mShadow = shadow;
        return this;
    }

    public HighLight setIsNeedBorder(boolean isNeedBorder) {
        mIsNeedBorder = isNeedBorder;
        return this;
    }

    public HighLight setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    public HighLight addHighLight(View view, int layoutId, OnPosCallback callback) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = layoutId;
        info.callback = callback;
        mViewPosInfos.add(info);
        return this;
    }

    public HighLight setOnClickCallback(OnClickCallback callback) {
        mClickCallback = callback;
        return this;
    }

    public void show() {
        // A second show() while the overlay is up does nothing. After remove(), show() runs again
        // and recomputes every rectangle from the current positions.
        if (mHightLightView != null) {
            return;
        }
        //遮罩加在 anchor 上 (anchor 不是 FrameLayout 时加在整个内容区)
        ViewGroup parent = mAnchor instanceof FrameLayout ? (FrameLayout) mAnchor
                : (ViewGroup) mActivity.findViewById(android.R.id.content);
        // Window coordinates of each view minus the parent's origin give parent-relative
        // rectangles. Example: a view at window (100, 300) in a parent at (0, 75) gets left 100
        // and top 225.
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        mHightLightView = new HightLightView(mActivity);
        for (ViewPosInfo info : mViewPosInfos) {
            int[] location = new int[2];
            info.view.getLocationInWindow(location);
            float left = location[0] - parentLocation[0];
            float top = location[1] - parentLocation[1];
            info.rectF = new RectF(left, top, left + info.view.getWidth(), top + info.view.getHeight());
            MarginInfo marginInfo = new MarginInfo();
            // The callback receives the space from the rectangle's edges to the parent's right and
            // bottom edges. Example: parent width 1080 and rect right 900 give rightMargin 180.
            info.callback.getPos(parent.getWidth() - info.rectF.right, parent.getHeight() - info.rectF.bottom,
                    info.rectF, marginInfo);
            View tip = LayoutInflater.from(mActivity).inflate(info.layoutId, mHightLightView, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) marginInfo.leftMargin;
            params.topMargin = (int) marginInfo.topMargin;
            params.rightMargin = (int) marginInfo.rightMargin;
            params.bottomMargin = (int) marginInfo.bottomMargin;
            // A nonzero right margin pins the tip to the right, otherwise to the left; a nonzero
            // bottom margin pins it to the bottom, otherwise to the top. With right gravity,
            // FrameLayout places the tip by rightMargin, so leftMargin then has no effect.
            params.gravity = (params.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (params.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            mHightLightView.addView(tip, params);
        }
        mHightLightView.setOnClickListener(v -> remove());
        // Added last with MATCH_PARENT, so it covers the parent's earlier children and receives
        // taps anywhere.
        parent.addView(mHightLightView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void remove() {
        // The null check makes further taps after the first removal do nothing.
        if (mHightLightView == null) {
            return;
        }
        ((ViewGroup) mHightLightView.getParent()).removeView(mHightLightView);
        // Cleared before the callback runs, so the callback can call show() again.
        mHightLightView = null;
        if (mClickCallback != null) {
            mClickCallback.onClick();
        }
    }

    /**
     * 遮罩: 镂空高亮区域
     */
    private class HightLightView extends FrameLayout {
        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HightLightView(Context context) {
            // FrameLayout skips onDraw by default; this turns it back on so the mask is painted.
            super(context);
            setWillNotDraw(false);
            // A software layer gives the view its own bitmap, so the CLEAR fill below erases the
            // mask to transparent in the holes.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // With mShadow false, the base is transparent and only the borders remain visible.
            canvas.drawColor(mShadow ? 0xcc000000 : Color.TRANSPARENT);
            for (ViewPosInfo info : mViewPosInfos) {
                mPaint.setStyle(Paint.Style.FILL);
                // CLEAR ignores the paint colour and wipes the rounded rectangle; the xfermode is
                // reset next so the border stroke draws normally.
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRoundRect(info.rectF, mRadius, mRadius, mPaint);
                mPaint.setXfermode(null);
                if (mIsNeedBorder) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(Color.WHITE);
                    canvas.drawRoundRect(info.rectF, mRadius, mRadius, mPaint);
                }
            }
        }
    }
}
