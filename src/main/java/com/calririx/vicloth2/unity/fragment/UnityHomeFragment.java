/*
 * Home screen with three tabs and a header. The ViewPager creates the recommend, brand and style
 * pages for positions 0, 1 and anything higher. The header shows the current gender and runs
 * actions through the HomePageV2FtHandler bound to the layout. mGender is read from
 * BasicInfoPreference in onCreate, before onCreateView first displays it. Toggling gender changes
 * this fragment's field and label, then broadcasts the new value through GenderChangeObserver.
 */
package com.calririx.vicloth2.unity.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.databinding.FragmentUnityHomeBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.activity.QRCodeActivity;
import com.calririx.vicloth2.ui.handler.HomePageV2FtHandler;
import com.calririx.vicloth2.unity.component.GenderChangeObserver;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Unity首页: 推荐搭配、品牌、风格三页; 切换性别、扫一扫、客服
 */
public class UnityHomeFragment extends RxFragment implements HomePageV2FtHandler {
    private static final int[] TITLES = {R.string.tab_recommend, R.string.tab_brand, R.string.tab_style};
    FragmentUnityHomeBinding mBinding;
    private Context mContext;
    private String mGender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mGender = BasicInfoPreference.getInstance(mContext).getGender();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once; when the view is recreated, the same root and child pages
        // are returned.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_home, container, false);
            // Binds this fragment as the layout's handler, so layout click bindings reach
            // doGender, doScan and doCustomerService.
            mBinding.setHandler(this);
            showGender();
            // With three titles the limit is 2, so all three pages stay created while any one of
            // them is shown.
            mBinding.viewPager.setOffscreenPageLimit(TITLES.length - 1);
            mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    switch (position) {
                        case 0:
                            return new RecommendFragment();
                        case 1:
                            return new UnityBrandFragment();
                        default:
                            return new UnityStyleFragment();
                    }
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
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        }
        return mBinding.getRoot();
    }

    private void showGender() {
        // A null or empty gender leaves the label as the layout set it; any value other than
        // "male" shows the female text.
        if (!TextUtils.isEmpty(mGender)) {
            mBinding.gender.setText("male".equals(mGender) ? R.string.gender_male : R.string.gender_female);
        }
    }

    //切换性别, 推荐和品牌页随之刷新
    @Override
    public void doGender(View view) {
        // "female" becomes "male", and anything else, including "male" or null, becomes "female".
        mGender = "female".equals(mGender) ? "male" : "female";
        showGender();
        // Observers receive the new value only after the label has been updated.
        GenderChangeObserver.getInstance().notifyDataChange(mGender);
    }

    @Override
    public void doScan(View view) {
        startActivity(QRCodeActivity.newIntent());
    }

    @Override
    public void doCustomerService(View view) {
        TaobaoIM.getInstance().openIM(getActivity());
    }
}
