/*
 * Builds a tabbed category screen: it inflates a data-bound layout, copies category titles from a
 * string array resource into a list, and gives them to a pager adapter. The indicator is then
 * linked to that pager so the tabs follow the pages.
 */
package com.calririx.vicloth2.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.ViclothCategoryTabPagerAdapter;
import com.calririx.vicloth2.databinding.FragmentViclothCategoryBinding;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class ViclothCategoryFragment extends RxFragment {
    private FragmentViclothCategoryBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attaching because the fragment framework adds the returned root view to
        // the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vicloth_category, container, false);
        String[] tabString = getResources().getStringArray(R.array.categroy_bar_list);
        List<String> list = new ArrayList<>();
        for (String s : tabString) {
            list.add(s);
        }
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        mBinding.viewPager.setAdapter(new ViclothCategoryTabPagerAdapter(getChildFragmentManager(), list));
        mBinding.indicator.setViewPager(mBinding.viewPager);
        return mBinding.getRoot();
    }
}
