/*
 * Style page: shows the clothes of the style stored in UnityGlobal in a two-column grid, with the
 * style's name as the title. The view and adapter are built once. The list reloads when the view
 * is created and each time the hidden page is shown again, so a style chosen elsewhere appears on
 * return. Clicking a cloth with an asset opens page 5, and the back action is handed to
 * FragmentCacheManager.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentUnityStylePageBinding;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一模特风格页(6): UnityGlobal中风格的服装列表
 */
public class UnityStylePageFragment extends RxFragment implements Backable {
    FragmentUnityStylePageBinding mBinding;
    private List<Object> mCloths = new ArrayList<>();
    private BaseRecyclerViewAdapter mClothAdapter;

    ItemOnClickHandler clothHandler = view -> {
        ClothV2API cloth = (ClothV2API) view.getTag();
        // A null or empty asset makes the click do nothing.
        if (!TextUtils.isEmpty(cloth.getAsset())) {
            UnityGlobal.getInstance().setSenceName(getString(R.string.cloth_asset_url) + cloth.getAsset());
            FragmentCacheManager.getInstance(null).setCurrentFragment(5);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_style_page, container, false);
            // Gives the layout this fragment, a Backable, as its handler.
            mBinding.setHandler(this);
            mClothAdapter = new BaseRecyclerViewAdapter(getActivity(), mCloths, R.layout.item_unity_sort_cloth) {
                @Override
                public int getDataVariable(Object t, int position) {
                    // 3 and 6 are the row layout's variable ids for the cloth and for
                    // clothHandler.
                    return 3;
                }

                @Override
                public int getHandlerBR() {
                    return 6;
                }

                @Override
                public Object getHandler() {
                    return clothHandler;
                }
            };
            mBinding.recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mBinding.recycler.setAdapter(mClothAdapter);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getCloth();
    }

    //页面缓存只显示/隐藏, 再次显示时按新的风格刷新
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible reloads; hiding keeps the current list.
        if (!hidden) {
            getCloth();
        }
    }

    private void getCloth() {
        // The title comes straight from UnityGlobal, so it updates even if the request fails.
        mBinding.title.setText(UnityGlobal.getInstance().getStyleName());
        // The style id is the first argument and "-1" the second; the request ends when the view
        // is destroyed.
        RetrofitSingleton.getJsonInstance().loadStyleClothV2(UnityGlobal.getInstance().getStyleId(), "-1")
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(resultv2 -> {
                    // A code other than 200 keeps the previous clothes.
                    if (resultv2.getCode() == 200) {
                        mCloths.clear();
                        mCloths.addAll(resultv2.getData());
                        mClothAdapter.notifyDataSetChanged();
                    }
                }, throwable -> NetWorkErrorManager.managerEror(throwable, getActivity()));
    }

    @Override
    public void doBack(View view) {
        // Back navigation is left to FragmentCacheManager.
        FragmentCacheManager.getInstance(null).onBackPress();
    }
}
