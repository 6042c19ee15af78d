/*
 * Drives RegisterActivity's form under Robolectric against the test backend. One test asks for an
 * SMS code, reads the code the SMS stub issued, and registers. It then checks that the home screen
 * opens, that the user is stored as logged in, and that the server accepts the new phone and
 * password. The other test checks that a short phone number is refused before any code is issued,
 * and that a wrong code leaves nobody logged in. The form's widgets are reached by child index,
 * not by id, so the index map on the form field must match the layout.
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
import android.widget.Button;
import android.widget.EditText;

import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * An eleven-digit number, which the activity accepts; the second test shows that a seven-digit
     * one is refused.
     */
    private static final String PHONE = "13900000002";
    /** The form: 0 back, 1 phone, 2 code, 3 get code, 4 password, 5 register. */
    private ViewGroup form;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the singletons it reads hold nothing from an
        // earlier test.
        TestSupport.resetSingletons();
        TestSupport.backend();
        // setup() runs create, start and resume, so the form is attached and clickable when the
        // test begins.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.newIntent()).setup().get();
        // Takes the first child of the content frame, which is the form itself; the child indices
        // in the form field's comment count from there.
        form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Casts the child to EditText, so indices 0, 3 and 5 (the buttons) would throw
     * ClassCastException.
     */
    private void type(int index, String text) {
        ((EditText) form.getChildAt(index)).setText(text);
    }

    @Test
    public void smsCodeThenRegisterCreatesTheAccountAndOpensHomeLoggedIn() {
        Button getCode = (Button) form.getChildAt(3);
        type(1, PHONE);
        getCode.performClick();
        // Runs the tasks posted to the main looper, so the button has switched to its countdown
        // text before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(getCode.isEnabled());
        // Accepts digits followed by "s", for example "60s", and not the button's idle label.
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        // Reads the code the SMS stub issued for country code 86 and this phone; the second test
        // uses the same lookup to show that no code was issued.
        String code = SMSSDK.getIssuedCode("86", PHONE);

        type(2, code);
        type(4, "pass123");
        form.getChildAt(5).performClick();

        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // hands each intent out only once, so a second call would not return it.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(UnityHomeActivity.class.getName(), next[0].getComponent().getClassName());
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(user.getLoginInfo());
        assertEquals(PHONE, user.getUsername());
        // A non-empty token shows that the login state came from the server's reply and not from a
        // flag alone.
        assertFalse(user.getToken().isEmpty());
        // the account is on the server: its phone and password log in there
        assertTrue(TestSupport.api("user/login", "usr=" + PHONE + "&pwd=pass123").contains("\"statusCode\":\"200\""));
    }

    @Test
    public void badPhoneIsRefusedAndAWrongCodeRegistersNobody() {
        Button getCode = (Button) form.getChildAt(3);
        // Seven digits, which fails the phone check before any request is made.
        type(1, "1390000");
        getCode.performClick();
        // The refusal is checked right after the click, with no wait, so the toast is shown
        // synchronously.
        assertEquals("电话号码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        // Null shows that the stub never issued a code for the refused number.
        assertNull(SMSSDK.getIssuedCode("86", "1390000"));

        type(1, PHONE);
        getCode.performClick();
        // Any text other than the issued code; the valid phone is set first, so only the code is
        // wrong.
        type(2, "wrong");
        type(4, "pass123");
        form.getChildAt(5).performClick();
        // The wrong-code toast is awaited rather than read at once, because it appears only after
        // the verification round trip.
        assertTrue(TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo());
    }
}
