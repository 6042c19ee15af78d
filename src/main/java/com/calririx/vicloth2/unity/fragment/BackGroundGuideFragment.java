/*
 * Shows a guide screen. Its next action swaps in BackGroundGuide2Fragment on the host activity's
 * back stack, and its back action hands off to the activity's own back handling.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.FragmentBackGroundGuideBinding;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.ui.handler.Nextable;
import com.calririx.vicloth2.unity.activity.UnityCameraGuideActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BackGroundGuideFragment extends RxFragment implements Backable, Nextable {

    FragmentBackGroundGuideBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding gets this fragment as both its next and its back handler, so the layout's
        // controls reach doNext and doBack below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_back_ground_guide, container, false);

        mBinding.setNext(this);
        mBinding.setBack(this);
        return mBinding.getRoot();
    }

    @Override
    public void doNext(View v) {
        // The host must be UnityCameraGuideActivity or this cast throws. The replace into
        // root_layout is pushed on the back stack, so pressing back, including through doBack,
        // returns to this screen.
        FragmentTransaction ft = ((UnityCameraGuideActivity) getActivity()).ftManager.beginTransaction();
        ft.replace(R.id.root_layout, new BackGroundGuide2Fragment(), null);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void doBack(View v) {
        getActivity().onBackPressed();
    }
}
