/*
 * Hosts the first step of the capture guide in root_layout, choosing the starting fragment from
 * the "flag" extra: the body flow begins with ParameterFragment, while any other flag starts at
 * BackGroundGuideFragment.
 */
package com.calririx.vicloth2.unity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.unity.fragment.BackGroundGuideFragment;
import com.calririx.vicloth2.unity.fragment.ParameterFragment;

/**
 * 拍摄框架页面
 */
public class UnityCameraGuideActivity extends ViclothBaseActivity {
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UnityCameraGuideActivity.class);
    }
    private static final int sBody = 0;
    private static final int sFace = 1;
    private int mFlag;

    public FragmentManager ftManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unity_camera_guide);
        // A missing extra defaults to sBody, so only a non-zero flag takes the face path.
        mFlag = getIntent().getIntExtra("flag", sBody);
        Fragment fragment;
        if (mFlag == sBody) {
            fragment = new ParameterFragment();
        } else {
            //拍脸不需要身高体重, 直接从背景提示开始
            fragment = new BackGroundGuideFragment();
        }
        ftManager = getSupportFragmentManager();
        FragmentTransaction ft = ftManager.beginTransaction();
        // The fragment is added rather than replaced because it is the first content placed in
        // root_layout.
        ft.add(R.id.root_layout, fragment);
        ft.commit();
    }
}
