/*
 * Draws 1dp light-gray dividers in a RecyclerView. getItemOffsets reserves the gap after each
 * item, and onDraw paints into that gap. Both choose the direction from the orientation passed to
 * the constructor.
 */
package com.calririx.vicloth2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.support.utils.PxUtils;

/**
 * 列表分割线
 */
public class MySplitterDecoration extends RecyclerView.ItemDecoration {
    private int mOrientation;
    private int mSize;
    private Paint mPaint;

    public MySplitterDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mSize = PxUtils.Dp2Px(context, 1);
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.lightgray));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Vertical adds the gap below every item, the last one included. Any other orientation
        // value is treated as horizontal, with the gap on the right.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached are drawn, so off-screen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Covers the strip from the child's bottom down mSize pixels across the child's
                // width, which is exactly the area reserved in getItemOffsets.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
