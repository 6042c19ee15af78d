/*
 * Draws up to three concentric rings of ring-segment items around an optional round center item,
 * and maps touches back to the item under the finger. Items are built with makeItem or
 * makeCenterItem, then registered with addItem, which groups them by level into mItemList, or with
 * setCenterItem. On the first onDraw, layoutItems positions each item's view and stores its angle,
 * radii and outline path on the item; onDraw then paints every path and draws the views and labels
 * by hand. onTouchEvent uses findItem, which turns the touch into a radius and an angle in degrees
 * and tests them against the stored geometry, to set pressed state and to report a click on
 * release. layoutItems runs only once, so the center and all items must be set before the first
 * draw.
 */
package com.calririx.vicloth2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calririx.vicloth2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Desription:
 *		带中心item的饼型控件
 *
 */
public class MyPieMenu extends FrameLayout {
	
	/**
	 * 饼型控件最大层数
	 */
	private static final int MAX_LEVEL = 3;
	
	/**
	 * 每层半圆角度
	 */
	public static final int CIRCLE_ANGLE = 180;
	
	/**
	 * 每一个item大小
	 */
	int mItemSize;
	
	/**
	 * item文字text大小
	 */
	int mItemTextSize;
	
	/**
	 * 饼型控件中心坐标
	 */
	private Point mCenter;
	
	/**
	 * list0：最内圈集合，递增向外
	 */
	private List<List<PieItem>> mItemList;
	
	/**
	 * 最里圈半径
	 */
	private int mInnerRadius;
	
	/**
	 * 递增圈半径
	 */
	private int mRadiusInc;
	
	/**
	 * Ring outlines use the stroke paint when not pressed; mPressedPaint keeps Paint's default
	 * fill style, so a pressed segment is drawn solid.
	 */
	private Paint mNormalPaint;
	private Paint mPressedPaint;
	/**
	 * Paints the item labels in drawItem.
	 */
	private Paint mNoramlTextpaint;
	private Paint mPressedTextPaint;
	
	/**
	 * 监听
	 */
	private OnItemClickListener mItemClickListener = null;
	/**
	 * Used by makeItem and makeCenterItem to create the ImageViews, and by onDraw to look up the
	 * center item's colors.
	 */
	private Context mContext;
	
	/**
	 * 如果有拖动，屏蔽弹起事件
	 */
	private boolean mIsTouchMove;
	
	/**
	 * 记录上次touch坐标x
	 */
	private int mLastTouchX;
	/**
	 * 记录上次touch坐标y
	 */
	private int mLastTouchY;
	/**
	 * 记录上次点击的item直接触摸点
	 */
	private PieItem mLastTouchItem = null;
	
	// item监听
	public static interface OnItemClickListener {
		void onItemClick(PieItem item);
	}
	
	/**
	 * 记录是否已经layout
	 */
	private boolean mIsLayoutItems = false;
	
	/**
	 * 中心item
	 */
	private PieItem mCenterItem = null;

	
	public MyPieMenu(Context context) {
		super(context);
		init(context);
	}
	
	public MyPieMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyPieMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The innermost ring starts at radius mItemSize, the edge of the center disc, and each ring is
	 * mRadiusInc thick.
	 */
	private void init(Context context) {
		mContext = context;
		mItemSize = (int) context.getResources().getDimension(R.dimen.vicloth_pie_item_size);
		mItemTextSize = (int) context.getResources().getDimension(R.dimen.vicloth_pie_item_text_size);
		mItemList = new ArrayList<>();
		Resources res = context.getResources();
		mInnerRadius = mItemSize;
		mRadiusInc = (int) context.getResources().getDimension(R.dimen.vicloth_pie_inner_redius);
		// A FrameLayout with no background skips onDraw unless this is cleared, and layoutItems
		// only ever runs from onDraw.
		setWillNotDraw(false);
	    // 去掉加速绘图缓冲区
	    setDrawingCacheEnabled(false);
	    mCenter = new Point(0,0);
	    
	    mNormalPaint = new Paint();
		mNormalPaint.setColor(res.getColor(R.color.lightgray));
		mNormalPaint.setAntiAlias(true);
		mNormalPaint.setStyle(Paint.Style.STROKE);
		
	    mPressedPaint = new Paint();
		mPressedPaint.setColor(res.getColor(R.color.vicloth_jacinthe));
		mPressedPaint.setAntiAlias(true);
		
	    mNoramlTextpaint = new Paint();
		mNoramlTextpaint.setColor(res.getColor(R.color.lightgray));
		mNoramlTextpaint.setAntiAlias(true);
		mNoramlTextpaint.setTextSize(res.getDimensionPixelSize(R.dimen.vicloth_pie_item_text_size));
		
	    
	}
	
	/**
	 * Levels of MAX_LEVEL or more are clamped to the outermost ring, and empty lists are appended
	 * so that the list index equals the level. For example, a first item with level 5 becomes
	 * level 2 and creates three lists. A negative level, such as the -1 that makeCenterItem gives,
	 * makes get throw, so center items go through setCenterItem instead.
	 */
	public void addItem(PieItem item) {
		int level = item.getLevel();
		if (level >= MAX_LEVEL) level = MAX_LEVEL - 1;
		while (mItemList.size() <= level) mItemList.add(new ArrayList<PieItem>());
		mItemList.get(level).add(item);
	}
	
	/**
	 * Keeps the caller's Point itself, so a later setCenter(x, y) writes into that same object.
	 */
	public void setCenter(Point c) {
		mCenter = c;
	}
	
	public void setCenter(int x, int y) {
		if(mCenter == null)
			mCenter = new Point(x, y);
		else{
			mCenter.x = x;
			mCenter.y = y;
		}
	}
	
	/**
	 * Converts degrees to radians, since CIRCLE_ANGLE (180) degrees equals π; for example, 90
	 * gives π/2. arc2angle goes the other way and truncates toward zero, so -0.5 rad gives -28.
	 */
	private double angle2arc(int angle) {
		return angle * Math.PI / CIRCLE_ANGLE;
	}

	private int arc2angle(double arc) {
		return (int) (arc * CIRCLE_ANGLE / Math.PI);
	}

	private Path makeCenterPath(int inner, Point center) {
		Path path = new Path();
		RectF bounds = new RectF(center.x - inner, center.y - inner, center.x
				+ inner, center.y + inner);
		path.addArc(bounds, 0, 360);
		path.close();
		return path;
	}
	
	/**
	 * Builds an annular segment: the inner arc runs from start to end, the outer arc runs back
	 * from end to start, and close joins them. Angles are in degrees clockwise from the positive x
	 * axis, as on the y-down canvas.
	 */
	private Path makePath(int start, int end, int inner, int outer, Point center) {
		Path path = new Path();
		RectF bounds = new RectF(center.x - inner, center.y - inner, center.x
				+ inner, center.y + inner);
		path.arcTo(bounds, start, end - start, true);
		if (outer > 0) {
			bounds = new RectF(center.x - outer, center.y - outer, center.x
					+ outer, center.y + outer);
			path.arcTo(bounds, end, start - end, false);
		}
		path.close();
		return path;
	}
	
	/**
	 * Each ring starts at 225° (up and to the left) and the next ring out starts 45° further. Each
	 * item spans 180/n - 3 degrees, with a 3° gap after it. For example, three items on ring 0 get
	 * a sweep of 57 and start at 225, 285 and 345; the last one ends at 402, past 360, which
	 * isPointInItem allows for.
	 */
	private void layoutItems() {
		int interval = 1;
		int interval2 = 3;
		int interval3 = 45;
		int inner = mInnerRadius;
		int outer = mInnerRadius + mRadiusInc;

		int itemAngle = 0;
		int sa = 225; // 起始角度
		
		// 记录中心item
		if (mCenterItem != null) {
			View view = mCenterItem.getView();
			// EXACTLY is given the layout params' width and height, which makeItem sets to
			// mItemSize pixels.
			view.measure(MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY));
			int iw = view.getMeasuredWidth();
			int ih = view.getMeasuredHeight();
			int cx = mCenter.x - iw / 2;
			int cy = mCenter.y - ih / 2;
			view.layout(cx, cy, cx+iw, cy + ih);
			Path path = makeCenterPath(inner, mCenter);
			// Touches on the center are matched by a bounding box in findItem, not by this
			// geometry, because the center item is not in mItemList.
			mCenterItem.setGeometry(1, 360, inner, 1, path);
		}

        for (List<PieItem> level : mItemList) {
            // 每个level的item角度，半圆除以number，再考虑间隔
            itemAngle = CIRCLE_ANGLE / Math.max(level.size(), 1) - interval2;
        	
			int start = sa;
			for (PieItem item : level) {
				View view = item.getView();

				// get the item's width and height
				view.measure(MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY));
				int w = view.getMeasuredWidth();
				int h = view.getMeasuredHeight();

				// set the item's top left corner
				int r = inner + (outer - inner) / 2;
				double a = angle2arc(start + itemAngle/2 + interval);
				int x = mCenter.x + (int) (r * Math.cos(a)) - w / 2;
				int y = mCenter.y + (int) (r * Math.sin(a)) - h / 2 - mItemTextSize/2; // 把文字的高度也算上居中了
				view.layout(x, y, x+w, y + h);

				Path path = makePath(start, start + itemAngle, inner, outer, mCenter);
				item.setGeometry(start, itemAngle, inner, outer, path);
				start = start + itemAngle + interval2;
			}

			// The next ring begins 1 px beyond the outer edge of this one.
			inner += mRadiusInc + interval;
			outer += mRadiusInc + interval;
			sa += interval3;
		}
	}
	
	/**
	 * 根据坐标查找pieitem
	 */
	private PieItem findItem(float x, float y) {
		// A square of half-side mInnerRadius is tested instead of a disc, so a touch in the
		// square's corners resolves to the center item, or to null when there is none, before any
		// ring is checked.
		if (mCenter.x - mInnerRadius < x
				& mCenter.x + mInnerRadius > x
				& mCenter.y - mInnerRadius < y
				& mCenter.y + mInnerRadius > y) {
			return mCenterItem;
		}
		
		x -= mCenter.x;
		y -= mCenter.y;
		// atan2 gives (-π, π], and this becomes degrees in [0, 360). For example, a touch at (-10,
		// -10) relative to the center gives -135, then 225, which is the up-left direction used by
		// the drawn arcs.
		int r = (int) Math.sqrt(x * x + y * y);
		int a = arc2angle(Math.atan2(y, x));
		a = a % 360;
		if (a < 0)
			a += 360;
		
		for (List<PieItem> level : mItemList) {
			for (PieItem item : level) {
				if (isPointInItem(r, a, item))
					return item;
			}
		}
		
		return null;
	}
	
	/**
	 * 判断半径r、角度a的点是否落在item内
	 */
	private boolean isPointInItem(int r, int a, PieItem item) {
		// Both radius bounds are inclusive.
		if (item.getInnerRadius() > r || item.getOuterRadius() < r)
			return false;
		
		// The angle is lifted by whole turns while it still fits under the item's end, so that
		// wrapped segments match. For an item at 345 with sweep 57 (end 402), a touch at 10°
		// becomes 370 and falls inside.
		while (a + 360 <= item.getStartAngle() + item.getSweep()) {
			a += 360;		// 所有可能的angle都+×360，把任意点都转一圈
		}
		
		return item.getStartAngle() <= a
				&& item.getStartAngle() + item.getSweep() >= a;
	}

	/**
	 * @param event
	 *            The motion event.
	 * @return True if an item was hit on ACTION_DOWN, false otherwise.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();

		int action = event.getActionMasked();
		boolean gotOne = false;
		// True is returned only for a DOWN that hits an item, so the framework sends MOVE and UP
		// only for gestures that start on an item.
		if (action == MotionEvent.ACTION_DOWN) {
			mLastTouchX = x;
			mLastTouchY = y;
			mIsTouchMove = false;

			mLastTouchItem = findItem(x, y);
			if (mLastTouchItem != null) {
				mLastTouchItem.setPressed(true);
				invalidate();
				gotOne = true;
			}
		} else if (MotionEvent.ACTION_UP == action) {
			if (mLastTouchItem != null) {
				mLastTouchItem.setPressed(false);
				invalidate();
			}

			// 过滤滑动事件
			if (!mIsTouchMove && mItemClickListener != null
					&& mLastTouchItem != null) {
				mItemClickListener.onItemClick(mLastTouchItem);
			}
		} else if (MotionEvent.ACTION_CANCEL == action) {
			// pressed state is left as is
		} else if (MotionEvent.ACTION_MOVE == action) {
			// A drift of more than 10 px on either axis since DOWN marks the gesture as a drag,
			// and the later UP then reports no click.
			if (Math.abs(Math.abs(x) - Math.abs(mLastTouchX)) > 10 
					|| Math.abs(Math.abs(y) - Math.abs(mLastTouchY)) > 10) {
				mIsTouchMove = true;
			}
		}

		return gotOne;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Layout waits until drawing so that setCenter and all the items have been set; mCenter
		// must be in place by the first draw.
		if (!mIsLayoutItems) {
			layoutItems();
			mIsLayoutItems = true;
		}

		if (mCenterItem != null) {
			// The center item's paint is rebuilt on every draw: filled when pressed, outline only
			// otherwise.
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			if(mCenterItem.isPressed()){
				paint.setColor(mContext.getResources().getColor(R.color.vicloth_jacinthe));
			}else{
				paint.setColor(mContext.getResources().getColor(R.color.lightgray));
				// 非选中状态，只要线条
				paint.setStyle(Paint.Style.STROKE);
			}
			int tran = canvas.save();
			drawPath(canvas, mCenterItem.getPath(), paint);
			canvas.restoreToCount(tran);
			drawItem(canvas, mCenterItem);
		}

        for (List<PieItem> level : mItemList) {
			for (PieItem item : level) {
				Paint paint = item.isPressed() ? mPressedPaint : mNormalPaint;
				int state = canvas.save();
				drawPath(canvas, item.getPath(), paint);
				canvas.restoreToCount(state);

				drawItem(canvas, item);
			}
		}
	}
	
	@SuppressLint("NewApi")
	private void drawItem(Canvas canvas, PieItem item) {
		View view = item.getView();
		int tran = canvas.save();
		// draw the item view
		canvas.translate(view.getX(), view.getY());
		view.draw(canvas);
		canvas.restoreToCount(tran);

		tran = canvas.save();
		canvas.restoreToCount(tran);

		if (item.getLabel() != null) {
			int length = item.getLabel().length();
			// The label is centered on the assumption that each character is mItemTextSize wide.
			// For a 60 px view at x 100, a two-character label and size 30, tx = 100 + 30 - 30 =
			// 100. The baseline sits 10 px below the view.
			int tx = (int) (view.getX() + view.getMeasuredWidth() / 2 - (mItemTextSize * length/2));
			canvas.drawText(item.getLabel(), tx, view.getY() + view.getHeight() + 10, mNoramlTextpaint);
		}
	}
	
	private void drawPath(Canvas canvas, Path path, Paint paint) {
		canvas.drawPath(path, paint);
	}
	
	/**
	 * Returns a fixed mItemSize square icon. The id is stored as an Integer tag, so a click
	 * listener can read it back from item.getView().
	 */
	public PieItem makeItem(int resid, String label, int level, int id) {
		ImageView image = new ImageView(mContext);
		image.setImageResource(resid);
		image.setMinimumWidth(mItemSize);
		image.setMinimumHeight(mItemSize);
		image.setScaleType(ImageView.ScaleType.CENTER);
		LayoutParams params = new FrameLayout.LayoutParams(mItemSize,
				mItemSize);
		image.setLayoutParams(params);
		image.setTag(Integer.valueOf(id));	// 设置ID
		return new PieItem(image, label, level);
	}
	
	public PieItem makeCenterItem(int resid, int id) {
		ImageView image = new ImageView(mContext);
		image.setImageResource(resid);
		image.setMinimumWidth(mItemSize);
		image.setMinimumHeight(mItemSize);
		image.setScaleType(ImageView.ScaleType.CENTER);
		LayoutParams params = new FrameLayout.LayoutParams(mItemSize,
				mItemSize);
		image.setLayoutParams(params);
		image.setTag(Integer.valueOf(id));	// 设置ID
		// Level -1 and no label mark this as the center item; pass it to setCenterItem, not
		// addItem.
		return new PieItem(image, null, -1);
	}
	
	/**
	 * 设置中心item
	 */
	public void setCenterItem(PieItem item) {
		mCenterItem = item;
	}
	
	public void setItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}
}
