/*
 * Registers a user on the test backend, marks it logged in through UserInfoPreferrence and opens
 * SettingActivity with the gender preference set to female. The test edits the nickname in the
 * inline edit layout and confirms that a blank entry changes nothing. It then picks a gender from
 * the alert dialog and polls the backend's user/info endpoint until the new gender appears there.
 * TestSupport.resetSingletons is called before any preference is touched.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void editedNicknameAndGenderShowAndReachTheServer() {
        TestSupport.resetSingletons();
        BackendServer backend = TestSupport.backend();
        // registerUser returns the uuid that is stored as the logged-in user and later used to
        // query the server.
        String uuid = backend.registerUser("13800000003", "secret");
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        user.setLogion(true);
        user.setUuid(uuid);
        BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).setGender("female");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, SettingActivity.newIntent()).setup().get();
        TextView gender = activity.findViewById(R.id.setting_gender_text);
        // The gender label reflects BasicInfoPreference as set before the activity started.
        assertEquals(activity.getString(R.string.female), gender.getText().toString());

        activity.findViewById(R.id.setting_nickname_layout).performClick();
        // Tapping the nickname row shows the edit layout. Confirming writes the label and
        // UserInfoPreferrence and hides the layout again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_layout).getVisibility());
        ((EditText) activity.findViewById(R.id.edit)).setText("Bob");
        activity.findViewById(R.id.confrim).performClick();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.setting_nickname_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.edit_layout).getVisibility());
        assertEquals("Bob", user.getNickname());
        activity.findViewById(R.id.setting_nickname_layout).performClick();
        ((EditText) activity.findViewById(R.id.edit)).setText("  ");   // blank: nothing changes
        activity.findViewById(R.id.confrim).performClick();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.setting_nickname_text)).getText().toString());
        assertEquals("Bob", user.getNickname());

        activity.findViewById(R.id.setting_gender_layout).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Item 0 of the gender dialog is male. Both the label and BasicInfoPreference change at
        // once, without a wait.
        dialog.clickOnItem(0);
        assertEquals(activity.getString(R.string.male), gender.getText().toString());
        assertEquals("male", BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).getGender());
        // The server update is asynchronous, so user info is fetched repeatedly until its JSON
        // contains the male gender, and waitFor's result is asserted.
        assertTrue(TestSupport.waitFor(() -> TestSupport.api("user/info?uuid=" + uuid, null).contains("\"gender\":\"male\"")));
    }
}
