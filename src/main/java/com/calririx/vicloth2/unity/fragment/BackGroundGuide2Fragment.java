/*
 * Shows a data-bound guide layout and sets itself as the layout's back and next handler: next
 * launches the body camera activity, and back returns by popping the fragment back stack.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.FragmentBackGroundGuide2Binding;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.ui.handler.Nextable;
import com.calririx.vicloth2.unity.activity.BodyCameraActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BackGroundGuide2Fragment extends RxFragment implements Nextable, Backable {
    private FragmentBackGroundGuide2Binding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_back_ground_guide2, container, false);
        // Both layout variables receive this fragment, so the layout's click bindings call doBack
        // and doNext below.
        mBinding.setBack(this);
        mBinding.setNext(this);
        return mBinding.getRoot();
    }

    @Override
    public void doNext(View v) {
        startActivity(BodyCameraActivity.newIntent());
    }

    @Override
    public void doBack(View v) {
        // This only pops the top back stack entry; with an empty back stack, nothing is removed.
        getFragmentManager().popBackStack();
    }
}
