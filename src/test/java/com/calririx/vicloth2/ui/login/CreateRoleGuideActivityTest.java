/*
 * Robolectric tests for the role-creation screen. Choosing a gender moves the visible marker, and
 * the next button stores the gender in BasicInfoPreference and opens the camera guide. Back closes
 * this screen together with the login screen beneath it.
 */
package com.calririx.vicloth2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.BasicInfoPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateRoleGuideActivityTest {
    private CreateRoleGuideActivity activity;
    /** 0 female, 1 its marker, 2 male, 3 its marker, 4 next. */
    private ViewGroup page;

    @Before
    public void setUp() {
        // Singletons are reset before the activity is built, so stored state from other tests does
        // not affect the initial marker.
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(CreateRoleGuideActivity.class, CreateRoleGuideActivity.newIntent()).setup().get();
        page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void pickingMaleMarksItAndNextStoresItAndOpensTheCameraGuide() {
        // The female marker is visible when the screen opens.
        assertEquals(View.VISIBLE, page.getChildAt(1).getVisibility());
        activity.findViewById(R.id.male).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The marker of the unselected choice becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, page.getChildAt(3).getVisibility());

        page.getChildAt(4).performClick();
        assertEquals("male", BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).getGender());
        assertEquals(CameraGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backExitsTheApp() {
        // A LoginActivity is built first so the test can check that back finishes it as well.
        LoginActivity below = Robolectric.buildActivity(LoginActivity.class, LoginActivity.newIntent()).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing() && below.isFinishing());
    }
}
