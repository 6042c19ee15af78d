/*
 * Drives FaceDetectorActivity's head-turn scan without a camera. The test builds 640x480 frames
 * holding a photo and hands them to onCameraFrame: one frontal face, three mirrored profiles for
 * the head turned right, and four plain profiles for the turn left. It then checks the saved
 * crops, the landmark file, the upload to the local BackendServer, and the screen that opens next.
 * setUp must run in this order: reset singletons, load OpenCV's native code, reset the backend,
 * and set the username. It then runs LaunchActivity so the cascade file is copied out of assets.
 * Two tests call UploadDialog directly to check cancelling and the eye colour.
 */
package com.calririx.vicloth2.ui.activity;

import static com.calririx.vicloth2.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.dialog.UploadDialog;
import com.calririx.vicloth2.ui.login.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectorActivityTest {
    private BackendServer backend;
    private FaceDetectorActivity activity;
    /**
     * Only scan() sets this, so that a test can pause and resume the same activity for a second
     * scan.
     */
    private ActivityController<FaceDetectorActivity> controller;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        TestSupport.loadOpenCV();
        backend = TestSupport.backend();
        // The username prefixes every output file, so crop 1 is "13800000000" + "1", that is
        // "138000000001.jpg".
        UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).setUsername("13800000000");
        //人脸库的cascade文件: 和应用一样由启动页从assets拷出 (拿走它打开首页的Intent)
        shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
    }

    @Test
    public void headTurnScanSavesTheCropsAndUploadsThemForThe3dFace() throws Exception {
        UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication())
                .setUuid(backend.registerUser("13800000000", "secret"));
        scan();

        // The upload runs asynchronously, so the test waits for the next activity rather than
        // asserting at once.
        assertTrue(waitFor(() -> started() != null));
        assertEquals(FaceActivity.class.getName(), started().getComponent().getClassName());
        // frontal, 3 turned right, 4 turned left: each crop and its angles and landmarks
        File files = activity.getFilesDir();
        // Eight crops match the frame counts in shoot(): 1 + 3 + 4.
        for (int i = 1; i <= 8; i++) {
            assertTrue(new File(files, "13800000000" + i + ".jpg").exists());
        }
        File ptsFile = new File(files, "13800000000_feature.pts");
        List<String> pts = Files.readAllLines(ptsFile.toPath());
        // The file must hold 16 lines. Line index 1 must read angles 0, 30, 0, and line index 8
        // must split into 136 fields on ";".
        assertEquals(16, pts.size());
        assertEquals("0.0;30.0;0.0;", pts.get(1));
        assertEquals(136, pts.get(8).split(";").length);
        assertTrue(new File(backend.filesDir(), "upload").exists());

        // back on this screen, a second scan: the file holds that scan alone
        shadowOf(activity).getNextStartedActivity();
        controller.pause().resume();
        shoot();
        assertTrue(waitFor(() -> started() != null));
        // After the second scan the file still has 16 lines, which shows it is rewritten rather
        // than appended to.
        assertEquals(16, Files.readAllLines(ptsFile.toPath()).size());
    }

    @Test
    public void refusedUploadTellsTheUserAndOpensBodyData() throws Exception {
        // "nobody" is not a registered uuid, so the backend refuses the upload. The screen must
        // then show the toast text and open HumanDataActivity.
        UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).setUuid("nobody");
        scan();

        assertTrue(waitFor(() -> started() != null));
        assertEquals(HumanDataActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheUploadCancelsIt() throws Exception {
        UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication())
                .setUuid(backend.registerUser("13800000000", "secret"));
        activity = Robolectric.buildActivity(FaceDetectorActivity.class).setup().get();
        File pts = new File(activity.getFilesDir(), "13800000000_feature.pts");
        // A one-line landmark file and one crop are written by hand, so the dialog has something
        // to upload without running a scan.
        Files.write(pts.toPath(), "0.0;0.0;0.0;".getBytes());
        File photo = new File(activity.getFilesDir(), "138000000001.jpg");
        Files.write(photo.toPath(), TestSupport.photo("face.jpg"));
        UploadDialog dialog = new UploadDialog(activity, new String[]{pts.getPath(), photo.getPath()}, null, null);
        dialog.show();
        // Pressing back while the upload is running must close the dialog, start no activity and
        // finish the screen.
        dialog.onBackPressed();

        assertTrue(waitFor(() -> !dialog.isShowing()));
        assertNull(started());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGivenEyeColourGoesWithTheUpload() throws Exception {
        String uuid = backend.registerUser("13800000000", "secret");
        UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).setUuid(uuid);
        activity = Robolectric.buildActivity(FaceDetectorActivity.class).setup().get();
        File pts = new File(activity.getFilesDir(), "13800000000_feature.pts");
        Files.write(pts.toPath(), "0.0;0.0;0.0;".getBytes());
        File photo = new File(activity.getFilesDir(), "138000000001.jpg");
        Files.write(photo.toPath(), TestSupport.photo("face.jpg"));
        // The third argument is the colour, which the backend must have stored in the user's
        // "color" field.
        new UploadDialog(activity, new String[]{pts.getPath(), photo.getPath()}, "#8d5524", null).show();

        assertTrue(waitFor(() -> started() != null));
        assertEquals(FaceActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("#8d5524", backend.userField(uuid, "color"));
    }

    private void scan() throws Exception {
        controller = Robolectric.buildActivity(FaceDetectorActivity.class).setup();
        activity = controller.get();
        shoot();
    }

    /** Shutter, then frames: the frontal face, the head turned right, then left. */
    private void shoot() {
        TextView hint = activity.findViewById(R.id.face_hint);
        // the shutter takes once the face library is loaded
        assertTrue(waitFor(() -> {
            activity.findViewById(R.id.vicloth_face_detector_shutter).performClick();
            return !activity.findViewById(R.id.vicloth_face_detector_shutter).isEnabled();
        }));
        frames("face.jpg", false, 1);
        // Each hint must change only after the previous pose's frames have all been handled.
        assertEquals(activity.getString(R.string.vicloth_face_detector_right_hint), hint.getText().toString());
        frames("profile.jpg", true, 3);
        assertEquals(activity.getString(R.string.vicloth_face_detector_left_hint), hint.getText().toString());
        frames("profile.jpg", false, 4);
    }

    /**
     * Hands the camera listener frames with the photo at the middle (mirrored like a front camera's
     * when asked), two frames for each one it checks.
     */
    private void frames(String photo, boolean mirrored, int count) {
        byte[] bytes = TestSupport.photo(photo);
        Mat face = new Mat();
        Utils.bitmapToMat(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), face);
        Mat frame = new Mat(480, 640, CvType.CV_8UC4, new Scalar(128, 128, 128, 255));
        int height = 280;
        // Keeps the photo's aspect ratio at a height of 280. For example, a 400x500 photo becomes
        // 224 wide and is placed at x = (640 - 224) / 2 = 208, rows 90 to 369.
        int width = face.cols() * height / face.rows();
        // Resizing into a submat writes the photo straight into the grey frame's pixels.
        Imgproc.resize(face, frame.submat(new Rect((640 - width) / 2, 90, width, height)), new org.opencv.core.Size(width, height));
        if (mirrored) {
            // flipCode 1 mirrors the frame left to right, as a front camera's image would be.
            Core.flip(frame, frame, 1);
        }
        CameraBridgeViewBase.CvCameraViewFrame input = new CameraBridgeViewBase.CvCameraViewFrame() {
            @Override
            public Mat rgba() {
                return frame;
            }

            @Override
            public Mat gray() {
                // Returning null assumes the activity reads only rgba() from these frames.
                return null;
            }
        };
        // Every frame is delivered twice, so the activity receives 2 * count frames.
        for (int i = 0; i < 2 * count; i++) {
            activity.onCameraFrame(input);
        }
        // Idling runs what the activity posted to the main thread, such as the hint text updates.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // peek leaves the intent queued, unlike getNextStartedActivity.
        return shadowOf(activity).peekNextStartedActivity();
    }
}
