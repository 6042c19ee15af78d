/*
 * Extends RxFragment without adding any fields or methods of its own.
 */
package com.calririx.vicloth2.ui.fragment.shop;

import com.trello.rxlifecycle2.components.support.RxFragment;

public class ShopBaseFragment extends RxFragment {
}
