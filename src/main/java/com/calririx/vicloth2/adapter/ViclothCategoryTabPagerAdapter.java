/*
 * Builds one ViclothPageFragment per title and passes that title under the key "subject". The same
 * list gives the page count and the tab labels, so it must not change without notifying the
 * adapter.
 */
package com.calririx.vicloth2.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calririx.vicloth2.ui.fragment.ViclothPageFragment;

import java.util.List;

/**
 * 形象分类的页面适配器：每个分类（主题）一页 ViclothPageFragment
 */
public class ViclothCategoryTabPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;

    public ViclothCategoryTabPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
        ViclothPageFragment fragment = new ViclothPageFragment();
        Bundle args = new Bundle();
        args.putString("subject", mTitles.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
