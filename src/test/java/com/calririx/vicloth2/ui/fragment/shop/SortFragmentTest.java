/*
 * Robolectric test for the shop's sort page: a ViewPager of gender pages, each a RecyclerView of
 * cloth images tagged with their ClothAPI. Clicking an image branches on the stored gender and the
 * cloth. With no gender the user is sent to choose a role, a cloth not matching the gender is
 * refused with a toast, a cloth that can be tried on opens Dress2Activity, and c2 opens the trade
 * library's detail page for its item.
 */
package com.calririx.vicloth2.ui.fragment.shop;

import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.find;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.activity.shop.Dress2Activity;
import com.calririx.vicloth2.ui.activity.shop.ShopFixture;
import com.calririx.vicloth2.ui.activity.shop.ShopHomeActivity;
import com.calririx.vicloth2.ui.login.CreateRoleGuideActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SortFragmentTest {

    /** The page's item image whose cloth has the id, or null. */
    private static View item(ViewPager pager, String clothId) {
        // Searches every page the pager has attached, not just the current one; pages or rows not
        // yet laid out are missed, so callers poll with until().
        for (int p = 0; p < pager.getChildCount(); p++) {
            RecyclerView page = find(pager.getChildAt(p), RecyclerView.class, 0);
            for (int i = 0; i < page.getChildCount(); i++) {
                View image = find(page.getChildAt(i), SimpleDraweeView.class, 0);
                // Each item image carries its ClothAPI as the view tag; this cast fails if a tag
                // of another type is set.
                if (clothId.equals(((ClothAPI) image.getTag()).getClothId())) {
                    return image;
                }
            }
        }
        return null;
    }

    @Test
    public void genderPagesListClothesToTryOnOrBuy() {
        ShopFixture.user(true, "1001");
        // 还没选性别时打开分类
        BasicInfoPreference.getInstance(ShopFixture.app()).setGender("");
        ActivityController<ShopHomeActivity> controller = Robolectric.buildActivity(ShopHomeActivity.class, ShopHomeActivity.newIntent()).setup();
        ShopHomeActivity activity = controller.get();
        activity.findViewById(R.id.sort).performClick();
        // The fragment's view exists only after the click's transaction commits, so until() polls
        // for it before the pager is looked up.
        assertTrue(until(() -> activity.getSupportFragmentManager().findFragmentByTag("shopSort").getView() != null));
        ViewPager pager = find(activity.getSupportFragmentManager().findFragmentByTag("shopSort").getView(), ViewPager.class, 0);
        assertEquals("女装", pager.getAdapter().getPageTitle(0));
        // Items are bound asynchronously; waits until c3, c4 and c1 have all been laid out.
        assertTrue(until(() -> item(pager, "c3") != null && item(pager, "c4") != null && item(pager, "c1") != null));

        item(pager, "c1").performClick();
        // With the empty gender set above, clicking c1 sends the user to choose a role.
        assertEquals(CreateRoleGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        BasicInfoPreference.getInstance(ShopFixture.app()).setGender("male");
        // A full stop/restart/resume cycle lets the activity pick up the newly stored gender; the
        // pager reference still works afterwards, so the same views are clicked.
        controller.pause().stop().restart().start().resume();

        item(pager, "c3").performClick();
        // With gender male, c3 is refused with this toast.
        assertEquals("请选择与您性别相符的衣服", ShadowToast.getTextOfLatestToast());
        item(pager, "c1").performClick();
        Intent tryOn = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dress2Activity.class.getName(), tryOn.getComponent().getClassName());
        // c2 不能试穿: 去淘宝的第一个商品
        item(pager, "c2").performClick();
        // The trade page is opened asynchronously, so the test polls until the trade library
        // records one, then checks it is a detail page for the expected item id.
        assertTrue(until(() -> AlibcTrade.getLastPage() != null));
        assertEquals("520000000002", ((AlibcDetailPage) AlibcTrade.getLastPage()).getItemId());
    }
}
