/*
 * Feeds QR codes straight into the listener registered on QRCodeActivity's reader and checks how
 * each code is handled. Plain text and opaque URIs are shown in the info view. A cloth link opens
 * that cloth's try-on, unless the cloth is refused with a gender toast. The second test drives
 * YMNotificationActivity with a cloth id, first after ShopFixture.user(false, "") and then after
 * ShopFixture.user(true, "1001"), and expects it to start Dress2Activity only in the second case.
 */
package com.calririx.vicloth2.ui.activity;

import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.app;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.databinding.ActivityQrcodeBinding;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.ui.activity.shop.Dress2Activity;
import com.calririx.vicloth2.ui.activity.shop.ShopFixture;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    /** The reader reports a code, as it does when the camera sees one. */
    private static void read(QRCodeReaderView reader, String text) throws ReflectiveOperationException {
        // The listener field is private in QRCodeReaderView, so reflection fetches the one the
        // activity registered and calls it with an empty point array. No camera frame is involved.
        Field field = QRCodeReaderView.class.getDeclaredField("mOnQRCodeReadListener");
        field.setAccessible(true);
        ((QRCodeReaderView.OnQRCodeReadListener) field.get(reader)).onQRCodeRead(text, new PointF[0]);
    }

    private static Intent nextStarted(android.app.Activity activity) {
        // Returns the next Intent the activity started and removes it from the shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aCodeWithAClothOpensItsTryOnOthersShowTheirText() throws Exception {
        ShopFixture.user(true, "1001");
        // The camera feature is declared before the activity is built, so it starts on a device
        // that reports a camera.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, QRCodeActivity.newIntent()).setup().get();
        ActivityQrcodeBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        read(binding.readerView, "vicloth");
        // Text that is not a cloth link makes the info view visible and shows the raw text.
        assertEquals(View.VISIBLE, binding.codeInfo.getVisibility());
        assertEquals("vicloth", binding.codeInfo.getText().toString());
        read(binding.readerView, "tel:10086");   // an opaque URI: shown as text too
        assertEquals("tel:10086", binding.codeInfo.getText().toString());

        read(binding.readerView, "http://127.0.0.1:18080/cloth?clothesId=c3");
        // Cloth c3 does not start a try-on. The toast asking for clothes matching the user's
        // gender appears after the cloth loads, so it is polled.
        assertTrue(until(() -> "请选择与您性别相符的衣服".equals(ShadowToast.getTextOfLatestToast())));
        read(binding.readerView, "http://127.0.0.1:18080/cloth?clothesId=c1");
        assertTrue(until(activity::isFinishing));
        // Cloth c1 is accepted: the activity finishes, and the started Intent carries c1 as a
        // ClothAPI parcelable.
        assertEquals("c1", ((ClothAPI) nextStarted(activity).getParcelableExtra("cloth")).getClothId());
    }

    @Test
    public void aPushLinkOpensItsClothAfterTheLoginCheck() {
        ShopFixture.user(false, "");
        Intent push = new Intent(app(), YMNotificationActivity.class).putExtra("clothId", "c1");
        YMNotificationActivity refused = Robolectric.buildActivity(YMNotificationActivity.class, push).setup().get();
        // The refusal is synchronous, so the toast and the finish are checked without waiting.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        ShopFixture.user(true, "1001");
        YMNotificationActivity activity = Robolectric.buildActivity(YMNotificationActivity.class, push).setup().get();
        // The same push Intent is used, now while logged in. Finishing is polled because it
        // follows an asynchronous fetch of the cloth.
        assertTrue(until(activity::isFinishing));
        Intent tryOn = nextStarted(activity);
        assertEquals(Dress2Activity.class.getName(), tryOn.getComponent().getClassName());
        assertEquals("c1", ((ClothAPI) tryOn.getParcelableExtra("cloth")).getClothId());
    }
}
