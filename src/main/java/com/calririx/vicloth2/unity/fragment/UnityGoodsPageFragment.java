/*
 * Builds a two-tab pager: a TabLayout is linked to a ViewPager whose adapter creates the sort page
 * at position 0 and the brand page at every other position. Tab titles are read from the string
 * resources in TITLES. The inflated binding is kept in a field, so later onCreateView calls return
 * the same root view instead of inflating again.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.FragmentUnityGoodsPageBinding;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 商品页(1): 分类和品牌两页
 */
public class UnityGoodsPageFragment extends RxFragment {
    /**
     * The array length sets the page count, so adding a title adds a page, and getItem then
     * returns the brand page for it.
     */
    private static final int[] TITLES = {R.string.tab_sort, R.string.tab_brand};
    FragmentUnityGoodsPageBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_goods_page, container, false);
            // Uses the child fragment manager, so the page fragments are nested under this
            // fragment.
            mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return position == 0 ? new UnityGoodsSortPageFragment() : new UnityGoodsBrandPageFragment();
                }

                @Override
                public int getCount() {
                    return TITLES.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return getString(TITLES[position]);
                }
            });
            // The tab labels come from the adapter's getPageTitle, so the adapter must be set
            // before this call.
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        }
        return mBinding.getRoot();
    }
}
