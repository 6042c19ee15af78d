/*
 * Covers the older DressActivity try-on screen with the same fixture data as Dress2ActivityTest:
 * merged pictures and sizes, buying through the cloth's link, paging past the ring picture, and
 * failed requests. The screen is reached through ActivityDressBinding on the content root's first
 * child. Its buttons are the price view's siblings, where index 3 shares and index 4 opens the
 * link.
 */
package com.calririx.vicloth2.ui.activity.shop;

import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.app;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.find;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.calririx.vicloth2.databinding.ActivityDressBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;
import cn.sharesdk.onekeyshare.OnekeyShare;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DressActivityTest {

    @Test
    public void olderTryOnShowsTheMergedPhotoSizesAndBuysByLink() {
        // Here the hair picture is written straight into files/hair rather than uploaded, and a
        // face_3d set numbered 2 sits beside the regular face.
        BackendServer backend = ShopFixture.user(true, "1001");
        ShopFixture.putZip(backend, "/Clothshop/c1/M/c1.zip", 0xff0000ff, Dress2ActivityTest.BODY);
        // 发型已在本地
        ShopFixture.write(new File(app().getFilesDir(), "hair/1001" + Dress2ActivityTest.HAIR), ShopFixture.png(60, 120, 0));
        // 3D 脸只有第二组 (第一组缺)
        ShopFixture.write(new File(app().getFilesDir(), "face_3d/" + ShopFixture.USER + "2.jpg"), ShopFixture.png(40, 40, 0xffff0000));
        // This landmark file holds a single "5 35" line, unlike the 68 lines that ShopFixture
        // writes for the regular face.
        ShopFixture.write(new File(app().getFilesDir(), "face_3d/" + ShopFixture.USER + "2.txt"), "5 35\n".getBytes());
        Intent intent = DressActivity.newIntent().putExtra("cloth", ShopFixture.cloth("c1", "b1", "male", "1"));
        DressActivity activity = Robolectric.buildActivity(DressActivity.class, intent).setup().get();
        ActivityDressBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        // With hair 1001 on disk, the merged M picture still carries the 1001_ prefix.
        File image = new File(app().getFilesDir(), ShopFixture.USER + "/M/1001_" + Dress2ActivityTest.BODY);
        assertTrue(until(() -> image.exists() && binding.viewPager.getChildCount() == 1));
        assertEquals("最佳尺码 M", binding.bestSzie.getText().toString());
        RecyclerView sizes = binding.dressSize.sizeRecycler;
        // The three size chips are awaited on their own, with M first and selected.
        assertTrue(until(() -> sizes.getChildCount() == 3));
        assertTrue(sizes.getChildAt(0).isSelected());
        assertEquals("M", find(sizes.getChildAt(0), android.widget.TextView.class, 0).getText().toString());

        ViewGroup buttons = (ViewGroup) binding.price.getParent();
        buttons.getChildAt(4).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        // Buy opens the cloth's link with ACTION_VIEW; the expected URL is the one
        // ShopFixture.cloth builds from the id.
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("http://127.0.0.1:18080/shop/c1.html", buy.getDataString());
    }

    @Test
    public void pagesSkipTheRingAndGoPastFour() {
        // Same c9 setup as the Dress2 test, with hair 1009 absent so only the face is merged.
        String[] body = Dress2ActivityTest.putRingFirst(ShopFixture.user(true, "1009"));
        Intent intent = DressActivity.newIntent().putExtra("cloth", ShopFixture.cloth("c9", "b1", "male", "1"));
        DressActivity activity = Robolectric.buildActivity(DressActivity.class, intent).setup().get();
        ActivityDressBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ViewGroup buttons = (ViewGroup) binding.price.getParent();
        // 第 1 页是第一张模特图 (跳过圈图), 第 5 页是最后一张
        assertTrue(until(() -> binding.viewPager.getChildCount() == 2));
        // Child 3 of the button row is share; it must name the photo on the current page.
        buttons.getChildAt(3).performClick();
        assertTrue(OnekeyShare.getLastShown().getImagePath().endsWith(body[1]));
        binding.viewPager.setCurrentItem(4, false);
        assertTrue(until(() -> binding.viewPager.getChildCount() == 2));
        buttons.getChildAt(3).performClick();
        assertTrue(OnekeyShare.getLastShown().getImagePath().endsWith(body[5]));
    }

    @Test
    public void failedRequestsCloseTheWaitAndSaySo() {
        BackendServer backend = ShopFixture.user(true, "1001");
        // 后台出错: c8 的试穿数据不全, 详情和衣服列表里各有一条坏数据
        backend.putCatalogue("dress", "{clothId:'c8'}");
        backend.putCatalogue("detail", "{clothId:{}}");
        backend.putCatalogue("cloth", "{brandId:{}}");
        Intent intent = DressActivity.newIntent().putExtra("cloth", ShopFixture.cloth("c8", "b1", "male", "1"));
        // setup() alone is enough here, since only toasts and the dialog are checked.
        Robolectric.buildActivity(DressActivity.class, intent).setup();
        // 试穿、详情、同品牌三个请求各报一次
        assertTrue(until(() -> ShadowToast.shownToastCount() == 3));
        // All three failures show the same network-error text, so only the latest toast is
        // compared.
        assertEquals(app().getString(com.calririx.vicloth2.R.string.network_error), ShadowToast.getTextOfLatestToast());
        // The waiting dialog must be closed after the failed requests.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
