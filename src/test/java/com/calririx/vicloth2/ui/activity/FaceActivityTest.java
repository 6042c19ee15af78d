/*
 * Robolectric test for FaceActivity. It writes eight copies of a face photo as the crops u1.jpg to
 * u8.jpg under the username "u", opens the activity, and checks that the sliding face view first
 * shows crop 1. It then checks that a horizontal drag moves the view to crop 2.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FaceActivityTest {

    @Test
    public void showsTheScannedFaceAndTurnsItWhenDragged() throws Exception {
        TestSupport.resetSingletons();
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).setUsername("u");
        // Crop names are the username followed by an index from 1 to 8, the same pattern the
        // detector test expects its scan to produce.
        for (int i = 1; i <= 8; i++) {
            Files.write(new File(files, "u" + i + ".jpg").toPath(), TestSupport.photo("face.jpg"));
        }
        FaceActivity activity = Robolectric.buildActivity(FaceActivity.class).setup().get();
        SimpleDraweeView face = activity.findViewById(R.id.face_sliding);
        // The shown image is identified by finding the file path in the controller's toString.
        assertTrue(face.getController().toString().contains(files + "/u1.jpg"));

        long now = SystemClock.uptimeMillis();
        // A down event at x 200 followed by a move to x 100 is a 100-pixel leftward drag, and the
        // assertion expects it to step forward one crop.
        face.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
        face.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertTrue(face.getController().toString().contains(files + "/u2.jpg"));
    }
}
