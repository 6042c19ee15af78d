/*
 * Fragment that shows the user's avatar, phone and nickname through data binding. onCreate reads
 * them from two preference singletons into a MyInfo model, and onCreateView binds that model plus
 * this fragment as the click handler. Of the handler methods, only doBack does anything, popping
 * the back stack.
 */
package com.calririx.vicloth2.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.FragmentMyInfoBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.handler.MyInfoFtHandler;
import com.calririx.vicloth2.ui.model.MyInfo;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class MyInfoFragment extends RxFragment implements MyInfoFtHandler {

    private FragmentMyInfoBinding mBinding;
    private MyInfo model;
    private UserInfoPreferrence userInfoPre;
    private BasicInfoPreference basicInfoPre;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfoPre = UserInfoPreferrence.getInstance(getContext());
        // The phone comes from BasicInfoPreference, while the avatar and nickname come from
        // UserInfoPreferrence.
        basicInfoPre = BasicInfoPreference.getInstance(getContext());

        // The model is filled only here, so it shows the preference values as they were when
        // onCreate ran.
        model = new MyInfo();
        model.avatar.set(userInfoPre.getAvatar());
        model.phone.set(basicInfoPre.getPhone());
        model.nickName.set(userInfoPre.getNickname());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_info, container, false);
        // onCreate runs before onCreateView, so the model is already built when it is bound here.
        mBinding.setModel(model);
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void avatar(View v) {

    }

    @Override
    public void nickName(View v) {

    }

    @Override
    public void phone(View v) {

    }

    @Override
    public void address(View v) {

    }

    @Override
    public void doBack(View v) {
        // Returns to the previous back-stack entry, as in MyBodyFragment.
        getFragmentManager().popBackStack();
    }
}
