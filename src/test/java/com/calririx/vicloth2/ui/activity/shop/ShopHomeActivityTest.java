/*
 * Tests ShopHomeActivity, whose home, sort and my tabs are fragments tagged shopHome, shopSort and
 * shopMy. The logged-in test waits for the today and hot lists, checks the first-run guide, then
 * clicks through to try-on, brand and banner pages and the other tabs. The logged-out test shows
 * that try-on and customer service send the user to login while the scanner does not. After login
 * data is filled in and the activity goes through pause to resume, try-on opens Dress2Activity.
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
import android.view.View;

import com.alibaba.mobileim.YWIMKit;
import com.calririx.vicloth2.databinding.FragmentShopHomeBinding;
import com.calririx.vicloth2.domain.BannerAPI;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.activity.QRCodeActivity;
import com.calririx.vicloth2.ui.fragment.PumpkinFragment;
import com.calririx.vicloth2.ui.fragment.shop.SortFragment;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest {

    static ShopHomeActivity start() {
        return Robolectric.buildActivity(ShopHomeActivity.class, ShopHomeActivity.newIntent()).setup().get();
    }

    /**
     * The home fragment's root view is data-bound, so its binding exposes the today and hot lists,
     * the banner and the root layout.
     */
    static FragmentShopHomeBinding home(ShopHomeActivity activity) {
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("shopHome").getView());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next launch in
     * order.
     */
    private static String started(ShadowActivity activity) {
        return activity.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeListsTodayAndHotClothesGuidesOnceAndOpensTryOnAndBrands() {
        ShopFixture.user(true, "1001");
        ShopHomeActivity activity = start();
        FragmentShopHomeBinding home = home(activity);
        // The test waits for two today picks and four hot entries before any click.
        assertTrue(until(() -> home.todyRecycler.getChildCount() == 2 && home.hotRecycler.getChildCount() == 4));
        // 首次进入: 引导层盖在今日推荐上, 之后不再出现
        assertTrue(until(() -> home.root.getChildCount() == 2));
        // isFirst is false once the guide has shown, which keeps it from coming back.
        assertFalse(BasicInfoPreference.getInstance(app()).isFirst());

        ShadowActivity shadow = shadowOf(activity);
        // A today pick opens Dress2Activity with that cloth, c1.
        find(home.todyRecycler.getChildAt(0), SimpleDraweeView.class, 0).performClick();
        Intent tryOn = shadow.getNextStartedActivity();
        assertEquals(Dress2Activity.class.getName(), tryOn.getComponent().getClassName());
        assertEquals("c1", ((ClothAPI) tryOn.getParcelableExtra("cloth")).getClothId());

        // The hot list mixes entries. Child 0 opens its brand page, child 1 opens try-on for c1,
        // and child 3 only raises the toast asking for clothes that match the user's gender.
        find(home.hotRecycler.getChildAt(0), SimpleDraweeView.class, 0).performClick();
        Intent brand = shadow.getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("b1", brand.getStringExtra("brandId"));
        find(home.hotRecycler.getChildAt(1), SimpleDraweeView.class, 0).performClick();
        assertEquals("c1", ((ClothAPI) shadow.getNextStartedActivity().getParcelableExtra("cloth")).getClothId());
        find(home.hotRecycler.getChildAt(3), SimpleDraweeView.class, 0).performClick();
        assertEquals("请选择与您性别相符的衣服", ShadowToast.getTextOfLatestToast());

        // The banner view keeps its BannerAPI as its tag, so the expected brand id is read from
        // there.
        View banner = find(home.banner, SimpleDraweeView.class, 0);
        banner.performClick();
        assertEquals(((BannerAPI) banner.getTag()).getBrandId(), shadow.getNextStartedActivity().getStringExtra("brandId"));

        // Switching tabs replaces fragments later, so each tag is polled until its fragment is in
        // place.
        activity.findViewById(com.calririx.vicloth2.R.id.sort).performClick();
        assertTrue(until(() -> activity.getSupportFragmentManager().findFragmentByTag("shopSort") instanceof SortFragment));
        activity.findViewById(com.calririx.vicloth2.R.id.my).performClick();
        assertTrue(until(() -> activity.getSupportFragmentManager().findFragmentByTag("shopMy") instanceof PumpkinFragment));
    }

    @Test
    public void scanServiceAndTryOnAskForLoginFirst() {
        // Logged out, with no gender, face or body flags, and an empty hair id.
        ShopFixture.user(false, "");
        ActivityController<ShopHomeActivity> controller = Robolectric.buildActivity(ShopHomeActivity.class, ShopHomeActivity.newIntent()).setup();
        ShopHomeActivity activity = controller.get();
        FragmentShopHomeBinding home = home(activity);
        assertTrue(until(() -> home.todyRecycler.getChildCount() == 2));
        ShadowActivity shadow = shadowOf(activity);

        find(home.todyRecycler.getChildAt(0), SimpleDraweeView.class, 0).performClick();
        assertEquals(LoginActivity.class.getName(), started(shadow));
        // On the home root, ImageView 1 is customer service and ImageView 0 is the scanner; only
        // service asks for login.
        find(home.root, android.widget.ImageView.class, 1).performClick();
        assertEquals(LoginActivity.class.getName(), started(shadow));
        find(home.root, android.widget.ImageView.class, 0).performClick();
        assertEquals(QRCodeActivity.class.getName(), started(shadow));

        com.calririx.vicloth2.prefs.UserInfoPreferrence.getInstance(app()).setLogion(true);
        // Once logged in, service opens the chat screen.
        find(home.root, android.widget.ImageView.class, 1).performClick();
        assertEquals(YWIMKit.ACTION_CHATTING, shadow.getNextStartedActivity().getAction());

        // 登录时选了性别, 拍了脸、填了身体数据, 回到首页: 能去试穿
        com.calririx.vicloth2.prefs.UserInfoPreferrence.getInstance(app()).setFaceFlag();
        com.calririx.vicloth2.prefs.UserInfoPreferrence.getInstance(app()).setBodyFlag();
        BasicInfoPreference.getInstance(app()).setGender("male");
        // The activity goes from pause through resume, as when returning from another screen,
        // before the same try-on click now reaches Dress2Activity.
        controller.pause().stop().restart().start().resume();
        find(home.todyRecycler.getChildAt(0), SimpleDraweeView.class, 0).performClick();
        assertEquals(Dress2Activity.class.getName(), started(shadow));
    }
}
