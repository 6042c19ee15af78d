/*
 * Profile page that keeps a view model of login state, score text, display name and avatar taken
 * from user preferences, with data binding routing button clicks to the handler methods.
 * Navigation to the body and settings pages goes through turnToFragment, which reuses a child
 * fragment found by tag or creates one by reflection. It then swaps that fragment into the root
 * view and records a back-stack entry. onResume re-reads login state so the page updates after the
 * login activity returns, and onResume and onPause bracket an analytics page session.
 */
package com.calririx.vicloth2.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.databinding.FragmentPumpkinBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.PumpkinFtHandler;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.calririx.vicloth2.ui.model.Pumpkin;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

public class PumpkinFragment extends RxFragment implements PumpkinFtHandler, ItemOnClickHandler {

    private FragmentPumpkinBinding mBinding;

    private FragmentManager fragmentManager;

    private Pumpkin mPumpkinModel;

    private String mScoreForamt;

    private UserInfoPreferrence userInfoPre;

    private BasicInfoPreference basicInfoPre;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        fragmentManager = getChildFragmentManager();
        mScoreForamt = getString(R.string.score_format);
        mPumpkinModel = new Pumpkin();
        mPumpkinModel.showTryOn.set(true);
        userInfoPre = UserInfoPreferrence.getInstance(getContext());
        basicInfoPre = BasicInfoPreference.getInstance(getContext());
        // checkLogin reads this cached flag, so it is only as fresh as the last onCreate or
        // onResume.
        mPumpkinModel.login.set(userInfoPre.getLoginInfo());
        mPumpkinModel.score.set(String.format(mScoreForamt, "0"));
        // Falls back to the username when the nickname is null or empty, since TextUtils.isEmpty
        // treats both alike.
        mPumpkinModel.nickeName.set(!TextUtils.isEmpty(userInfoPre.getNickname()) ? userInfoPre.getNickname() : userInfoPre.getUsername());
        mPumpkinModel.portrait.set(userInfoPre.getAvatar());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pumpkin, container, false);
        mBinding.setHandler(this);
        mBinding.setModel(mPumpkinModel);
        return mBinding.getRoot();
    }


    @Override
    public void myBody(View v) {
        // Only the body page is gated by login; settings opens for anyone.
        if (checkLogin()) {
            turnToFragment(getChildFragmentManager(),
                    MyBodyFragment.class, "body", null);
        }
    }

    @Override
    public void myCustomerService(View v) {
        // Opens the IM kit's chat screen for a fixed service contact.
        EServiceContact contact = new EServiceContact("vicloth", 0);
        Intent intent = TaobaoIM.getInstance().getIMKit()
                .getChattingActivityIntent(contact);
        startActivity(intent);
    }

    @Override
    public void doSetting(View v) {
        turnToFragment(getChildFragmentManager(),
                SettingFragment.class, "setting", null);
    }

    @Override
    public void login(View v) {
        // No result is awaited; onResume picks up the new login state when the user comes back.
        getActivity().startActivity(LoginActivity.newIntent());
    }

    @Override
    public void doItemClick(View v) {

    }

    @Override
    public void doBack(View v) {
        // Finishes the host activity instead of popping the child back stack.
        getActivity().finish();
    }

    /**
     * The manager passed in must own the container behind mBinding.root; every caller here passes
     * the child manager.
     */
    public void turnToFragment(FragmentManager fm,
                               @NonNull Class<? extends Fragment> fragmentClass,
                               @NonNull String tag, @Nullable Bundle args) {

        // A second tap on "setting" finds the SettingFragment created by the first one under that
        // tag.
        Fragment fragment = fm.findFragmentByTag(tag);

        boolean isFragmentExist = true;

        if (fragment == null) {

            isFragmentExist = false;

            try {
                // Reflection needs a public no-argument constructor; the empty bundle gives the
                // later putAll a place to write.
                fragment = fragmentClass.newInstance();
                fragment.setArguments(new Bundle());
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

        // An already-added fragment is left as is, so repeated taps do not stack duplicate
        // transactions.
        if (!fragment.isAdded()) {

            if (args != null && !args.isEmpty()) {
                // Null or empty args are skipped; otherwise they merge into the fragment's
                // existing arguments.
                fragment.getArguments().putAll(args);
            }

            FragmentTransaction ft = fm.beginTransaction();
            //添加切换动画
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);

            if (isFragmentExist) {
                // A reused fragment already carries its tag, while a new one is tagged here so
                // later lookups find it.
                ft.replace(mBinding.root.getId(), fragment);
            } else {
                ft.replace(mBinding.root.getId(), fragment, tag);
            }
            // Named by tag so Back reverses this replace and restores the profile view.
            ft.addToBackStack(tag);
            // Allows committing after state has been saved, at the cost that the transaction may
            // not survive a restore.
            ft.commitAllowingStateLoss();
        }

    }

    public boolean checkLogin() {
        // Warns with a toast, then returns the same flag, so callers only need the boolean.
        if (!mPumpkinModel.login.get()) {
            Toast.makeText(getActivity(), R.string.requset_login, Toast.LENGTH_SHORT).show();
        }
        return mPumpkinModel.login.get();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从登录页回来时刷新登录状态和昵称头像
        mPumpkinModel.login.set(userInfoPre.getLoginInfo());
        mPumpkinModel.nickeName.set(!TextUtils.isEmpty(userInfoPre.getNickname()) ? userInfoPre.getNickname() : userInfoPre.getUsername());
        mPumpkinModel.portrait.set(userInfoPre.getAvatar());
        // The page name here must match the one ended in onPause for the session to pair up.
        MobclickAgent.onPageStart("userInformationPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("userInformationPage");
    }
}
