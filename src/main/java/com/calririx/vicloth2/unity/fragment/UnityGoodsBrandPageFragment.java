/*
 * Shows the newest brands for the user's gender, each row also listing that brand's clothes. The
 * binding and adapter are built once and kept across view recreations. The brand list is requested
 * again each time the view is created and replaced in place in mBrands, the list the adapter
 * reads. Clicking a brand stores it in UnityGlobal and switches to page 7. Clicking a cloth that
 * has an asset stores its scene name and switches to page 5.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentUnityGoodsBrandPageBinding;
import com.calririx.vicloth2.databinding.ItemUnityGoodsBrandBinding;
import com.calririx.vicloth2.databinding.ItemUnityNewBrandClothBinding;
import com.calririx.vicloth2.domain.v2.BrandItemV2;
import com.calririx.vicloth2.domain.v2.BrandV2API;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页的品牌: 每个新品牌和它的新衣服; 品牌进入品牌页(7), 衣服进入3D试穿(5)
 */
public class UnityGoodsBrandPageFragment extends RxFragment {
    FragmentUnityGoodsBrandPageBinding mBinding;
    /**
     * Items must be BrandItemV2, because onBindViewHolder casts each one to read its clothes.
     */
    private List<Object> mBrands = new ArrayList<>();
    private BaseRecyclerViewAdapter mBrandAdapter;

    /**
     * Expects the clicked view's tag to hold a BrandV2API, and stores it before switching pages.
     */
    ItemOnClickHandler brandHandler = view -> {
        UnityGlobal.getInstance().setBrand((BrandV2API) view.getTag());
        FragmentCacheManager.getInstance(null).setCurrentFragment(7);
    };

    ItemOnClickHandler clothHandler = view -> {
        ClothV2API cloth = (ClothV2API) view.getTag();
        // A null or empty asset makes the click do nothing; otherwise the scene name is the
        // cloth_asset_url string followed by the asset.
        if (!TextUtils.isEmpty(cloth.getAsset())) {
            UnityGlobal.getInstance().setSenceName(getString(R.string.cloth_asset_url) + cloth.getAsset());
            FragmentCacheManager.getInstance(null).setCurrentFragment(5);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs again after the view is destroyed; reusing the binding keeps the
        // adapter and the loaded list.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_goods_brand_page, container, false);
            mBrandAdapter = new BaseRecyclerViewAdapter(getActivity(), mBrands, R.layout.item_unity_goods_brand) {
                @Override
                public int getDataVariable(Object t, int position) {
                    // 3 and 6 are the variable ids under which the row layout receives its item
                    // and its handler; 6 matches the handler id in
                    // SearchHistoryLayoutBinding.setVariable.
                    return 3;
                }

                @Override
                public int getHandlerBR() {
                    return 6;
                }

                @Override
                public Object getHandler() {
                    return brandHandler;
                }

                @Override
                public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ItemUnityGoodsBrandBinding binding = (ItemUnityGoodsBrandBinding) holder.getBinding();
                    // Rows are recycled, so the clothes of the previously bound brand must be
                    // removed before this brand's are added.
                    binding.scroller.removeAllViews();
                    for (ClothV2API cloth : ((BrandItemV2) mBrands.get(position)).getCloth()) {
                        // Inflated with attachToRoot set to true, so each cloth view is appended
                        // to the scroller in list order.
                        ItemUnityNewBrandClothBinding clothBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                                R.layout.item_unity_new_brand_cloth, binding.scroller, true);
                        clothBinding.setData(cloth);
                        clothBinding.setHandler(clothHandler);
                    }
                }
            };
            mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recycler.setAdapter(mBrandAdapter);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RetrofitSingleton.getJsonInstance().loadBrandPageV2(BasicInfoPreference.getInstance(getActivity()).getGender())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(resultApi -> {
                    // Any code other than 200 keeps the current list; network errors go to
                    // NetWorkErrorManager.
                    if (resultApi.getCode() == 200) {
                        mBrands.clear();
                        mBrands.addAll(resultApi.getData().getNewest());
                        mBrandAdapter.notifyDataSetChanged();
                    }
                }, throwable -> NetWorkErrorManager.managerEror(throwable, getActivity()));
    }
}
