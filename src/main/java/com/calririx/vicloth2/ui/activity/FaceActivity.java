/*
 * Shows a user's face from the angle photos saved in the app's files directory. For each of eight
 * angle slots it looks for "<username><n>.jpg" with n from 1 to 8, and passes each file it finds
 * to a sliding image view with the slot's 0-based index. Missing files are skipped, and their
 * slots are left untouched.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.view.scale.SlidingImageView;

import java.io.File;

/**
 * 3D人脸: 人脸扫描上传的各角度照片(<用户名>N.jpg)，左右拖动转动人脸
 */
public class FaceActivity extends ViclothBaseActivity {

    private static final int ANGLE_COUNT = 8;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), FaceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        SlidingImageView sliding = (SlidingImageView) findViewById(R.id.face_sliding);
        String userName = UserInfoPreferrence.getInstance(this).getUsername();
        for (int i = 0; i < ANGLE_COUNT; i++) {
            // The file name uses i + 1, but the index passed to the view is i, so
            // "<username>1.jpg" goes to slot 0.
            File face = new File(getFilesDir(), userName + (i + 1) + ".jpg");
            if (face.exists()) {
                sliding.updateUrl(face.getAbsolutePath(), i);
            }
        }
    }
}
