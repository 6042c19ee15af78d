/*
 * Checks the goods tab (1) of the Unity home against the test backend. The first test adds one
 * male and one female cloth to the catalogue. It switches the category list by gender, opens a
 * category detail (8), uses its side drawer to change gender and category, and opens a cloth in
 * try-on (5). The second test uses the backend's own catalogue: a cloth opens try-on, back returns
 * to goods, and a brand opens the brand page (7). Items are found by their view tags, ClothV2API
 * or BrandV2API, and the try-on scene name is the asset base URL followed by the cloth's asset.
 */
package com.calririx.vicloth2.unity.fragment;

import static com.calririx.vicloth2.unity.HomeScreen.clickTagged;
import static com.calririx.vicloth2.unity.HomeScreen.clickText;
import static com.calririx.vicloth2.unity.HomeScreen.shown;
import static com.calririx.vicloth2.unity.HomeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.domain.v2.BrandV2API;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.component.UnityGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * The goods tab (1): categories by gender lead to the category detail (8); brands with their
 * clothes lead to the brand page (7) and the try-on (5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UnityGoodsPageFragmentTest {

    /**
     * Starts a fresh home and opens the goods tab. Callers start the backend and fill its
     * catalogue first, so the tab loads their data.
     */
    private static UnityHomeActivity goodsTab() {
        UnityHomeActivity home = HomeScreen.start();
        home.findViewById(R.id.sort).performClick();
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityGoodsPageFragment));
        return home;
    }

    @Test
    public void categoryOpensItsClothesAndTheDrawerSwitchesCategory() {
        BackendServer backend = TestSupport.backend();
        // Two catalogue entries that differ in gender, category id, asset and name, so each filter
        // step can be seen in the text shown.
        backend.putCatalogue("clothV2", "{\"sortId\": \"201\", \"gender\": \"male\", \"asset\": \"m9.unity3d\", \"url\": \"/m9.png\", \"content\": \"亚麻衬衫\", \"brandName\": \"Pumpkin\"}");
        backend.putCatalogue("clothV2", "{\"sortId\": \"103\", \"gender\": \"female\", \"asset\": \"f9.unity3d\", \"url\": \"/f9.png\", \"content\": \"百褶裙\", \"brandName\": \"Lily\"}");
        UnityHomeActivity home = goodsTab();
        View goods = shown(home).getView();
        // The dress category shows under the starting gender and disappears after switching to
        // male.
        assertTrue(TestSupport.waitFor(() -> texts(goods).contains("裙装")));
        clickText(goods, home.getString(R.string.gender_male));
        assertTrue(TestSupport.waitFor(() -> !texts(goods).contains("裙装")));
        clickText(goods, "上衣");
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityGoodsSortDetailFragment));
        View detail = shown(home).getView();
        assertTrue(TestSupport.waitFor(() -> texts(detail).contains("亚麻衬衫")));
        // The detail page shows the male shirt together with its own category title.
        assertTrue(texts(detail).contains("上衣"));

        //侧栏: 性别 -> 女装 -> 裙装
        clickText(detail, "性别");
        // The drawer has to finish opening before the female option counts as shown and can be
        // clicked.
        HomeScreen.slide(detail);
        clickText(detail, home.getString(R.string.gender_female));
        assertTrue(TestSupport.waitFor(() -> texts(detail).contains("裙装")));
        clickText(detail, "裙装");
        assertTrue(TestSupport.waitFor(() -> texts(detail).contains("百褶裙") && !texts(detail).contains("亚麻衬衫")));
        // The chosen category's id, 103, is kept in UnityGlobal.
        assertEquals("103", UnityGlobal.getInstance().getSortId());

        // Cloth items carry their ClothV2API as the view tag, so the skirt is clicked by its
        // content.
        clickTagged(detail, t -> t instanceof ClothV2API && "百褶裙".equals(((ClothV2API) t).getContent()));
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        // The scene name is the asset base URL followed by the entry's asset, here f9.unity3d.
        assertEquals(home.getString(R.string.cloth_asset_url) + "f9.unity3d", UnityGlobal.getInstance().getSenceName());
    }

    @Test
    public void brandOpensBrandPageAndClothOpensTryOn() {
        TestSupport.backend();
        UnityHomeActivity home = goodsTab();
        View goods = shown(home).getView();
        // Waits until cloth items from the backend's own catalogue appear, because this test adds
        // none.
        assertTrue(TestSupport.waitFor(() -> !HomeScreen.views(goods, v -> v.getTag() instanceof ClothV2API).isEmpty()));
        clickTagged(goods, t -> t instanceof ClothV2API && "连衣裙".equals(((ClothV2API) t).getContent()));
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        // The asset c3.unity3d comes from the backend's catalogue entry for this cloth.
        assertEquals(home.getString(R.string.cloth_asset_url) + "c3.unity3d", UnityGlobal.getInstance().getSenceName());
        home.onBackPressed();
        // goods still refers to the view found before, so the clicks that follow rely on the goods
        // fragment being shown again with that same view.
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityGoodsPageFragment));

        // Brand items carry their BrandV2API as the tag, and the brand is picked by its logo path.
        clickTagged(goods, t -> t instanceof BrandV2API && ((BrandV2API) t).getLogo().endsWith("b1_logo.png"));
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityBrandPageFragment));
        assertTrue(UnityGlobal.getInstance().getBrand().getLogo().endsWith("b1_logo.png"));
        // Opening the brand page replaces the fragment without finishing the activity.
        assertFalse(home.isFinishing());
    }
}
