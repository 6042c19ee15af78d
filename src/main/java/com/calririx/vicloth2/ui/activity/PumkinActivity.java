/*
 * Shows a profile screen whose layout is bound to a Pumpkin model filled from stored user
 * preferences, with this activity bound as the click handler. Handler callbacks open the login
 * screen, close the activity, or swap a body or settings fragment into the layout's root container
 * through turnToFragment. initData must run after setContentView, because it writes into the
 * binding.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.FragmentPumpkinBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.fragment.MyBodyFragment;
import com.calririx.vicloth2.ui.fragment.SettingFragment;
import com.calririx.vicloth2.ui.handler.PumpkinFtHandler;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.calririx.vicloth2.ui.model.Pumpkin;

public class PumkinActivity extends ViclothBaseActivity implements PumpkinFtHandler {

    private FragmentPumpkinBinding mBinding;
    private Pumpkin mPumpkinModel;
    private UserInfoPreferrence userInfoPre;
    private BasicInfoPreference basicInfoPre;
    private FragmentManager fragmentManager;
    private String mScoreForamt;

    CoordinatorLayout root;

    /**
     * Built on the application-wide context from GlobalContext, so callers need no Context of
     * their own.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), PumkinActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_pumpkin);
        initData();
    }

    private void initData() {
        fragmentManager = getSupportFragmentManager();
        // The score starts as this format applied to "0", before any real score is known.
        mScoreForamt = getString(R.string.score_format);
        mPumpkinModel = new Pumpkin();
        mPumpkinModel.showTryOn.set(true);
        userInfoPre = UserInfoPreferrence.getInstance(this);
        basicInfoPre = BasicInfoPreference.getInstance(this);
        mPumpkinModel.login.set(userInfoPre.getLoginInfo());
        mPumpkinModel.score.set(String.format(mScoreForamt, "0"));
        mPumpkinModel.nickeName.set(userInfoPre.getUsername());
        mPumpkinModel.portrait.set(userInfoPre.getAvatar());
        mBinding.setHandler(this);
        mBinding.setModel(mPumpkinModel);
    }


    /**
     * Looks the fragment up by tag and creates it only when absent; a fragment that is already
     * added is left alone, so repeated taps add no duplicate transaction.
     */
    public void turnToFragment(FragmentManager fm, Class<? extends Fragment> fragmentClass, String tag, Bundle args) {
        boolean isFragmentExist = true;
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            isFragmentExist = false;
            try {
                fragment = fragmentClass.newInstance();
                // An empty Bundle is attached so that getArguments().putAll below has a target to
                // merge into.
                fragment.setArguments(new Bundle());
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (!fragment.isAdded()) {
            if (args != null && !args.isEmpty()) {
                fragment.getArguments().putAll(args);
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
            // A fragment found by tag already carries its tag; a new one is given the tag so later
            // lookups find it.
            if (isFragmentExist) {
                ft.replace(mBinding.root.getId(), fragment);
            } else {
                ft.replace(mBinding.root.getId(), fragment, tag);
            }
            // The back stack entry is named by the tag, so Back undoes this swap.
            ft.addToBackStack(tag);
            // Allows committing after the activity state has been saved, but the transaction may
            // be lost if the activity is restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void myBody(View v) {
        turnToFragment(fragmentManager, MyBodyFragment.class, "body", null);
    }

    @Override
    public void myCustomerService(View v) {

    }

    @Override
    public void doSetting(View v) {
        turnToFragment(fragmentManager, SettingFragment.class, "setting", null);
    }

    @Override
    public void login(View v) {
        startActivity(LoginActivity.newIntent());
    }

    @Override
    public void doBack(View v) {
        // Closes the whole activity rather than popping a fragment off the back stack.
        finish();
    }
}
