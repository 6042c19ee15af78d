/*
 * Shows the empty-state page for the friends tab. It inflates the shared empty-tips layout, binds
 * a model with its `show` flag set to true, and sets the friends-empty message.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding;
import com.calririx.vicloth2.ui.model.MyFollow;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 南瓜好友(3): 还没有关注的好友, 显示空页面提示
 */
public class PumpkinFriendsFragment extends RxFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViclothEmptyTipsBinding binding = DataBindingUtil.inflate(inflater, R.layout.vicloth_empty_tips, container, false);
        // A new model is created each time the view is built, and the page reads no data.
        MyFollow follow = new MyFollow();
        follow.show.set(true);
        binding.setModel(follow);
        binding.description.setText(R.string.pumpkin_friends_empty);
        return binding.getRoot();
    }
}
