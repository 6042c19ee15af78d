/*
 * Opens the brand page for brand b1 as a logged-in user and checks its list. The first row names
 * the brand. Tapping the second row's picture starts a try-on that carries cloth c1. Tapping the
 * third row's picture only raises the toast saying the item can't be tried on yet.
 */
package com.calririx.vicloth2.ui.activity.shop;

import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.find;
import static com.calririx.vicloth2.ui.activity.shop.ShopFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calririx.vicloth2.domain.ClothAPI;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    @Test
    public void brandPageShowsTheBrandAndItsClothesToTryOn() {
        ShopFixture.user(true, "1001");
        Intent intent = BrandActivity.newIntent().putExtra("brandId", "b1");
        // setup() takes the activity through create, start and resume before any view is looked
        // up.
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, 0);
        assertTrue(until(() -> list.getChildCount() == 3));
        assertEquals("Pumpkin", find(list.getChildAt(0), TextView.class, 0).getText().toString());

        find(list.getChildAt(1), SimpleDraweeView.class, 0).performClick();
        // getNextStartedActivity hands back the intent queued by the click, and that intent
        // carries the cloth as a Parcelable extra.
        Intent tryOn = shadowOf(activity).getNextStartedActivity();
        assertEquals("c1", ((ClothAPI) tryOn.getParcelableExtra("cloth")).getClothId());
        find(list.getChildAt(2), SimpleDraweeView.class, 0).performClick();
        assertEquals("该商品暂不支持试穿", ShadowToast.getTextOfLatestToast());
    }
}
