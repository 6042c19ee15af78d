/*
 * Robolectric tests for HumanDataActivity, the body-data screen. setUp registers a user on the
 * local BackendServer, sets the username "u" and the female gender, writes the face photo and a
 * 68-line landmark file under files/face, and serves one body picture and two hair pictures. It
 * then builds the activity. The tests check the preview and confirm path, the download and merge
 * of a chosen hair, and cancelling.
 */
package com.calririx.vicloth2.ui.activity;

import static com.calririx.vicloth2.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.domain.UserInfoAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.shop.ShopHomeActivity;
import com.calririx.vicloth2.ui.login.CameraGuideActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HumanDataActivityTest {
    private BackendServer backend;
    private String uuid;
    private HumanDataActivity activity;

    @Before
    public void setUp() throws IOException {
        TestSupport.resetSingletons();
        TestSupport.loadOpenCV();
        backend = TestSupport.backend();
        uuid = backend.registerUser("13800000000", "secret");
        Context context = RuntimeEnvironment.getApplication();
        UserInfoPreferrence.getInstance(context).setUuid(uuid);
        // The username names the face files (u.jpg, u.txt) and the folder for merged previews
        // (u/body_face).
        UserInfoPreferrence.getInstance(context).setUsername("u");
        BasicInfoPreference.getInstance(context).setGender("female");
        // the face the face check left: photo and landmarks
        File face = new File(context.getFilesDir(), "face");
        face.mkdirs();
        Files.write(new File(face, "u.jpg").toPath(), TestSupport.photo("face.jpg"));
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < 68; i++) {
            // Builds 68 "x y" lines in a 10-wide grid. For example, i = 23 gives x 30 + 3*5 = 45
            // and y 30 + 2*8 = 46, so every x falls in 30 to 75 and every y in 30 to 78.
            points.append(30 + i % 10 * 5).append(' ').append(30 + i / 10 * 8).append('\n');
        }
        Files.write(new File(face, "u.txt").toPath(), points.toString().getBytes());
        // the stand-in's body photos and hair for the default female values (166 cm, waist 70)
        backend.putFile("/Body/Woman_166.0_70.0_1.png", png(Color.BLUE, 200));
        backend.putFile("/Hair/60007_166.0_70.0_80004_hair_ID_1.png", png(Color.GREEN, 0));
        backend.putFile("/Hair/2001_166.0_70.0_80004_hair_ID_1.png", png(Color.GREEN, 20));
        activity = Robolectric.buildActivity(HumanDataActivity.class).setup().get();
    }

    @Test
    public void previewThenConfirmStoresAndSendsTheBodyAndOpensTheShop() {
        assertEquals("166", text(R.id.height));
        // The test expects 166 and 52 before any choice is made, and a preview merged with hair
        // 60007.
        assertEquals("52", text(R.id.weight));
        assertTrue(waitFor(() -> shows("u/body_face/Woman_166.0_70.0_1_60007.png")));

        // weight 54 kg at 166 cm: the waist follows from the BMI
        activity.findViewById(R.id.weight_layout).performClick();
        // Opens the weight popup and clicks the item whose tag is "54".
        pick("54");
        assertEquals("54", text(R.id.weight));
        activity.findViewById(R.id.vicloth_body_data_confirm).performClick();

        assertTrue(waitFor(() -> started() != null));
        assertEquals(ShopHomeActivity.class.getName(), started().getComponent().getClassName());
        BasicInfoPreference prefs = BasicInfoPreference.getInstance(activity);
        assertEquals(54f, prefs.getUserWeight(), 0);
        // The waist must move from the served 70 to 71 after the weight change.
        assertEquals(71f, prefs.getUserWaist(), 0);
        assertTrue(UserInfoPreferrence.getInstance(activity).getBodyFlag());
        assertTrue(activity.isFinishing());
        // the stand-in stored it: the user's info answers with the new waist
        AtomicReference<UserInfoAPI> info = new AtomicReference<>();
        // Reads the user back through the app's own Retrofit API, showing the backend stored the
        // new waist.
        RetrofitSingleton.getJsonInstance().updateUserInfo(uuid).subscribe(info::set);
        assertTrue(waitFor(() -> info.get() != null));
        assertEquals("71.0", info.get().getWaist());
    }

    @Test
    public void chosenHairIsDownloadedAndMergedIntoThePreview() {
        assertTrue(waitFor(() -> shows("Woman_166.0_70.0_1_60007.png")));
        // Counts RxJava's io pool evictor threads before the hair is chosen. Each new cached
        // worker pool starts one, so an unchanged count means no new pool was made.
        long rxThreads = rxIoPools();
        activity.findViewById(R.id.vicloth_hair_btn).performClick();
        RecyclerView hairs = ShadowDialog.getLatestDialog().findViewById(R.id.vicloth_pie_hair_dailog_page_recycler_view);
        // Waits until the hair dialog's list holds exactly one item.
        assertTrue(waitFor(() -> hairs.getChildCount() == 1));
        ((ViewGroup) hairs.getChildAt(0)).findViewById(R.id.vicloth_pie_hair_item).performClick();

        assertTrue(waitFor(() -> shows("Woman_166.0_70.0_1_2001.png")));
        // the hair came down before the merge: the preview wears it (green band over the blue body)
        Bitmap preview = BitmapFactory.decodeFile(activity.getFilesDir() + "/u/body_face/Woman_166.0_70.0_1_2001.png");
        // Pixel (50, 5) lies inside hair 2001's green band and pixel (50, 150) lies below it,
        // where the blue body shows. A merge made before the hair had downloaded would leave the
        // top pixel blue.
        assertEquals(Color.GREEN, preview.getPixel(50, 5));
        assertEquals(Color.BLUE, preview.getPixel(50, 150));
        // the second merge ran on RxJava's shared io threads, starting no new pool
        assertEquals(rxThreads, rxIoPools());
    }

    @Test
    public void cancelGoesBackToTheFacePhoto() {
        activity.findViewById(R.id.vicloth_body_data_cancel).performClick();
        // No wait is used, so cancelling must start CameraGuideActivity synchronously.
        assertEquals(CameraGuideActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void pick(String value) {
        RecyclerView list = shadowOf(activity.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler);
        // Idles first so the popup's list has bound its items. Only items already laid out are
        // searched, and an AssertionError is thrown if none has the tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (value.equals(item.getTag())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no " + value + " in the list");
    }

    /** The preview shows the merged file whose path ends so. */
    private boolean shows(String file) {
        SimpleDraweeView preview = activity.findViewById(R.id.vicloth_body_data_frame_layout);
        // The controller is null until an image has been set.
        return preview.getController() != null && preview.getController().toString().contains(file);
    }

    private static long rxIoPools() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("RxCachedWorkerPoolEvictor")).count();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent started() {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** A 100x200 picture, clear but for its top rows in that colour: a body (all rows) or a hair. */
    private static byte[] png(int color, int rows) {
        // A new ARGB_8888 bitmap starts fully transparent. setPixels fills only the top rows
        // (stride 100), and rows 0 leaves it blank. PNG ignores the quality value 100.
        Bitmap bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        int[] band = new int[100 * rows];
        Arrays.fill(band, color);
        bitmap.setPixels(band, 0, 100, 0, 0, 100, rows);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
