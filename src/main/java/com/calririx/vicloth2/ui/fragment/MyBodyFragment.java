/*
 * Fragment that binds itself as the layout's data-binding handler, so the layout can call the
 * handler methods below. Three of them start activities from each target's newIntent, hair clears
 * the DressUtil singleton's cache, and doBack pops the fragment back stack.
 */
package com.calririx.vicloth2.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.FragmentMyBodyBinding;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.calririx.vicloth2.ui.activity.FaceActivity;
import com.calririx.vicloth2.ui.activity.FaceDetectorActivity;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;
import com.calririx.vicloth2.ui.handler.MyBodyFtHandler;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class MyBodyFragment extends RxFragment implements MyBodyFtHandler {

    private FragmentMyBodyBinding mBinding;

    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured in onCreate, when the fragment is already attached.
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_body, container, false);
        // Setting the handler lets the layout's bound views call the MyBodyFtHandler methods of
        // this fragment.
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void body(View v) {
        startActivity(HumanDataActivity.newIntent());
    }

    @Override
    public void hair(View v) {
        // Only clears the shared DressUtil cache; no screen is opened.
        DressUtil.getInstance().clearCache();
    }

    @Override
    public void faceDetect(View v) {
        startActivity(FaceDetectorActivity.newIntent());
    }

    @Override
    public void face3D(View v) {
        startActivity(FaceActivity.newIntent());
    }

    @Override
    public void doBack(View v) {
        // Pops the top back-stack entry, returning to the previous fragment only if this one was
        // added to the back stack.
        getFragmentManager().popBackStack();
    }
}
