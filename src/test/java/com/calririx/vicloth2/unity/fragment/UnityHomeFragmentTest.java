/*
 * Drives the home tab end to end under Robolectric on a tall 360dp-wide screen so that all
 * sections lay out at once. Each test calls TestSupport.backend(), starts UnityHomeActivity
 * through HomeScreen.start() and takes the view of the fragment shown there. Content loads
 * asynchronously, so every check on it goes through TestSupport.waitFor, which polls a condition
 * and returns whether it came true. Views are found by the type of their tag (BrandV2API,
 * ClothV2API, MixV2API) rather than by id, and the helpers below turn them into comparable sets of
 * names.
 */
package com.calririx.vicloth2.unity.fragment;

import static com.calririx.vicloth2.unity.HomeScreen.clickTagged;
import static com.calririx.vicloth2.unity.HomeScreen.shown;
import static com.calririx.vicloth2.unity.HomeScreen.texts;
import static com.calririx.vicloth2.unity.HomeScreen.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.domain.v2.BrandV2API;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.domain.v2.MixV2API;
import com.calririx.vicloth2.ui.activity.QRCodeActivity;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The home tab: recommended looks and the brand hub from the stand-in's catalogue, the gender switch,
 * scan and customer service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UnityHomeFragmentTest {

    //品牌页上看得到的品牌(横幅、新品牌、热门品牌)
    private static Set<String> brands(View page) {
        // Counts banner pages as well as the brand lists.
        return brands(page, true);
    }

    /**
     * Only views that are shown count, so brands on hidden or collapsed sections drop out; with
     * banner false, any view whose grandparent is the Banner is skipped.
     */
    private static Set<String> brands(View page, boolean banner) {
        Set<String> logos = new HashSet<>();
        for (View v : views(page, v -> v.isShown() && v.getTag() instanceof BrandV2API
                && (banner || !(v.getParent().getParent() instanceof Banner)))) {
            String logo = ((BrandV2API) v.getTag()).getLogo();
            // Keeps only the file name after the last slash, e.g. a logo ending in
            // "/brand/b1_logo.png" gives "b1_logo.png"; a logo with no slash gives -1 + 1 = 0 and
            // is kept whole.
            logos.add(logo.substring(logo.lastIndexOf('/') + 1));
        }
        // A set, so a brand shown in both the banner and a list counts once.
        return logos;
    }

    //新品牌下面那条的衣服
    private static Set<String> clothes(View page) {
        Set<String> names = new HashSet<>();
        // Collects the content text of every shown cloth-tagged view.
        for (View v : views(page, v -> v.isShown() && v.getTag() instanceof ClothV2API)) {
            names.add(((ClothV2API) v.getTag()).getContent());
        }
        return names;
    }

    /**
     * The first state shows both looks and both brands; one click narrows the page to the female
     * set, a second to the male set, and an empty catalogue then clears it.
     */
    @Test
    public void genderSwitchReloadsLooksAndBrands() {
        TestSupport.backend();
        UnityHomeActivity home = HomeScreen.start();
        View page = shown(home).getView();
        assertTrue(TestSupport.waitFor(() -> texts(page).contains("春日通勤") && texts(page).contains("约会穿搭")
                && brands(page).contains("b1_logo.png") && brands(page).contains("b2_logo.png")));
        //横幅马上显示第一张图, 不等翻页
        assertTrue(TestSupport.waitFor(() -> !views(page, v -> v.isShown() && v.getParent().getParent() instanceof Banner).isEmpty()));

        TextView gender = page.findViewById(R.id.gender);
        gender.performClick();
        assertEquals(home.getString(R.string.gender_female), gender.getText().toString());
        // Waits for the old items to disappear first, so the plain asserts after it run once the
        // reload has finished.
        assertTrue(TestSupport.waitFor(() -> !texts(page).contains("春日通勤") && !brands(page).contains("b1_logo.png")));
        assertTrue(texts(page).contains("约会穿搭"));
        assertTrue(brands(page).contains("b2_logo.png"));
        //新品牌还停在第2个(b3), 衣服换成它的
        assertTrue(TestSupport.waitFor(() -> clothes(page).equals(Collections.singleton("T恤"))));

        gender.performClick();
        assertEquals(home.getString(R.string.gender_male), gender.getText().toString());
        assertTrue(TestSupport.waitFor(() -> !texts(page).contains("约会穿搭") && !brands(page).contains("b2_logo.png")));
        assertTrue(texts(page).contains("春日通勤"));
        assertTrue(brands(page).contains("b1_logo.png"));

        //空的目录: 没有推荐, 没有新品牌和热门品牌(横幅停在原来的图片上)
        TestSupport.backend().loadCatalogue("{}");
        gender.performClick();
        // Uses brands(page, false) because the banner keeps its old pictures, so counting it would
        // never give an empty set.
        assertTrue(TestSupport.waitFor(() -> !texts(page).contains("春日通勤") && brands(page, false).isEmpty()));
        // Waited for separately, as the cloth strip can clear after the rest of the page.
        assertTrue(TestSupport.waitFor(() -> clothes(page).isEmpty()));
    }

    /**
     * The look must set the dress scene to the cloth asset URL plus "f1.unity3d"; back must return
     * to the home fragment each time.
     */
    @Test
    public void lookAndClothOpenTryOnBrandOpensBrandPage() {
        TestSupport.backend();
        UnityHomeActivity home = HomeScreen.start();
        View page = shown(home).getView();
        assertTrue(TestSupport.waitFor(() -> texts(page).contains("约会穿搭")));
        clickTagged(page, t -> t instanceof MixV2API && "约会穿搭".equals(((MixV2API) t).getContent()));
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        assertEquals(home.getString(R.string.cloth_asset_url) + "f1.unity3d", UnityGlobal.getInstance().getSenceName());
        home.onBackPressed();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityHomeFragment));

        //新品牌的衣服
        assertTrue(TestSupport.waitFor(() -> !views(page, v -> v.isShown() && v.getTag() instanceof ClothV2API).isEmpty()));
        clickTagged(page, t -> t instanceof ClothV2API);
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        // Only the prefix is checked, since the test does not pin down which cloth was clicked.
        assertTrue(UnityGlobal.getInstance().getSenceName().startsWith(home.getString(R.string.cloth_asset_url)));
        home.onBackPressed();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityHomeFragment));

        //品牌进入品牌页, 返回
        clickTagged(page, t -> t instanceof BrandV2API && ((BrandV2API) t).getLogo().endsWith("b2_logo.png"));
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityBrandPageFragment));
        // The brand page reads the brand chosen on the home tab from UnityGlobal.
        assertTrue(UnityGlobal.getInstance().getBrand().getLogo().endsWith("b2_logo.png"));
        // The brand page's own back text, not the system back, is what returns here.
        HomeScreen.clickText(shown(home).getView(), "返回");
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityHomeFragment));
    }

    /**
     * Neither screen replaces home, so the activity must not be finishing afterwards.
     */
    @Test
    public void scanAndCustomerServiceOpenTheirScreens() {
        TestSupport.backend();
        UnityHomeActivity home = HomeScreen.start();
        View page = shown(home).getView();
        HomeScreen.clickText(page, "扫一扫");
        // Robolectric's getNextStartedActivity hands back and consumes the next started intent, so
        // the call after the chat click sees only the chat intent.
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        HomeScreen.clickText(page, "客服");
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(YWIMKit.ACTION_CHATTING, chat.getAction());
        assertFalse(home.isFinishing());
    }
}
