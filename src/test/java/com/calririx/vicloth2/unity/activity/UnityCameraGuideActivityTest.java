/*
 * Walks UnityCameraGuideActivity through its steps, where each step is the fragment in
 * R.id.root_layout. With flag 0 it opens on the height and weight sliders. The next buttons lead
 * through two background hints to the body camera, and each back button returns one step. With
 * flag 1 it skips the sliders and opens on the first hint, where back finishes the activity.
 * Buttons are found by their label among the direct children of the step's root view.
 */
package com.calririx.vicloth2.unity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.unity.fragment.BackGroundGuide2Fragment;
import com.calririx.vicloth2.unity.fragment.BackGroundGuideFragment;
import com.calririx.vicloth2.unity.fragment.ParameterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The body-photo guide: height and weight sliders, two background hints, then the body camera.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCameraGuideActivityTest {

    @Test
    public void slidersThenGuidesThenBodyCamera() {
        UnityCameraGuideActivity guide = Robolectric.buildActivity(UnityCameraGuideActivity.class,
                UnityCameraGuideActivity.newIntent().putExtra("flag", 0)).setup().get();
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof ParameterFragment));
        TextView height = guide.findViewById(R.id.height_value);
        TextView weight = guide.findViewById(R.id.weight_value);
        // The starting values, each shown with one decimal and its unit.
        assertEquals("170.0cm", height.getText().toString());
        assertEquals("55.0kg", weight.getText().toString());
        //滑到最右是最大值
        ((SeekBar) guide.findViewById(R.id.seek_bar_height)).setProgress(100);
        ((SeekBar) guide.findViewById(R.id.seek_bar_weight)).setProgress(100);
        // Progress 100 is the right end of both bars and yields 220.0cm and 120.0kg. The text
        // updates at once, so setProgress drives the listener synchronously.
        assertEquals("220.0cm", height.getText().toString());
        assertEquals("120.0kg", weight.getText().toString());

        click(guide, "下一步");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuideFragment));
        // Each forward move is followed by a back and a second forward, so that every back button
        // is exercised once.
        click(guide, "返回");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof ParameterFragment));
        click(guide, "下一步");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuideFragment));
        click(guide, "下一步");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuide2Fragment));
        click(guide, "返回");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuideFragment));
        click(guide, "下一步");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuide2Fragment));
        click(guide, "拍照");
        // Reads the intent the photo button started; Robolectric records it without launching
        // BodyCameraActivity.
        Intent started = shadowOf(guide).getNextStartedActivity();
        assertEquals(BodyCameraActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void faceModeStartsAtTheBackgroundGuide() {
        //拍脸(flag 1)不要身高体重, 从背景提示开始; 在这里返回就离开
        UnityCameraGuideActivity guide = Robolectric.buildActivity(UnityCameraGuideActivity.class,
                UnityCameraGuideActivity.newIntent().putExtra("flag", 1)).setup().get();
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuideFragment));
        click(guide, "下一步");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuide2Fragment));
        click(guide, "返回");
        assertTrue(TestSupport.waitFor(() -> shown(guide) instanceof BackGroundGuideFragment));
        click(guide, "返回");
        // Back on the first hint in face mode finishes the activity instead of showing the
        // sliders.
        assertTrue(guide.isFinishing());
    }

    /**
     * Returns whatever fragment occupies the container, with no visibility check; it is null
     * before the first step is committed.
     */
    private static Fragment shown(UnityCameraGuideActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.root_layout);
    }

    private static void click(UnityCameraGuideActivity activity, String text) {
        // Assumes the fragment's root view is a ViewGroup; any other view type throws
        // ClassCastException.
        android.view.ViewGroup root = (android.view.ViewGroup) shown(activity).getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            // Searches only direct children, so a button nested in a sub-layout is not found.
            if (root.getChildAt(i) instanceof Button && text.equals(((Button) root.getChildAt(i)).getText().toString())) {
                root.getChildAt(i).performClick();
                // Only the first matching button is clicked.
                return;
            }
        }
        // Fails the test with the missing label instead of returning silently.
        throw new AssertionError("no button " + text);
    }
}
