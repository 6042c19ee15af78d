/*
 * Invokes the methods the Unity scene calls on UnityHomeActivity and checks what the screens show.
 * ActivateButton and HideButton add and remove a price tag on the try-on page. HideProgressView
 * closes the waiting dialog and sends a background change, except while the body page is shown.
 * GetBodyDataOffset stores the offset and returns to try-on. UnityPlayer.sentMessages records what
 * goes to the scene, and it is cleared before each step whose messages are checked.
 */
package com.calririx.vicloth2.unity.activity;

import static com.calririx.vicloth2.unity.HomeScreen.shown;
import static com.calririx.vicloth2.unity.HomeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.fragment.Unity3dDressFragment;
import com.calririx.vicloth2.unity.fragment.UnityBodyFragment;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calls the Unity scene makes on UnityHomeActivity reach the screens that observe them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UnityHomeActivityTest {

    @Test
    public void sceneCallsReachPriceTagsDialogAndBodyOffset() {
        TestSupport.backend();
        UnityHomeActivity home = HomeScreen.start();
        // Selects tab 5, the try-on page, through the fragment cache manager, as a tap elsewhere
        // in the app would.
        FragmentCacheManager.getInstance(null).setCurrentFragment(5);
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        // Position fractions of the screen followed by a cloth id; the tag text comes from the
        // test backend's price for that id.
        home.ActivateButton("0.5", "0.5", "1001");
        assertTrue(TestSupport.waitFor(() -> texts(shown(home).getView()).contains("￥198")));
        home.HideButton("");
        assertTrue(TestSupport.waitFor(() -> !texts(shown(home).getView()).contains("￥198")));

        //场景载入完: 等待框关闭, 统一模特背景
        UnityPlayer.sentMessages.clear();
        home.HideProgressView("");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UnityPlayer.sentMessages.contains("vicloth_scene.ChangeBackGroundImage(beijing_01)"));

        //身材页保留自己的背景; 保存身材数据后回到试穿页
        home.findViewById(R.id.body).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityBodyFragment));
        UnityPlayer.sentMessages.clear();
        home.HideProgressView("");
        // On the body page the scene keeps its own background, so no change-background message is
        // sent.
        assertFalse(UnityPlayer.sentMessages.contains("vicloth_scene.ChangeBackGroundImage(beijing_01)"));
        //已在身材页再点身材: 不换页, 也不挡上等待框
        home.findViewById(R.id.body).performClick();
        // The dialog stays closed, which shows that a repeated tap on the current tab does not
        // start a reload.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        home.GetBodyDataOffset("0.1_0.2_0.3");
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        // Stored as the female offset; preferences were reset and this test sets no gender.
        assertEquals("0.1_0.2_0.3", BasicInfoPreference.getInstance(home).getFemaleBodyOffset());
        home.HideProgressView("");
        // The list was last cleared on the body page, where this message was shown absent, so a
        // match here comes from this call on the try-on page.
        assertTrue(UnityPlayer.sentMessages.contains("vicloth_scene.ChangeBackGroundImage(beijing_01)"));
    }
}
