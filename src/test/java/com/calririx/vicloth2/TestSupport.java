package com.calririx.vicloth2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.smssdk.SMSSDK;

/**
 * Shared test helpers: Robolectric makes a new application for each test, so singletons that
 * hold the old one's preferences or files are dropped first, and the stand-ins start clean.
 */
public class TestSupport {

    /**
     * Call this at the start of each test, before any getInstance, so no singleton still holds the
     * previous application.
     */
    public static void resetSingletons() {
        reset(UserInfoPreferrence.class);
        reset(BasicInfoPreference.class);
        reset(TaobaoIM.class);
        // DressUtil keeps its instance in a field named mInstance. The other classes use
        // sInstance.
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

    /**
     * Only static fields can be cleared this way. A renamed field fails the test instead of
     * silently keeping the old instance.
     */
    private static void reset(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The backend stand-in on this machine's fixed port (started once per JVM), with its state reset:
     * no accounts, no files, the shipped catalogue. Put test input in with its put/register methods.
     */
    public static BackendServer backend() {
        // start() returns the one running server. reset() is what keeps tests from seeing each
        // other's accounts and files.
        BackendServer backend = BackendServer.start();
        backend.reset();
        return backend;
    }

    /**
     * Idles the main looper until the condition holds, for about 10 s at most (counted in sleeps:
     * the sandbox clock does not run). Returns whether it held.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        // 1000 rounds of 10 ms sleeps make about 10 s. The looper is idled before each check so
        // that posted main-thread work has run.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The sleep gives background threads time to finish before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Asks the backend stand-in's JSON API directly (path under /api/, with its query): a GET, or a
     * form POST when form is given. Returns the answer's body.
     */
    public static String api(String path, String form) {
        // The path and its query are put into the URL as given, so the caller must encode them.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + BackendServer.PORT + "/api/" + path);
        if (form != null) {
            // The form is sent as given and must already be URL-encoded. With null, the request
            // stays a GET.
            request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body is read inside the try block, before the response is closed.
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A photo of src/test/resources/photos: face.jpg (a frontal face) or profile.jpg (a face in profile). */
    public static byte[] photo(String name) {
        try (InputStream in = TestSupport.class.getResourceAsStream("/photos/" + name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
