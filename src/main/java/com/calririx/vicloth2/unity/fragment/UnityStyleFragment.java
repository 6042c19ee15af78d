/*
 * Shows styles in a vertical list built from the paired style_names and style_ids arrays through
 * SecondSort.list. Each row binds its SecondSort item and styleHandler. A tap reads the SecondSort
 * from the view tag, stores its tag and text in UnityGlobal as the style id and name, and then
 * asks FragmentCacheManager to switch to fragment 6. The binding is inflated once and reused on
 * later onCreateView calls.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.databinding.FragmentUnityStyleBinding;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.component.SecondSort;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 首页的风格列表: 选中的风格交给统一模特风格页(6)
 */
public class UnityStyleFragment extends RxFragment {
    FragmentUnityStyleBinding mBinding;

    ItemOnClickHandler styleHandler = view -> {
        // The tag must be a SecondSort; any other tag type throws ClassCastException before
        // anything is stored.
        SecondSort style = (SecondSort) view.getTag();
        UnityGlobal.getInstance().setStyleId(style.getTag());
        UnityGlobal.getInstance().setStyleName(style.getText());
        // Both UnityGlobal values are set before the switch, so they are in place when the
        // fragment change is requested.
        FragmentCacheManager.getInstance(null).setCurrentFragment(6);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_style, container, false);
            mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recycler.setAdapter(new BaseRecyclerViewAdapter(getActivity(),
                    SecondSort.list(getActivity(), R.array.style_names, R.array.style_ids), R.layout.item_unity_style) {
                // The variable ids 3 and 6 match those in UnityGoodsSortPageFragment.adapter, but
                // the adapter is written inline here.
                @Override
                public int getDataVariable(Object t, int position) {
                    return 3;
                }

                @Override
                public int getHandlerBR() {
                    return 6;
                }

                @Override
                public Object getHandler() {
                    return styleHandler;
                }
            });
        }
        return mBinding.getRoot();
    }
}
