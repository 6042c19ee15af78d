/*
 * Checks BodyCameraActivity with a faked front camera and faked magnetic and accelerometer
 * sensors. Readings of a phone lying flat disable the shutter and show a hint. Readings of an
 * upright phone enable it and clear the hint. A click then writes the photo to the file passed in
 * the "face" extra and finishes with RESULT_OK. The screen resolution, camera info, image decoding
 * and both sensors are set up before the activity is built, so all of them exist once it starts.
 */
package com.calririx.vicloth2.unity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.unity.component.UnityGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;

/**
 * The body camera: the shutter works only while the phone stands upright, and the photo goes to the
 * "face" path with RESULT_OK (also the face camera's contract, CameraGuideActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class BodyCameraActivityTest {

    @Test
    public void shutterOnlyWhileUprightAndPhotoSavedToFacePath() {
        Context app = RuntimeEnvironment.getApplication();
        //首页记下的屏幕分辨率; 前置摄像头
        UnityGlobal.getInstance().setScreenResolution(new Point(1080, 1920));
        // Registers the camera under the front-facing id, with a sensor orientation of 270
        // degrees.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        //主机的相机给出空数据, 当作一张图片
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Adds both sensors to the shadow manager, so looking up either type returns these
        // instances and events can be sent to their listeners.
        sensors.addSensor(magnetic);
        sensors.addSensor(accelerometer);

        // The photo is saved in the app cache; the test passes its path in and checks its length
        // afterwards.
        File photo = new File(app.getCacheDir(), "body.png");
        BodyCameraActivity camera = Robolectric.buildActivity(BodyCameraActivity.class,
                BodyCameraActivity.newIntent().putExtra("face", photo.getPath())).setup().get();
        View shutter = camera.findViewById(R.id.camera);
        TextView hint = camera.findViewById(R.id.camera_hint);

        //平放: 不能拍
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{0, 20, -40}).build(), magnetic);
        // Gravity of 9.81 along z means the screen faces up, as when the phone lies flat.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build(), accelerometer);
        // Awaited because the shutter state may change in a task posted after the sensor callback.
        assertTrue(TestSupport.waitFor(() -> !shutter.isEnabled()));
        assertEquals("请将手机垂直于地面", hint.getText().toString());

        //竖直: 可以拍
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{0, -30, -20}).build(), magnetic);
        // Gravity of 9.81 along y means the phone stands upright in portrait.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 9.81f, 0}).build(), accelerometer);
        assertTrue(TestSupport.waitFor(shutter::isEnabled));
        // An empty hint, not a hidden one, is the upright state the test expects.
        assertEquals("", hint.getText().toString());

        shutter.performClick();
        // A non-zero length shows that the click wrote the image synchronously to the path given
        // in the extra.
        assertTrue(photo.length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
    }
}
