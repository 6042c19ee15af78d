/*
 * Checks that the style list on the home tab and the standalone style activity both show only the
 * clothes of the chosen style. The first test reuses the style page's view after going back, which
 * relies on the fragment being kept and refilled when a different style is chosen; the second
 * builds UnityStyleActivity directly from an intent carrying styleId and styleName.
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
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.unity.HomeScreen;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.activity.UnityStyleActivity;
import com.calririx.vicloth2.unity.component.UnityGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Styles: the home tab's style list opens the style page (6) with the style's clothes; the style
 * activity shows the style it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UnityStylePageFragmentTest {

    @Test
    public void styleListOpensStylePageWithItsClothes() {
        TestSupport.backend();
        UnityHomeActivity home = HomeScreen.start();
        View page = shown(home).getView();
        // Clicks the style by its visible name on the home tab.
        clickText(page, "休闲");
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityStylePageFragment));
        View style = shown(home).getView();
        assertTrue(TestSupport.waitFor(() -> texts(style).contains("白衬衫") && texts(style).contains("T恤")));
        assertTrue(texts(style).contains("休闲"));
        // A cloth of another style must stay out of the list.
        assertFalse(texts(style).contains("连衣裙"));
        clickTagged(style, t -> t instanceof ClothV2API && "白衬衫".equals(((ClothV2API) t).getContent()));
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof Unity3dDressFragment));
        assertEquals(home.getString(R.string.cloth_asset_url) + "c1.unity3d", UnityGlobal.getInstance().getSenceName());
        home.onBackPressed();
        // Back from the dress fragment returns to the style page, not straight to home.
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityStylePageFragment));
        // Uses the style page's own back text to return home.
        clickText(style, "返回");
        assertTrue(TestSupport.waitFor(() -> shown(home) instanceof UnityHomeFragment));

        //另一个风格: 缓存的风格页换成它的衣服
        clickText(page, "通勤");
        // Checks the same view object as before, so it passes only if the cached page is refilled
        // with the new style's clothes.
        assertTrue(TestSupport.waitFor(() -> texts(style).contains("连衣裙") && !texts(style).contains("白衬衫")));
    }

    @Test
    public void styleActivityShowsItsStyleAndGoesBack() {
        TestSupport.backend();
        HomeScreen.reset();
        // The style is given only through the intent extras, so this page gets its id and name
        // from there.
        UnityStyleActivity activity = Robolectric.buildActivity(UnityStyleActivity.class,
                UnityStyleActivity.newIntent().putExtra("styleId", "s2").putExtra("styleName", "通勤")).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(TestSupport.waitFor(() -> texts(content).contains("连衣裙")));
        assertTrue(texts(content).contains("通勤"));
        assertFalse(texts(content).contains("白衬衫"));
        clickText(content, "返回");
        // The back text finishes the activity rather than moving to another fragment.
        assertTrue(activity.isFinishing());
    }
}
