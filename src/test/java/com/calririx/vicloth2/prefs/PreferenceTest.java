package com.calririx.vicloth2.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calririx.vicloth2.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {
    private UserInfoPreferrence user;
    private BasicInfoPreference basic;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        Context context = RuntimeEnvironment.getApplication();
        user = UserInfoPreferrence.getInstance(context);
        basic = BasicInfoPreference.getInstance(context);
    }

    @Test
    public void defaultsAreEmptyAndNeverNull() {
        assertFalse(user.getLoginInfo());
        assertFalse(user.getFaceFlag());
        assertEquals("", basic.getGender());
        assertEquals("", basic.getSearchHistory());
        assertTrue(basic.isFirst());
    }

    @Test
    public void flagsAndFieldsAreReadUnderTheNamesTheyAreWritten() {
        user.setFaceFlag();
        user.setBodyFlag();
        basic.updateField("gender", "male");
        basic.updateField("signature", "hi");
        basic.updateField("email", "a@b.c");
        basic.setHasLogin();
        basic.setSearchHistory("coat;");
        basic.setSearchHistory(null);
        assertTrue(user.getFaceFlag() && user.getBodyFlag());
        assertEquals("male", basic.getGender());
        assertEquals("hi", basic.getSigned());
        assertEquals("a@b.c", basic.getMailBox());
        assertFalse(basic.isFirst());
        assertEquals("", basic.getSearchHistory());
    }

    @Test
    public void logoutThenClearEmptiesBothStores() {
        user.setLogion(true);
        user.setUuid("7");
        user.setFaceFlag();
        basic.setGender("female");
        user.logoOut();
        assertFalse(user.getLoginInfo());
        assertEquals("", user.getUuid());
        user.clearInstanc();
        basic.clearInstanc();
        assertFalse(user.getFaceFlag());
        assertEquals("", basic.getGender());
    }
}
