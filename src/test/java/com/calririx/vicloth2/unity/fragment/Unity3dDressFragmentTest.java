/*
 * Exercises the 3D try-on page (tab 5) of the Unity home. It sets the gender, body offset and
 * scene name before the page opens, then checks the scene load message and that the shared player
 * view is moved into the page. ActivateButton and FollowView place and move the price tag using
 * screen fractions, which the test converts to pixels from the display's real metrics minus the
 * status bar. The try-on button toggles between applying the body offset and undoing it. The
 * page's back button returns to the home fragment.
 */
package com.calririx.vicloth2.unity.fragment;

import static com.calririx.vicloth2.unity.HomeScreen.shown;
import static com.calririx.vicloth2.unity.HomeScreen.texts;
import static com.calririx.vicloth2.unity.HomeScreen.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.component.Constants;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 3D try-on (tab 5): the chosen scene in the Unity view, price tags where the scene puts them, try-on
 * with the saved body offset of the user's gender, and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Unity3dDressFragmentTest {

    @Test
    public void sceneTagsTryOnAndBack() {
        TestSupport.backend();
        UnityHomeActivity home = HomeScreen.start();
        BasicInfoPreference prefs = BasicInfoPreference.getInstance(home);
        // Gender and the male offset are set before the page opens, so the try-on button uses the
        // male data.
        prefs.setGender("male");
        prefs.setMaleBodyOffset("0.1_0.2_0.3");
        UnityGlobal.getInstance().setSenceName("coat_01");
        // Cleared after the scene name is set, so the load message found below comes from opening
        // the page.
        UnityPlayer.sentMessages.clear();
        FragmentCacheManager.getInstance(null).setCurrentFragment(5);
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        View page = shown(home).getView();
        assertTrue(UnityPlayer.sentMessages.contains("vicloth_scene.loadCostomScense(coat_01)"));
        // The single player view held by Constants has been moved into this page's container.
        assertSame(page.findViewById(R.id.unity_layout), Constants.getInstance().getPlayer().getParent());

        //场景点中上衣: 上衣价签出现在点中处, 随模型移动
        DisplayMetrics screen = new DisplayMetrics();
        // Real metrics give the full display size, including system bars, which is the frame the
        // scene's fractions refer to.
        home.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        int statusBar = home.getResources().getDimensionPixelSize(
                home.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // The scene's y runs from the bottom, so 0.25 gives a translationY of (1 − 0.25) × height
        // − status bar. For example, with 3200 px and a 48 px bar, that is 2352.
        home.ActivateButton("0.5", "0.25", "1001");
        assertTrue(TestSupport.waitFor(() -> texts(page).contains("￥198")));
        // Exactly one tag starting with ￥, so the tag is placed once and not duplicated.
        assertEquals(1, texts(page).stream().filter(t -> t.startsWith("￥")).count());
        // The translation is set on the tag's container, the parent of the price text, not on the
        // text view itself.
        View jacket = (View) views(page, v -> v instanceof TextView && "￥198".equals(((TextView) v).getText().toString())).get(0).getParent();
        assertEquals(screen.widthPixels * 0.5f, jacket.getTranslationX(), 0.01f);
        assertEquals(screen.heightPixels * 0.75f - statusBar, jacket.getTranslationY(), 0.01f);
        // The third and fourth values give the new position, x 0.25 and y 0.5; the other values
        // are not checked here.
        home.FollowView("0.9", "0.9", "0.25", "0.5", "0.1", "0.1");
        // Exact float equality inside the poll; the y check below uses a tolerance instead.
        assertTrue(TestSupport.waitFor(() -> jacket.getTranslationX() == screen.widthPixels * 0.25f));
        assertEquals(screen.heightPixels * 0.5f - statusBar, jacket.getTranslationY(), 0.01f);

        //试穿男士身材, 再点复原
        View tryOn = views(page, v -> v instanceof ImageView && v.isShown()).get(0);
        tryOn.performClick();
        // FFDBody carries the male offset set above.
        assertEquals("model.FFDBody(0.1_0.2_0.3)", last());
        tryOn.performClick();
        // The second click sends the undo message instead of applying the offset again.
        assertEquals("model.FFDGoBack(1)", last());

        page.findViewById(R.id.back).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityHomeFragment));
    }

    /**
     * Reads the newest message; it throws if the list is empty.
     */
    private static String last() {
        return UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
    }
}
