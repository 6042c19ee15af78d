/*
 * Drives the 3D body editor (tab 2) through its height and weight sliders, weight picker, per-part
 * slider, gender switch and save, checking the last scene message after each step. Each ChangeBody
 * or ChangeNanBody message carries 26 values. They are the female or male table row for the
 * current height and weight, with any edited part replaced, and the last value is the height.
 * openBodyTab waits until the fragment's two tables are loaded, reading its private fields by
 * reflection, then clears the message list. The third test instead holds back main-thread Rx work,
 * so gender and slider changes arrive before the tables, and it checks the message sent once they
 * are loaded.
 */
package com.calririx.vicloth2.unity.fragment;

import static com.calririx.vicloth2.unity.HomeScreen.clickTagged;
import static com.calririx.vicloth2.unity.HomeScreen.clickText;
import static com.calririx.vicloth2.unity.HomeScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.activity.FaceDetectorActivity;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.unity3d.player.UnityPlayer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * 3D body editor (tab 2): height, weight and body parts pick rows of the body tables and send them
 * to the scene; save keeps the offset the scene returns for the gender shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UnityBodyFragmentTest {
    /**
     * The expected message after the height slider moves to 175 cm while the weight is left at its
     * start.
     */
    private static final String FEMALE_175_50 = "nvbody.ChangeBody(0.3_0.32_25_0.36_0.38_82_0.42_0.44_0.46_0.48"
            + "_0.5_0.52_64_88_39_0.6_0.62_0.64_0.66_0.68_48_33.6_31.7_0.76_0.78_175.0)";
    //腰围(第12项)待填
    private static final String FEMALE_175_55 = "nvbody.ChangeBody(0.35_0.37_26.5_0.41_0.43_85_0.47_0.49_0.51_0.53"
            + "_0.55_0.57_%s_91_39.5_0.65_0.67_0.69_0.71_0.73_51_35.7_33.7_0.81_0.83_175.0)";
    /**
     * Set by openBodyTab, or directly in the third test, and read by the text and bar helpers.
     */
    private UnityHomeActivity home;
    private View page;

    private void openBodyTab() {
        TestSupport.backend();
        home = HomeScreen.start();
        home.findViewById(R.id.body).performClick();
        // Waits for both tables, not only for the fragment, so slider moves made afterwards send
        // complete rows.
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityBodyFragment
                && ReflectionHelpers.getField(shown(home), "mMaleBodyData") != null
                && ReflectionHelpers.getField(shown(home), "mFemaleBodyData") != null));
        page = shown(home).getView();
        // Cleared so that last() returns only messages caused by the test's own actions.
        UnityPlayer.sentMessages.clear();
    }

    @Test
    public void slidersAndPickerSendTableRowsSaveKeepsOffset() {
        openBodyTab();
        clickText(page, "身高体重");
        assertEquals("身高: 165.0cm", text(R.id.height_value));
        // Progress 83 shows 175.0cm, starting from 165.0cm.
        bar(R.id.height_bar).setProgress(83);
        assertEquals("身高: 175.0cm", text(R.id.height_value));
        assertEquals(FEMALE_175_50, last());

        //体重从选择框选55kg
        page.findViewById(R.id.weightOption).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(android.R.id.input)).setValue(15);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("体重: 55.0kg", text(R.id.weight_value));
        // The table's own waist value prints as "67", while an edited value below prints as
        // "75.0", so untouched parts keep their table text.
        assertEquals(String.format(FEMALE_175_55, "67"), last());

        //腰围只改这一项
        clickText(page, "身材");
        // Tag "3" selects the waist part, matching the label read next.
        clickTagged(page, "3"::equals);
        assertEquals("腰围: 66.0cm", text(R.id.data));
        bar(R.id.bar).setProgress(50);
        // Progress 50 on the part bar sets the waist to 75.0; only the waist slot of the 175/55
        // row changes.
        assertEquals(String.format(FEMALE_175_55, "75.0"), last());
        //再改胸围(第5项): 腰围的改动留着
        clickTagged(page, "2"::equals);
        bar(R.id.bar).setProgress(50);
        // Chest (tag "2") at progress 50 becomes 90.0 in place of 85. The replace works because
        // "_85_" occurs once in the row, and the waist edit is still there.
        assertEquals(String.format(FEMALE_175_55, "75.0").replace("_85_", "_90.0_"), last());

        clickText(page, "脸部");
        assertEquals(FaceDetectorActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        //保存: 场景回传身材偏移
        clickText(page, "保存");
        // Argument 0 asks for the female offset, matching the gender shown.
        assertEquals("nvbody.GetBodyDataOffset(0)", last());
        // Plays the scene's reply, which stores the offset and leaves the body page.
        home.GetBodyDataOffset("0.1_0.2_0.3");
        assertTrue(TestSupport.waitFor(() -> !(shown(home) instanceof UnityBodyFragment)));
        assertEquals("0.1_0.2_0.3", BasicInfoPreference.getInstance(home).getFemaleBodyOffset());
        // Only the gender shown is saved, so the male offset stays empty.
        assertEquals("", BasicInfoPreference.getInstance(home).getMaleBodyOffset());
    }

    @Test
    public void maleUsesMaleTableAndReturningResetsToFemale() {
        openBodyTab();
        bar(R.id.height_bar).setProgress(83);
        assertEquals(FEMALE_175_50, last());
        clickText(page, "性别");
        // The switch to male sends changedSex(1), the same index GetBodyDataOffset uses for male.
        assertEquals("vicloth_scene.changedSex(1)", last());
        //换成男士后, 部位从男士表当前身高体重的那一行改
        clickText(page, "身材");
        clickTagged(page, "3"::equals);
        // The part label now reads from the male table, so the waist starts at 78.0cm instead of
        // 66.0cm.
        assertEquals("腰围: 78.0cm", text(R.id.data));
        bar(R.id.bar).setProgress(50);
        // The male row for the current height and weight, with the waist replaced by 85.0.
        assertEquals("nanbody.ChangeNanBody(0.45_0.47_30_0.51_0.53_92_0.57_0.59_0.61_0.63_0.65_0.67_85.0_92_45"
                + "_0.75_0.77_0.79_0.81_0.83_53_37.1_35.0_0.91_0.93_175.0)", last());
        bar(R.id.height_bar).setProgress(83);
        bar(R.id.weight_bar).setProgress(75);
        // The expected male row after both bar moves; its last value, the height, is 185.0.
        assertEquals("nanbody.ChangeNanBody(0.6_0.62_33.5_0.66_0.68_99_0.72_0.74_0.76_0.78_0.8_0.82_85_99_47.5"
                + "_0.9_0.92_0.94_0.96_0.98_60_42.0_39.6_1.06_1.08_185.0)", last());
        clickText(page, "保存");
        // Saving while male asks for offset 1 and, after the reply, stores it under the male key.
        assertEquals("nanbody.GetBodyDataOffset(1)", last());
        home.GetBodyDataOffset("0.4_0.5");
        assertTrue(TestSupport.waitFor(() -> !(shown(home) instanceof UnityBodyFragment)));
        assertEquals("0.4_0.5", BasicInfoPreference.getInstance(home).getMaleBodyOffset());

        //回到身材页: 场景重新载入女士模特, 页面也回到女士
        home.findViewById(R.id.body).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityBodyFragment));
        // Reopening the tab reloads the female model scene; the height label keeps 175.0cm.
        assertEquals("vicloth_scene.loadModelScense(Android.unity3d)", last());
        assertEquals("身高: 175.0cm", text(R.id.height_value));
        bar(R.id.weight_bar).setProgress(50);
        // The page is back on the female table: weight progress 50 gives the 175/55 female row
        // with its table waist "67".
        assertEquals(String.format(FEMALE_175_55, "67"), last());
    }

    @Test
    public void genderAndSlidersBeforeTablesAreReadWaitForThem() {
        TestSupport.backend();
        home = HomeScreen.start();
        //身材表读完前就换男士、拖身高
        TestScheduler main = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        try {
            home.findViewById(R.id.body).performClick();
            assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityBodyFragment));
            page = shown(home).getView();
            // The gender switch and the height move happen while the table loads are still held.
            clickText(page, "性别");
            bar(R.id.height_bar).setProgress(83);
            assertTrue(TestSupport.waitFor(() -> {
                // Runs the held main-thread work on each poll, so the table fields can be filled
                // while the loop waits.
                main.triggerActions();
                return ReflectionHelpers.getField(shown(home), "mMaleBodyData") != null
                        && ReflectionHelpers.getField(shown(home), "mFemaleBodyData") != null;
            }));
        } finally {
            // Restores the real main-thread scheduler even if an assertion fails, so later tests
            // are not left with the held scheduler.
            RxAndroidPlugins.reset();
        }
        bar(R.id.height_bar).setProgress(50);
        // The message is male and ends with height 175.0, so the gender switch made before the
        // tables loaded was kept. The message itself is the failure text.
        assertTrue(last(), last().startsWith("nanbody.ChangeNanBody(") && last().endsWith("_175.0)"));
    }

    /**
     * Reads a label on the current page; page must have been set first.
     */
    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private SeekBar bar(int id) {
        return page.findViewById(id);
    }

    /**
     * The newest message sent to the scene; it throws if none was sent.
     */
    private static String last() {
        return UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
    }
}
