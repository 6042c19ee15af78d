/*
 * Guides the user on how to turn their head for the face scan before starting it. The `play` flag
 * inherited from the base activity is cleared on creation and set when the play button is tapped,
 * presumably so the layout's bindings can react. The next step opens the face detector screen.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityDetectGuideBinding;
import com.calririx.vicloth2.ui.handler.DetectGuideAtHndler;

/**
 * 人脸扫描引导：演示转头扫描的方法，下一步进入人脸扫描
 */
public class DetectGuideActivity extends ViclothBaseActivity implements DetectGuideAtHndler {

    private ActivityDetectGuideBinding mBinding;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), DetectGuideActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is reset before the layout is bound, so the first render starts in the
        // not-playing state.
        play.set(false);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detect_guide);
        mBinding.setHandler(this);
    }

    @Override
    public void doPlay(View view) {
        play.set(true);
    }

    @Override
    public void doNext(View view) {
        startActivity(FaceDetectorActivity.newIntent());
        // Finishing means Back from the detector does not return to this guide.
        finish();
    }
}
