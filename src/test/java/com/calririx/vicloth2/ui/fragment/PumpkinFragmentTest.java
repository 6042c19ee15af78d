/*
 * Robolectric tests for the "My" page in its two hosts: as a tab of UnityHomeActivity and as the
 * root of PumkinActivity. Tests find controls by child index on the page's first view group, so
 * the order listed on myTab() must stay fixed. Login state comes from the UserInfoPreferrence
 * singleton, set before the page is built or, in one test, while it is live; a pause/resume cycle
 * is what makes the page read it again. Clicks on gated controls are checked through the latest
 * toast or the next activity recorded by the shadow.
 */
package com.calririx.vicloth2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.FaceActivity;
import com.calririx.vicloth2.ui.activity.FaceDetectorActivity;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;
import com.calririx.vicloth2.ui.activity.PumkinActivity;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PumpkinFragmentTest {
    /**
     * Set by myTab() so tests can read started activities and the fragment manager after it
     * returns.
     */
    private UnityHomeActivity home;
    /**
     * Kept so a test can drive pause then resume on the same activity instance.
     */
    private ActivityController<UnityHomeActivity> controller;

    @Before
    public void setUp() {
        // Clears HomeScreen state before each test so every home activity starts fresh.
        HomeScreen.reset();
    }

    /** The "My" tab of the home screen: 0 avatar, 1 nickname, 2 login, 3 body menu, 4 settings. */
    private ViewGroup myTab() {
        // Called only for its side effect; the returned server is not needed here.
        TestSupport.backend();
        controller = Robolectric.buildActivity(UnityHomeActivity.class, UnityHomeActivity.newIntent()).setup();
        home = controller.get();
        // Waits until the home screen reports a shown fragment, so the bottom bar exists before
        // the "my" click.
        TestSupport.waitFor(() -> HomeScreen.shown(home) != null);
        home.findViewById(R.id.my).performClick();
        // Drains the main looper so the tab switch commits before the fragment is looked up by the
        // tag "my".
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = home.getSupportFragmentManager().findFragmentByTag("my");
        // The indices in the comment above refer to this first child of the fragment's root view.
        return (ViewGroup) ((ViewGroup) my.getView()).getChildAt(0);
    }

    @Test
    public void loggedOutTheTabOffersLoginAndRefusesTheBodyMenu() {
        ViewGroup page = myTab();
        // Logged out: the nickname slot is hidden and the login button is shown.
        assertEquals(View.GONE, page.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, page.getChildAt(2).getVisibility());
        // While logged out, the body menu only shows the request-login toast instead of opening.
        page.getChildAt(3).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.requset_login), ShadowToast.getTextOfLatestToast());
        page.getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        //登录后回到这一页: 显示昵称, 身材菜单可以打开
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        user.setLogion(true);
        user.setNickname("Amy");
        // Pause then resume makes the page read the login state again; page still refers to the
        // same views, so the fragment keeps its view across the cycle.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Amy", ((TextView) page.getChildAt(1)).getText().toString());
        page.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = home.getSupportFragmentManager().findFragmentByTag("my");
        // The body menu opens as a child fragment tagged "body" inside the "my" fragment, not in
        // the activity's own manager.
        assertNotNull(my.getChildFragmentManager().findFragmentByTag("body"));
    }

    @Test
    public void loggedInTheTabShowsTheNicknameAndOpensTheBodyMenu() {
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        user.setLogion(true);
        user.setUsername("13800000001");
        user.setNickname("Amy");
        ViewGroup page = myTab();
        // Logged in before the tab is built, so the login button starts GONE.
        assertEquals(View.GONE, page.getChildAt(2).getVisibility());
        assertEquals("Amy", ((TextView) page.getChildAt(1)).getText().toString());

        page.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = home.getSupportFragmentManager().findFragmentByTag("my");
        Fragment body = my.getChildFragmentManager().findFragmentByTag("body");
        assertNotNull(body);
        // Children 1, 2 and 3 of the menu start the body data, face detector and face screens,
        // checked in that order.
        ViewGroup menu = (ViewGroup) body.getView();
        menu.getChildAt(1).performClick();
        assertEquals(HumanDataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(2).performClick();
        assertEquals(FaceDetectorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(3).performClick();
        assertEquals(FaceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pumkinActivityShowsTheSamePageForTheLoginState() {
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        user.setLogion(true);
        user.setUsername("13800000001");
        PumkinActivity activity = Robolectric.buildActivity(PumkinActivity.class, PumkinActivity.newIntent()).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.root)).getChildAt(0);
        // The slot at index 1 shows the username set above and is visible, while the login button
        // is hidden.
        assertEquals("13800000001", ((TextView) page.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, page.getChildAt(1).getVisibility());
        assertEquals(View.GONE, page.getChildAt(2).getVisibility());
    }

    @Test
    public void pumkinActivityLoginOpensTheLoginScreen() {
        // Nothing in this test sets the login flag; a click on index 2 must start LoginActivity.
        PumkinActivity activity = Robolectric.buildActivity(PumkinActivity.class, PumkinActivity.newIntent()).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.root)).getChildAt(0);
        page.getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
