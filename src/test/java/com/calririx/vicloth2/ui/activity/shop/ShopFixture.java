package com.calririx.vicloth2.ui.activity.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.unity.HomeScreen;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.BackendServer;

/**
 * 商城与试穿测试的共用数据: 后台 stand-in 上的衣服 zip 包和发型图 (测试里生成的小 PNG 与特征点),
 * 一个登录好、有脸和身体数据的用户.
 */
public class ShopFixture {
    /**
     * Username of the logged-in user; its face and merged images live under folders of this name.
     */
    public static final String USER = "u1";

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 重置后台; loggedIn 时为男用户 (腰围80, c1 推荐 M 码), 发型 hairId, 脸在 files/face 下. */
    public static BackendServer user(boolean loggedIn, String hairId) {
        // Preferences and the backend are singletons and carry over between tests unless reset
        // here.
        TestSupport.resetSingletons();
        TestSupport.loadOpenCV();
        // 原生图形库第一次用时才准备它的 JNI 类引用, 几个线程同时准备会失败 (进程退出): 先在测试线程上准备好
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        BackendServer backend = TestSupport.backend();
        if (loggedIn) {
            // The backend's uuid goes into the preferences so the app's requests are made as this
            // user.
            String uuid = backend.registerUser("13800000001", "secret");
            backend.setUserField(uuid, "gender", "male");
            backend.setUserField(uuid, "waist", "80");
            UserInfoPreferrence user = UserInfoPreferrence.getInstance(app());
            user.setLogion(true);
            user.setUuid(uuid);
            user.setUsername(USER);
            // The face and body flags, together with gender, are what let the shop open try-on
            // rather than asking for login.
            user.setFaceFlag();
            user.setBodyFlag();
            BasicInfoPreference.getInstance(app()).setGender("male");
            BasicInfoPreference.getInstance(app()).setHairId(hairId);
            // A 40x40 red face whose landmarks span 5..35, inside the picture.
            write(new File(app().getFilesDir(), "face/" + USER + ".jpg"), png(40, 40, 0xffff0000));
            write(new File(app().getFilesDir(), "face/" + USER + ".txt"), landmarks(5, 35));
        }
        return backend;
    }

    /**
     * Gson's lenient parsing takes the single-quoted JSON; price 299 and discount 199 are what the
     * screens show as ￥199.0.
     */
    public static ClothAPI cloth(String id, String brandId, String gender, String enable) {
        return new Gson().fromJson("{clothId:'" + id + "',brandId:'" + brandId + "',brandName:'Pumpkin',gender:'"
                + gender + "',enable:'" + enable + "',price:299.0,discount:199.0,link:'http://127.0.0.1:18080/shop/"
                + id + ".html'}", ClothAPI.class);
    }

    /** A zip at path holding, for each name, a 60x120 model photo of the color and its landmarks (name + ".txt"). */
    public static void putZip(BackendServer backend, String path, int color, String... names) {
        // Each name gets a 60x120 PNG plus a name + ".txt" file of landmarks spanning 20..40,
        // inside the picture.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(png(60, 120, color));
                zip.putNextEntry(new ZipEntry(name + ".txt"));
                zip.write(landmarks(20, 40));
            }
        } catch (IOException e) {
            // A ByteArrayOutputStream does not fail on write; this only spares callers a throws
            // clause.
            throw new AssertionError(e);
        }
        backend.putFile(path, bytes.toByteArray());
    }

    /** A hair picture: green, clear below the top rows. */
    public static void putHair(BackendServer backend, String path) {
        Bitmap hair = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        // Color 0 is fully transparent, so merging this hair changes only the top row.
        hair.eraseColor(0);
        for (int x = 0; x < 60; x++) {
            hair.setPixel(x, 0, 0xff00ff00);
        }
        backend.putFile(path, compress(hair));
    }

    public static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return compress(bitmap);
    }

    private static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality, so pixel checks can compare exact ARGB values.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** 68 "x y" landmark lines spanning the square from..to. */
    private static byte[] landmarks(int from, int to) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 68; i++) {
            int v = i % 2 == 0 ? from : to;
            lines.append(v).append(' ').append(i < 34 ? from : to).append('\n');
        }
        return lines.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Whether the file is there and decodes as a picture (fully written). */
    public static boolean decodes(File file) {
        // A picture cut off while being written decodes to null, so this is false until the write
        // has finished.
        return file.exists() && android.graphics.BitmapFactory.decodeFile(file.getPath()) != null;
    }

    public static void write(File file, byte[] data) {
        try {
            // Creates nested folders such as face_3d/ that a fresh app data folder lacks.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock moving 50 ms a round (the screens post delayed refreshes), until
     * the condition holds; about 10 s of real time at most.
     */
    public static boolean until(BooleanSupplier condition) {
        return TestSupport.waitFor(() -> {
            // The main looper is paused in tests; advancing 50 ms runs posted and delayed messages
            // before each check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The n-th view (depth first, from 0) of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type, int n) {
        List<View> found = HomeScreen.views(root, type::isInstance);
        // Returns null instead of throwing when there are fewer than n + 1 matches.
        return n < found.size() ? type.cast(found.get(n)) : null;
    }
}
