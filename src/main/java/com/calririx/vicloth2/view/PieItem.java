/*
 * Holds one pie-menu slice. The view, label and level are fixed at construction. Start angle,
 * sweep, radii and path come later through setGeometry and stay zero or null until then.
 * setPressed also sets the wrapped view's pressed state, so its drawable state follows the flag.
 */
package com.calririx.vicloth2.view;

import android.graphics.Path;
import android.view.View;

/**
 * MyPieMenu 的一个扇形 item
 */
public class PieItem {

	private View mView;
	private String mLabel;
	private int mLevel;

	private int mStart;
	private int mSweep;
	private int mInner;
	private int mOuter;
	private Path mPath;
	private boolean mPressed;

	public PieItem(View view, String label, int level) {
		mView = view;
		mLabel = label;
		mLevel = level;
	}

	/**
	 * 设置扇形的起始角度、角度、内外半径和路径
	 */
	public void setGeometry(int start, int sweep, int inner, int outer, Path path) {
		mStart = start;
		mSweep = sweep;
		mInner = inner;
		mOuter = outer;
		mPath = path;
	}

	public int getLevel() {
		return mLevel;
	}

	public View getView() {
		return mView;
	}

	public String getLabel() {
		return mLabel;
	}

	public int getStartAngle() {
		return mStart;
	}

	public int getSweep() {
		return mSweep;
	}

	public int getInnerRadius() {
		return mInner;
	}

	public int getOuterRadius() {
		return mOuter;
	}

	public Path getPath() {
		return mPath;
	}

	public void setPressed(boolean pressed) {
		mPressed = pressed;
		mView.setPressed(pressed);
	}

	public boolean isPressed() {
		return mPressed;
	}
}
