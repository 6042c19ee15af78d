/*
 * Shows a swipeable ViewPager with one page per gender key, linked to a tab indicator. onCreate
 * fills the key list, and onCreateView hands it to the pager adapter. The adapter builds a
 * SortPageFragment for each position, passes the key as the "gender" argument, and supplies a
 * localized tab title. Resume and pause report the same page name to Umeng analytics.
 */
package com.calririx.vicloth2.ui.fragment.shop;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.FragmentSortBinding;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends RxFragment {

    FragmentSortBinding mBinding;
    List<String> sorts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are filled here because onCreate runs before onCreateView, so the adapter gets
        // a populated list. List order sets the tab order: "female" is position 0.
        sorts = new ArrayList<>();
        sorts.add("female");
        sorts.add("male");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sort, container, false);
        // Pages are nested inside this fragment, so they go through the child fragment manager.
        mBinding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), sorts));
        // The indicator reads its page count and titles from the pager, so it is attached after
        // the adapter is set.
        mBinding.indicator.setViewPager(mBinding.viewPager);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("sortPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        // This must use the same page name as onPageStart so the start and end events pair up.
        MobclickAgent.onPageEnd("sortPage");
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        List<String> list;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fm, List<String> list) {
            this(fm);
            // The list is held by reference and is the same object as sorts.
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when a page's fragment is not already in the
            // manager.
            Fragment fragment = new SortPageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gender", list.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return translateGender(list.get(position));
        }

        private String translateGender(String gender) {
            // Any key other than "female" gets the second title.
            return gender.equals("female") ? "女装" : "男装";
        }

    }
}
