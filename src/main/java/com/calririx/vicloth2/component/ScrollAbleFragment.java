/*
 * Extends RxFragment, so subclasses can tie Rx subscriptions to the fragment lifecycle, and each
 * must hand out its scrolling view.
 */
package com.calririx.vicloth2.component;

import android.view.View;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 可滚动页面的基类：返回页面中滚动的View（没有内容时为null）
 */
public abstract class ScrollAbleFragment extends RxFragment {

    public abstract View getScrollableView();
}
