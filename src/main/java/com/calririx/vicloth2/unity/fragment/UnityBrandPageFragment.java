/*
 * Brand page that shows the banner and logo of the brand currently stored in UnityGlobal. The
 * binding is inflated once and kept, so later calls to onCreateView return the same view. Because
 * the cached page is hidden and shown rather than recreated, the images are refreshed whenever it
 * becomes visible. Back is handed to the fragment cache manager.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.ViclothBindingAdapter;
import com.calririx.vicloth2.databinding.FragmentUnityBrandPageBinding;
import com.calririx.vicloth2.domain.v2.BrandV2API;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 品牌页(7): UnityGlobal中选中的品牌
 */
public class UnityBrandPageFragment extends RxFragment implements Backable {
    FragmentUnityBrandPageBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the kept binding keeps the view's state when the fragment's view is requested
        // again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_brand_page, container, false);
            mBinding.setHandler(this);
            showBrand();
        }
        return mBinding.getRoot();
    }

    //页面缓存只显示/隐藏, 再次显示时换成新选的品牌
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showBrand();
        }
    }

    private void showBrand() {
        BrandV2API brand = UnityGlobal.getInstance().getBrand();
        // With no brand selected, the previously shown images stay in place.
        if (brand != null) {
            ViclothBindingAdapter.setUrl(mBinding.banner, brand.getBannerUrl());
            ViclothBindingAdapter.setUrl(mBinding.logo, brand.getLogo());
        }
    }

    @Override
    public void doBack(View view) {
        // Back navigation is handled by the shared cache manager rather than by this fragment.
        FragmentCacheManager.getInstance(null).onBackPress();
    }
}
