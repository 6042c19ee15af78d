/*
 * Gender selection screen: tapping male or female animates the chosen view, records the gender in
 * a field and toggles the bound Show flag, and next saves that gender to BasicInfoPreference
 * before opening CameraGuideActivity. Female is preselected in onCreate, both in the field and in
 * the flag, so proceeding without a tap stores "female". Back also calls ViclothAppManager's
 * AppExit after the default handling.
 */
package com.calririx.vicloth2.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityCreateRoleGuideBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.handler.CreateRoleAtHandler;
import com.calririx.vicloth2.ui.model.Show;
import com.calririx.vicloth2.view.HighLight;

public class CreateRoleGuideActivity extends ViclothBaseActivity implements CreateRoleAtHandler {

    ActivityCreateRoleGuideBinding mBinding;
    AnimationSet mAnimationSet;
    HighLight highLight;
    /**
     * Holds "male" or "female"; it is only written to preferences when next is tapped.
     */
    String gender;
    private Context mContext;
    private Show show;

    //将方法public返出去
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), CreateRoleGuideActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_role_guide);
        show = new Show();
        // Flag true matches the female default set below; male sets it false and female sets it
        // true again.
        show.show.set(true);
        mBinding.setHandler(this);
        mBinding.setModel(show);
        mContext = this;
        // One shared AnimationSet moves between the two views; clearing the other view's animation
        // before starting keeps only the selected view animated.
        mAnimationSet = new AnimationSet(true);
        Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.nor_to_large);
        mAnimationSet.addAnimation(animation1);
        // Fill-after keeps the selected view at the animation's end state instead of snapping
        // back.
        mAnimationSet.setFillAfter(true);
        mBinding.female.setAnimation(mAnimationSet);
        gender = "female";


    }


    private void jum2CameraGuideActivity() {
        // Gender is persisted only here, so switching back and forth before next leaves just the
        // last choice stored.
        BasicInfoPreference.getInstance(mContext).setGender(gender);
        startActivity(CameraGuideActivity.newIntent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ViclothAppManager.getInstance().AppExit(mContext);
    }


    @Override
    public void male(View view) {
        mBinding.female.clearAnimation();
        mBinding.male.startAnimation(mAnimationSet);
        gender = "male";
        show.show.set(false);
    }


    @Override
    public void female(View view) {
        mBinding.male.clearAnimation();
        mBinding.female.startAnimation(mAnimationSet);
        gender = "female";
        show.show.set(true);
    }

    @Override
    public void next(View view) {
        jum2CameraGuideActivity();
    }


}
