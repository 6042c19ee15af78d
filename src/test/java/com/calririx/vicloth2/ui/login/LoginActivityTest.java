/*
 * Robolectric tests for LoginActivity against the in-process test backend. Each test seeds a user
 * on the server, then submits the form through login() or clicks a social button. It checks where
 * the app goes through nextActivity() and what was written to UserInfoPreferrence and
 * BasicInfoPreference. A server user with gender and face data lands on the home screen with the
 * face archive unpacked into the files directory, one without them goes to role creation, and bad
 * input leaves the user logged out with no activity started.
 */
package com.calririx.vicloth2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.BackendServer;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used as the username and as the face file name, both on the server and on disk.
     */
    private static final String PHONE = "13800000001";
    private BackendServer backend;
    /**
     * Captured inside nextActivity's lambda, which cannot assign a local variable.
     */
    private Intent started;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        backend = TestSupport.backend();
    }

    /** The login form: 0 phone, 1 password, 2 login, 3 register, 4 WeChat, 5 QQ. */
    private ViewGroup open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.newIntent()).setup().get();
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void login(String usr, String pwd) {
        // Builds a new LoginActivity on each call, so a second login in one test uses a fresh
        // form.
        ViewGroup form = open();
        ((EditText) form.getChildAt(0)).setText(usr);
        ((EditText) form.getChildAt(1)).setText(pwd);
        form.getChildAt(2).performClick();
    }

    private String nextActivity() {
        // getNextStartedActivity removes the intent from the shadow's queue, so the lambda keeps
        // it in started instead of calling it again.
        assertTrue(TestSupport.waitFor(() -> (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return started.getComponent().getClassName();
    }

    /**
     * Builds in memory a zip with one three-byte entry; the entry name becomes the unpacked file's
     * name.
     */
    private static byte[] zipOf(String name) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream through try-with-resources writes the zip's end records, so the bytes
        // are read only after the block.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(new byte[]{1, 2, 3});
        }
        return bytes.toByteArray();
    }

    @Test
    public void phoneLoginStoresTheUserUnzipsTheFaceAndOpensHome() throws Exception {
        String uuid = backend.registerUser(PHONE, "secret");
        // A server gender and face path send login to home; the user without them in a later test
        // goes to role creation instead.
        backend.setUserField(uuid, "gender", "female");
        backend.setUserField(uuid, "face", "/face/" + PHONE + ".zip");
        backend.setUserField(uuid, "height", "165");
        backend.setUserField(uuid, "weight", "50");
        backend.setUserField(uuid, "waist", "62");
        backend.setUserField(uuid, "hairId", "h2");
        // Serves the zip at the same path stored in the user's face field.
        backend.putFile("/face/" + PHONE + ".zip", zipOf(PHONE + ".png"));

        login(PHONE, "secret");

        assertEquals(UnityHomeActivity.class.getName(), nextActivity());
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        BasicInfoPreference basic = BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication());
        // Login, face and body flags are all set from the server data.
        assertTrue(user.getLoginInfo() && user.getFaceFlag() && user.getBodyFlag());
        assertEquals(uuid, user.getUuid());
        assertFalse(user.getToken().isEmpty());
        assertEquals(PHONE, user.getUsername());
        assertEquals("female", basic.getGender());
        // The height sent as the string 165 is stored as a float.
        assertEquals(165f, basic.getUserHeight(), 0);
        assertEquals("h2", basic.getHairId());
        assertEquals(PHONE, basic.getPhone());
        // The archive is unpacked under files/face, keeping the entry's name.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "face/" + PHONE + ".png").isFile());

        //脸和身体数据都已在本机: 再次登录直接回首页
        login(PHONE, "secret");
        assertEquals(UnityHomeActivity.class.getName(), nextActivity());
    }

    @Test
    public void serverBodyDataWithoutAWeightIsStillStored() {
        String uuid = backend.registerUser(PHONE, "secret");
        // No weight field is set here, yet the body flag and height must still be stored.
        backend.setUserField(uuid, "gender", "male");
        backend.setUserField(uuid, "face", "/face/" + PHONE + ".zip");
        backend.setUserField(uuid, "height", "178");
        backend.setUserField(uuid, "waist", "80");
        backend.setUserField(uuid, "hairId", "h1");

        login(PHONE, "secret");

        assertEquals(UnityHomeActivity.class.getName(), nextActivity());
        assertTrue(UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).getBodyFlag());
        assertEquals(178f, BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).getUserHeight(), 0);
    }

    @Test
    public void userWithoutGenderOrFaceOnTheServerChoosesARole() {
        backend.registerUser(PHONE, "secret");
        login(PHONE, "secret");
        assertEquals(CreateRoleGuideActivity.class.getName(), nextActivity());
        assertTrue(UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo());
    }

    @Test
    public void emptyFieldsDoNothingAndAWrongPasswordShowsLoginError() {
        backend.registerUser(PHONE, "secret");
        // An empty password must produce no toast; idle runs any posted work first so the null
        // check means something.
        login(PHONE, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        login(PHONE, "wrong");
        String error = RuntimeEnvironment.getApplication().getString(R.string.login_error);
        // The error toast appears only after the server answers, so it is polled.
        assertTrue(TestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo());
        // Null means no activity start was queued on the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatUserLogsInThroughTheServerWithNameAndAvatar() {
        // ShareSDK returns this platform user; the new user has no gender on the server, so login
        // is expected to lead to role creation.
        ShareSDK.setUser(Wechat.NAME, new PlatformDb("wx-42", "Amy", "http://127.0.0.1:18080/amy.png", "f"));
        open().getChildAt(4).performClick();
        assertEquals(CreateRoleGuideActivity.class.getName(), nextActivity());
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(user.getLoginInfo());
        assertEquals("Amy", user.getNickname());
        assertEquals("http://127.0.0.1:18080/amy.png", user.getAvatar());
    }

    @Test
    public void failedQqSignInLeavesTheUserLoggedOut() {
        // Nothing in this test sets a QQ user, and the sign-in must leave no login flag and no
        // started activity; idle runs pending callbacks before the checks.
        open().getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
