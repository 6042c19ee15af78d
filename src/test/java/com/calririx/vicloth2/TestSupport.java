package com.calririx.vicloth2;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.smssdk.SMSSDK;

/**
 * Shared test helpers: Robolectric makes a new application for each test, so singletons that
 * hold the old one's preferences or files are dropped first, and the stand-ins start clean.
 */
public class TestSupport {

    public static void resetSingletons() {
        reset(UserInfoPreferrence.class);
        reset(BasicInfoPreference.class);
        reset(TaobaoIM.class);
        reset(DressUtil.class, "mInstance");
        UnityPlayer.sentMessages.clear();
        ShareSDK.reset();
        OnekeyShare.reset();
        SMSSDK.reset();
        AlibcTrade.reset();
    }

    /**
     * Loads OpenCV's native library (from the org.openpnp:opencv test jar) once per Robolectric
     * sandbox, so that org.opencv calls (Mat, Imgproc, CascadeClassifier, the ViFaceDetect
     * stand-in) work on this JVM. Call it from the test, which runs inside the sandbox.
     */
    public static void loadOpenCV() {
        nu.pattern.OpenCV.loadLocally();
    }

    private static void reset(Class<?> clazz) {
        reset(clazz, "sInstance");
    }

    private static void reset(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
