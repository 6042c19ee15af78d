/*
 * Robolectric tests for the settings page opened from PumkinActivity's "My" page. setUp builds the
 * page logged in and clicks the settings entry, then each test drives rows by the indices listed
 * on the settings field: clearing the cache, checking the version against the test backend's
 * catalogue, playing the face-scan guide and logging out. Version checks finish asynchronously, so
 * results are awaited with TestSupport.waitFor on the latest dialog or toast; activity starts are
 * read from the shadow.
 */
package com.calririx.vicloth2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.DetectGuideActivity;
import com.calririx.vicloth2.ui.activity.FaceDetectorActivity;
import com.calririx.vicloth2.ui.activity.PumkinActivity;
import com.calririx.vicloth2.ui.dialog.VersionDialog;
import com.calririx.vicloth2.ui.login.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * Test server; a test replaces its catalogue to change the version the app compares against.
     */
    private BackendServer backend;
    private PumkinActivity activity;
    /** The settings: 0 back, 1 clear cache, 2 check version, 3 current version, 4 face-scan guide, 5 logout. */
    private ViewGroup settings;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        backend = TestSupport.backend();
        // The login flag is set before the activity is built, since the page reads it when
        // created.
        UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).setLogion(true);
        activity = Robolectric.buildActivity(PumkinActivity.class, PumkinActivity.newIntent()).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.root)).getChildAt(0);
        // Index 4 of the "My" page is the settings entry; idle commits the fragment so the lookup
        // by the tag "setting" finds it.
        page.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("setting").getView();
    }

    @Test
    public void clearCacheThenANewerServerVersionOffersTheStoreLink() {
        settings.getChildAt(1).performClick();
        // Cache clearing reports through a toast at once, so no waiting is needed.
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        settings.getChildAt(2).performClick();
        // With the backend's default catalogue a VersionDialog appears, and its version text must
        // contain 1.1.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((TextView) dialog.findViewById(R.id.version)).getText().toString().contains("1.1"));
        // Update starts a VIEW intent on the store web page rather than downloading inside the
        // app.
        dialog.findViewById(R.id.update).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("http://a.app.qq.com/"));
    }

    @Test
    public void theSameVersionIsUpToDate() {
        // Loads a catalogue whose version code and name match the installed build, so the check
        // must end in the up-to-date toast.
        backend.loadCatalogue("{\"version\": {\"versionCode\": \"1\", \"versionName\": \"1.0\"}}");
        settings.getChildAt(2).performClick();
        assertTrue(TestSupport.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void faceScanGuidePlaysAndLeadsToTheScan() {
        settings.getChildAt(4).performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectGuideActivity.class.getName(), guide.getComponent().getClassName());

        // Robolectric only records started intents, so the guide is built by hand from the
        // recorded one.
        DetectGuideActivity guideActivity = Robolectric.buildActivity(DetectGuideActivity.class, guide).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) guideActivity.findViewById(android.R.id.content)).getChildAt(0);
        // Child 0 starts GONE and turns VISIBLE after child 1 is clicked; idle lets the posted
        // change run first.
        assertEquals(View.GONE, page.getChildAt(0).getVisibility());
        page.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.getChildAt(0).getVisibility());
        // Child 2 moves on to the face scan and also finishes the guide.
        page.getChildAt(2).performClick();
        assertEquals(FaceDetectorActivity.class.getName(),
                shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guideActivity.isFinishing());
    }

    @Test
    public void logoutClearsBothStoresAndRestartsTheLauncher() {
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        // Values are seeded in both preference stores so the test can see logout clear each of
        // them.
        user.setUuid("7");
        user.setFaceFlag();
        BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).setGender("male");
        settings.getChildAt(5).performClick();
        // Both the login and the face flag must be false afterwards.
        assertFalse(user.getLoginInfo() || user.getFaceFlag());
        assertEquals("", user.getUuid());
        assertEquals("", BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).getGender());
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
