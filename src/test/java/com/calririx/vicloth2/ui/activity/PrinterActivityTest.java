/*
 * Runs PrinterActivity with native graphics against a backend seeded through ShopFixture with
 * eight hair images, a zip of eight turnaround views and one pose. The test waits for the
 * downloads to appear in the app's files directory. It then reads SlidingImageView's private
 * mFiles by reflection to confirm that every merged view exists on disk. Finally it picks the pose
 * and checks that a recreated activity shows that pose's views instead. Every wait goes through
 * ShopFixture.until, and its boolean result is asserted.
 */
package com.calririx.vicloth2.ui.activity;

import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.app;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.find;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.until;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.ActivityPrinterBinding;
import com.calririx.vicloth2.ui.activity.shop.ShopFixture;
import com.calririx.vicloth2.view.scale.SlidingImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterActivityTest {

    @Test
    public void turnaroundMergesTheEightViewsAndOffersPoses() throws ReflectiveOperationException {
        // ShopFixture.user returns the backend that the hair, zip and pose entries below are put
        // on.
        BackendServer backend = ShopFixture.user(true, "1001");
        String[] views = new String[8];
        for (int i = 1; i <= 8; i++) {
            // The zip's entry names are built from the role, the motion and the angle number 1 to
            // 8. The same array is refilled later for the second pose.
            views[i - 1] = "c1_70004_quan_" + i + ".png";
            // One hair image per angle, so eight files are expected in the hair directory.
            ShopFixture.putHair(backend, "/Hair_3D/50304_176.0_70.0_70004_hair_ID_" + i + ".png");
        }
        ShopFixture.putZip(backend, "/Clothshop3D/c1/M/c1_70004.zip", 0xff0000ff, views);
        backend.putCatalogue("pose", "{roleId:'c1', motion:'70005', url:'{base}/Pose/c1_70005.png'}");
        Intent intent = PrinterActivity.newIntent().putExtra("gender", "male").putExtra("roleId", "c1")
                .putExtra("motion", "70004").putExtra("zip", "/Clothshop/c1/M/c1.zip").putExtra("size", 2);
        ActivityController<PrinterActivity> controller = Robolectric.buildActivity(PrinterActivity.class, intent).setup();
        PrinterActivity activity = controller.get();
        ActivityPrinterBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        File hair = new File(app().getFilesDir(), "hair");
        File bodies = new File(app().getFilesDir(), "3d/M");
        // Both directories are created by the activity's downloads. bodies.list() is null-checked
        // because it returns null until the directory exists.
        assertTrue(until(() -> hair.list().length == 8 && bodies.list() != null && bodies.list().length == 17));
        // 八个角度都合成好交给了360度视图 (后台合成结束后测试才结束)
        Field field = SlidingImageView.class.getDeclaredField("mFiles");
        field.setAccessible(true);
        String[] merged = (String[]) field.get(binding.sliding);
        assertTrue(until(() -> Arrays.stream(merged).allMatch(f -> f != null && new File(f).exists())));
        assertTrue(binding.sliding.getController() != null);

        // The third Button in the layout, index 2 in find's order, opens the pose dialog.
        find(binding.getRoot(), android.widget.Button.class, 2).performClick();
        Dialog poses = ShadowDialog.getLatestDialog();
        RecyclerView list = find(poses.getWindow().getDecorView(), RecyclerView.class, 0);
        // The catalogue holds one pose for role c1, so the list has one row.
        assertTrue(until(() -> list.getChildCount() == 1));

        // the pose picked: its turnaround is downloaded and merged in place of the first
        for (int i = 1; i <= 8; i++) {
            views[i - 1] = "c1_70005_quan_" + i + ".png";
        }
        // The new pose's zip is registered before the tap, so the download the tap triggers finds
        // it.
        ShopFixture.putZip(backend, "/Clothshop3D/c1/M/c1_70005.zip", 0xff00ff00, views);
        list.getChildAt(0).findViewById(R.id.vicloth_montion_dailog_item).performClick();
        // Choosing a pose recreates the activity, so controller.get() returns a new instance and
        // the binding has to be fetched again from it.
        assertTrue(until(() -> controller.get() != activity));
        String[] again = (String[]) field.get(((ActivityPrinterBinding) DataBindingUtil.getBinding(
                ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0))).sliding);
        // Every merged file name must now carry the 70005 prefix, so no view of the first pose
        // remains.
        assertTrue(until(() -> Arrays.stream(again).allMatch(f -> f != null && f.contains("c1_70005_quan_") && new File(f).exists())));
    }
}
