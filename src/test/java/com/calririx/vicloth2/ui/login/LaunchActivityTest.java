/*
 * Robolectric tests for app start and the home screen's bottom bar. The launch test checks that
 * LaunchActivity copies five face cascade files into its private cascade directory, finishes, and
 * hands off to UnityHomeActivity, whose home tab then shows catalogue text from the test backend.
 * The bar test clicks each tab and waits for the shown fragment to change. It then presses back to
 * walk the tab history to the home tab, where back finishes the activity.
 */
package com.calririx.vicloth2.ui.login;

import static com.calririx.vicloth2.unity.HomeScreen.shown;
import static com.calririx.vicloth2.unity.HomeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.ui.fragment.PumpkinFragment;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.fragment.PumpkinFriendsFragment;
import com.calririx.vicloth2.unity.fragment.UnityBodyFragment;
import com.calririx.vicloth2.unity.fragment.UnityGoodsPageFragment;
import com.calririx.vicloth2.unity.fragment.UnityHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** The README's start command runs this: the start, and what the home tab shows. */
    @Test
    public void startCopiesCascadesAndShowsHome() {
        // Backend and home-screen state are prepared before launch because the test follows the
        // start straight into the home tab.
        TestSupport.backend();
        HomeScreen.reset();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        File cascade = launch.getDir("cascade", Context.MODE_PRIVATE);
        for (String name : new String[]{"haarcascade_frontalface_alt.xml", "haarcascade_frontalface_alt2.xml",
                "haarcascade_frontalface_alt_tree.xml", "haarcascade_frontalface_default.xml", "haarcascade_profileface.xml"}) {
            // length() is 0 for a missing file too, so this catches both a missing and an empty
            // cascade, and names the file on failure.
            assertTrue(name, new File(cascade, name).length() > 0);
        }
        assertTrue(launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(UnityHomeActivity.class.getName(), next.getComponent().getClassName());

        // Starts the home activity from the launch's own intent, so any extras it carries reach
        // it.
        UnityHomeActivity home = HomeScreen.start(next);
        Fragment tab = shown(home);
        assertTrue(tab instanceof UnityHomeFragment);
        // The home tab fills from the backend asynchronously; waits until a catalogue title shows
        // up.
        assertTrue(TestSupport.waitFor(() -> texts(tab.getView()).contains("春日通勤")));
        // Prints the started path together with the fragment cache manager's current tab index and
        // the texts the tab shows.
        System.out.println("Started: LaunchActivity -> " + home.getClass().getSimpleName() + ", tab "
                + FragmentCacheManager.getInstance(null).mCurrentFragmentIndex + " (" + tab.getClass().getSimpleName()
                + ") shows " + texts(tab.getView()));
    }

    @Test
    public void barSwitchesTabsAndBackGoesBack() {
        TestSupport.backend();
        UnityHomeActivity home = HomeScreen.start();
        home.findViewById(R.id.sort).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityGoodsPageFragment));
        home.findViewById(R.id.shoppingcArt).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof PumpkinFriendsFragment));
        // With no friends data the tab shows the empty-state string.
        assertTrue(texts(shown(home).getView()).contains(home.getString(R.string.pumpkin_friends_empty)));
        home.findViewById(R.id.my).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof PumpkinFragment));
        home.findViewById(R.id.body).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityBodyFragment));
        // Opening the body tab also shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Back walks visited tabs in reverse: body back to my, then my back to friends.
        home.onBackPressed();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof PumpkinFragment));
        home.onBackPressed();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof PumpkinFriendsFragment));
        home.findViewById(R.id.index).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityHomeFragment));
        // From the home tab, back finishes the activity instead of returning to the friends tab.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
