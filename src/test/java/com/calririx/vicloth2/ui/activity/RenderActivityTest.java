/*
 * Opens RenderActivity for role 10055 with hair 1001 and exercises its pose and hair pickers.
 * Catalogue entries put on the inherited backend decide what the pickers list and what a re-render
 * returns. Hair 1002's render has one URL, which is how the test recognises the second render.
 * Lastly a catalogue is loaded whose pose and hair entries are 0, and both pickers are then
 * expected to toast the network error.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.calririx.vicloth2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenderActivityTest extends GalleryTestBase {

    @Test
    public void showsEveryRenderedPhotoAndThePickersUseTheHair() {
        // Adds a second hair and a render for hair 1002 with a single URL, so picking that hair
        // re-renders to one page.
        backend.putCatalogue("hair", "{hairId: '1002-1', gender: 'male', color: 'black', url: '{base}/HairIcon/1002.png'}");
        backend.putCatalogue("render", "{roleId: '10055', hairId: '1002', url: ['{base}/Render/10055_male_1002_0_0_6_1.png']}");
        Intent intent = RenderActivity.newIntent();
        intent.putExtra("roleId", "10055");
        intent.putExtra("motionId", "6");
        intent.putExtra("hairId", "1001");
        intent.putExtra("gender", "male");
        RenderActivity render = Robolectric.buildActivity(RenderActivity.class, intent).setup().get();
        ViewPager pager = render.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);   // the render with hair 1001

        render.findViewById(R.id.printer).performClick();   // the pose picker asks for the poses of this hair
        Dialog poses = ShadowDialog.getLatestDialog();
        RecyclerView poseList = poses.findViewById(R.id.vicloth_montion_dailog_page_recycler_view);
        // The pose list is filled asynchronously. Tapping its one row must close the dialog
        // immediately.
        await(() -> count(poseList) == 1);
        item(poseList, 0, R.id.vicloth_montion_dailog_item).performClick();
        assertFalse(poses.isShowing());

        render.findViewById(R.id.hair).performClick();
        Dialog hairs = ShadowDialog.getLatestDialog();
        RecyclerView hairList = hairs.findViewById(R.id.vicloth_pie_hair_dailog_page_recycler_view);
        // Two hairs are listed. Index 1 is tapped, and the render dropping to one page shows it
        // was hair 1002.
        await(() -> count(hairList) == 2);
        item(hairList, 1, R.id.vicloth_pie_hair_item).performClick();
        assertFalse(hairs.isShowing());
        await(() -> pager.getAdapter().getCount() == 1);   // rendered again with hair 1002

        //后台出错: 两个选择框都提示网络错误
        backend.loadCatalogue("{\"pose\": 0, \"hair\": 0}");
        String error = render.getString(R.string.network_error);
        render.findViewById(R.id.printer).performClick();
        // Counting toasts makes each wait demand a new toast rather than match the previous one
        // with the same text. This assumes no toast appeared earlier in the test.
        await(() -> ShadowToast.shownToastCount() == 1 && error.equals(ShadowToast.getTextOfLatestToast()));
        render.findViewById(R.id.hair).performClick();
        await(() -> ShadowToast.shownToastCount() == 2 && error.equals(ShadowToast.getTextOfLatestToast()));
    }
}
