/*
 * Robolectric tests for two pages reached from the "My" screen: the profile page and the
 * collected-looks list. Each test starts from reset singletons, the in-process test backend and a
 * logged-in user in the shared preference store, then mounts the page into a PumkinActivity
 * through open(). The profile test writes preference values before opening, so the page reads them
 * when it is created. The collected test first registers a user and adds collections through the
 * API, so the list has server data to fetch.
 */
package com.calririx.vicloth2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.PumkinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyInfoAndCollectedTest {
    /**
     * Test server returned by TestSupport.backend(); tests seed users and catalogue entries
     * through it before a page is opened.
     */
    private BackendServer backend;
    private UserInfoPreferrence user;

    @Before
    public void setUp() {
        // Must run before getInstance below, so preference values written by an earlier test do
        // not leak into this one.
        TestSupport.resetSingletons();
        backend = TestSupport.backend();
        user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        // Both pages read the login flag when built, so every test here starts logged in.
        user.setLogion(true);
    }

    /** Opens the page on the "My" screen, as its menu would. */
    private View open(Class<? extends Fragment> page, String tag) {
        PumkinActivity activity = Robolectric.buildActivity(PumkinActivity.class, PumkinActivity.newIntent()).setup().get();
        activity.turnToFragment(activity.getSupportFragmentManager(), page, tag, null);
        // Drains the main looper so the fragment transaction commits; without it findFragmentByTag
        // can return null or a fragment whose getView() is still null.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void myInfoShowsNicknameAndPhone() {
        user.setNickname("Amy");
        user.setAvatar("http://127.0.0.1:18080/amy.png");
        BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).updateField("phone", "13800000004");
        View info = open(MyInfoFragment.class, "info");
        assertTrue(containsText(info, "Amy"));
        assertTrue(containsText(info, "13800000004"));
    }

    @Test
    public void collectedLooksAreListedFromTheServer() {
        // The uuid is stored in the preferences so the page asks the server for this user's
        // collections.
        String uuid = backend.registerUser("13800000004", "secret");
        user.setUuid(uuid);
        backend.putCatalogue("vicloth", "{\"roleId\": \"r9\", \"role\": \"通勤\", \"subject\": \"职场\", \"gender\": \"female\", \"enable\": \"1\", \"url\": \"{base}/Vicloth/r9_1.png\"}");
        // Adds r1 and the newly catalogued r9 for this user, which is why the list is expected to
        // hold exactly two entries.
        TestSupport.api("collect?cmd=add&roleId=r1&uuid=" + uuid, null);
        TestSupport.api("collect?cmd=add&roleId=r9&uuid=" + uuid, null);
        View page = open(MyCollectedFragment.class, "collected");
        RecyclerView list = page.findViewById(R.id.recycler);
        // The list is filled asynchronously, so the item count is polled through waitFor rather
        // than read once.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2));
        // With entries present, child 1 of the page root must be GONE.
        assertEquals(View.GONE, ((ViewGroup) page).getChildAt(1).getVisibility());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string; contentEquals compares
     * against any CharSequence, so styled text still matches, but partial matches and non-text
     * leaves give false.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
