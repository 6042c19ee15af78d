/*
 * Base class for the gallery screens' tests. Before each test it resets the singletons and the
 * local BackendServer, then loads a fixed catalogue: three roles, one of them disabled, four role
 * photos, render sets, a hair and a pose. It also supplies helpers that wait for a condition,
 * force a RecyclerView through a layout pass so its item views exist, and count adapter items.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calririx.vicloth2.TestSupport;

import org.junit.Before;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The gallery's roles on the backend stand-in, and helpers for the gallery screens' tests. */
abstract class GalleryTestBase {
    // 10056 is disabled and listed first: the grids put enabled roles first; 10055 has two photos
    static final String CATALOGUE = "{"
            + "\"vicloth\": ["
            + "{\"roleId\": \"10056\", \"role\": \"旧款运动\", \"subject\": \"休闲\", \"tag\": \"sport\", \"gender\": \"male\", \"enable\": \"0\", \"url\": \"{base}/Vicloth/10056_1.png\"},"
            + "{\"roleId\": \"10055\", \"role\": \"运动休闲\", \"subject\": \"休闲\", \"tag\": \"sport\", \"gender\": \"male\", \"enable\": \"1\", \"url\": \"{base}/Vicloth/10055_1.png\"},"
            + "{\"roleId\": \"10055\", \"role\": \"运动休闲\", \"subject\": \"休闲\", \"tag\": \"sport\", \"gender\": \"male\", \"enable\": \"1\", \"url\": \"{base}/Vicloth/10055_2.png\"},"
            + "{\"roleId\": \"20046\", \"role\": \"通勤\", \"subject\": \"职场\", \"tag\": \"office\", \"gender\": \"female\", \"enable\": \"1\", \"url\": \"{base}/Vicloth/20046_1.png\"}],"
            + "\"render\": ["
            + "{\"roleId\": \"10055\", \"hairId\": \"\", \"url\": [\"{base}/Render/10055_male_0_0_0_6_1.png\", \"{base}/Render/10055_male_0_0_0_6_2.png\", \"{base}/Render/10055_male_0_0_0_6_3.png\"]},"
            + "{\"roleId\": \"10055\", \"hairId\": \"1001\", \"url\": [\"{base}/Render/10055_male_1001_0_0_6_1.png\", \"{base}/Render/10055_male_1001_0_0_6_2.png\"]},"
            + "{\"roleId\": \"20046\", \"url\": [\"{base}/Render/20046_female_0_0_0_7_1.png\"]}],"
            + "\"hair\": [{\"hairId\": \"1001-1\", \"gender\": \"male\", \"color\": \"black\", \"url\": \"{base}/HairIcon/1001.png\"}],"
            + "\"pose\": [{\"roleId\": \"10055\", \"hairId\": \"1001\", \"motion\": \"6\", \"url\": \"{base}/Pose/10055_6.png\"}]"
            + "}";

    /**
     * Set again in setUpGallery for every test, and left for subclasses to query and fill.
     */
    BackendServer backend;

    @Before
    public void setUpGallery() {
        TestSupport.resetSingletons();
        backend = TestSupport.backend();
        backend.loadCatalogue(CATALOGUE);
    }

    static void await(BooleanSupplier condition) {
        // Turns a timed-out wait into a test failure instead of a false value.
        assertTrue(TestSupport.waitFor(condition));
    }

    /** Lays the list out and returns the view of item {@code position} ({@code id} inside it). */
    static View item(RecyclerView list, int position, int id) {
        // Measures and lays the list out at 1080x4000 so view holders get bound. A position that
        // does not fit in that height has no holder, and the .itemView call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static int count(RecyclerView list) {
        // Counts adapter items, including any not laid out, unlike the list's getChildCount.
        return list.getAdapter().getItemCount();
    }
}
