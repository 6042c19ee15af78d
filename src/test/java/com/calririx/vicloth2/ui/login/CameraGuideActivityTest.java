package com.calririx.vicloth2.ui.login;

import static com.calririx.vicloth2.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;
import com.calririx.vicloth2.unity.activity.BodyCameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraGuideActivityTest {
    private BackendServer backend;
    private String uuid;
    private CameraGuideActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        // OpenCV must be loaded before any activity that runs the face check is built.
        TestSupport.loadOpenCV();
        backend = TestSupport.backend();
        uuid = backend.registerUser("13800000000", "secret");
        //人脸库的cascade文件: 和应用一样由启动页从assets拷出 (拿走它打开首页的Intent)
        shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
        activity = Robolectric.buildActivity(CameraGuideActivity.class).setup().get();
        UserInfoPreferrence prefs = UserInfoPreferrence.getInstance(activity);
        // The uuid and username set here form the upload path, upload/<uuid>/<username>.zip.
        prefs.setUuid(uuid);
        prefs.setUsername("13800000000");
    }

    @Test
    public void cameraPhotoOfAFaceRunsTheFaceCheckAndOpensBodyData() throws IOException {
        button(1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BodyCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        String path = camera.intent.getStringExtra("face");
        // The camera is told to write its photo to files/face.png, and the guide reads the photo
        // back from there.
        assertEquals(activity.getFilesDir() + "/face.png", path);
        // Cleared so that started() later sees only what the result starts, not the camera intent.
        shadowOf(activity).clearNextStartedActivities();

        // The photo must exist at the path before the result is delivered.
        Files.write(new File(path).toPath(), TestSupport.photo("face.jpg"));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The face check runs off the main thread, so the test polls for the next activity.
        assertTrue(waitFor(() -> started() != null));
        assertEquals(HumanDataActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void albumFaceIsWrittenWithItsLandmarksAndUploaded() throws IOException {
        pickFromAlbum("face.jpg");

        assertTrue(waitFor(() -> started() != null));
        assertEquals(HumanDataActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(UserInfoPreferrence.getInstance(activity).getFaceFlag());
        assertTrue(activity.isFinishing());
        // the zip on the server holds the photo and its 68 landmark lines
        List<String> names = new ArrayList<>();
        String landmarks = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(
                new File(backend.filesDir(), "upload/" + uuid + "/13800000000.zip").toPath()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                names.add(e.getName());
                if (e.getName().endsWith(".txt")) {
                    landmarks = new String(zip.readAllBytes());
                }
            }
        }
        // The upload holds exactly two entries: the photo, named after the username, comes first,
        // then a .txt with 68 landmark lines. The split accepts both LF and CRLF line endings.
        assertEquals(2, names.size());
        assertTrue(names.toString(), names.get(0).endsWith("13800000000.jpg"));
        assertEquals(68, landmarks.trim().split("\r?\n").length);
    }

    @Test
    public void photoWithoutAFrontalFaceIsRefused() throws IOException {
        pickFromAlbum("profile.jpg");

        // A refused face shows the error toast, starts nothing, sets no face flag, and creates no
        // upload directory at all.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(activity.getString(R.string.face_detector_error), ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(UserInfoPreferrence.getInstance(activity).getFaceFlag());
        assertFalse(new File(backend.filesDir(), "upload").exists());

        //不是图片的文件: 同样提示换一张
        button(2).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).clearNextStartedActivities();
        File broken = new File(activity.getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), "not a photo".getBytes());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        // Two toasts in total: the first from the profile photo, the second from the undecodable
        // file.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals(activity.getString(R.string.face_detector_error), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void starFaceIsPickedFromTheGridAndChecked() {
        // Only the first grid entry holds a frontal face. The grid must list both entries before
        // one can be clicked.
        backend.putFile("/StartFace/1.jpg", TestSupport.photo("face.jpg"));
        backend.putFile("/StartFace/2.jpg", TestSupport.photo("profile.jpg"));
        button(0).performClick();
        assertTrue(waitFor(() -> grid() != null && grid().getChildCount() == 2));

        ((ViewGroup) grid().getChildAt(0)).getChildAt(0).performClick();

        assertTrue(waitFor(() -> started() != null));
        assertEquals(HumanDataActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(new File(backend.filesDir(), "upload/" + uuid + "/13800000000.zip").exists());
    }

    @Test
    public void backLeavesTheStarFaces() {
        button(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The back button is the first sibling of the grid. After back, the grid is gone from the
        // layout.
        View back = ((ViewGroup) activity.findViewById(R.id.recycler).getParent()).getChildAt(0);
        back.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.recycler));
    }

    /**
     * Picks a photo through ACTION_GET_CONTENT and returns it as a file URI in the cache dir, as
     * an album app would.
     */
    private void pickFromAlbum(String name) throws IOException {
        button(2).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(activity).clearNextStartedActivities();
        File picked = new File(activity.getCacheDir(), name);
        Files.write(picked.toPath(), TestSupport.photo(name));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** startFace, camera, album: the three buttons of the guide. */
    private View button(int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.root)).getChildAt(0)).getChildAt(index);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recycler);
    }

    private Intent started() {
        // Peeks without consuming, so started() can be called repeatedly and return the same
        // intent.
        return shadowOf(activity).peekNextStartedActivity();
    }
}
