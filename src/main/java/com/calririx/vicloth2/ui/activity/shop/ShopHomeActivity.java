/*
 * Hosts the shop's three tabs (home, sort, and "my") in one container, using a fragment cache
 * manager. `onCreate` hands the manager this activity and the root view's id, then registers each
 * fragment class under an index and tag, and shows index 0. Tapping an indicator switches to the
 * fragment whose index is stored in the tapped view's tag.
 */
package com.calririx.vicloth2.ui.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityShopHomeBinding;
import com.calririx.vicloth2.ui.fragment.PumpkinFragment;
import com.calririx.vicloth2.ui.fragment.shop.ShopHomeFragment;
import com.calririx.vicloth2.ui.fragment.shop.SortFragment;
import com.calririx.vicloth2.ui.handler.HomePageAtHandler;

/**
 * 商城主页：首页、分类、我的 三个标签页
 */
public class ShopHomeActivity extends ViclothBaseActivity implements HomePageAtHandler {
    ActivityShopHomeBinding mBinding;
    FragmentCacheManager manager;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), ShopHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_home);
        mBinding.setHandler(this);
        //设置fragment缓存
        manager = FragmentCacheManager.getInstance(null);
        // The manager must be set up with the host and container before fragments are registered
        // or shown.
        manager.setUp(this, mBinding.root.getId());
        // Indices 0 to 2 are the values that the indicator views' tags must carry.
        manager.addFragmentToCache(0, ShopHomeFragment.class, "shopHome");
        manager.addFragmentToCache(1, SortFragment.class, "shopSort");
        manager.addFragmentToCache(2, PumpkinFragment.class, "shopMy");
        manager.setCurrentFragment(0);
    }

    @Override
    public void onInicatorClick(View view) {
        // The tag is cast to Integer and unboxed, so each indicator must carry a non-null Integer
        // tag.
        manager.setCurrentFragment((int) view.getTag());
    }
}
