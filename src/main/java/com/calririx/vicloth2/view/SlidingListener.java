package com.calririx.vicloth2.view;

/**
 * 对外提供滑动接口
 *
 */
public interface SlidingListener {

    /**
     * 向右滑动时会调用
     */
    public void doRightSliding();

    /**
     * 向左滑动时会调用
     */
    public void doLeftSliding();

}
