/*
 * Starts SortActivity with a small bitmap extra and checks its category pages and search fragment
 * against the inherited test backend. Both flows end with a tapped role that makes the activity
 * start MainActivity with role 10055, gender male and three photo URLs, which assertRenderOf10055
 * checks. The first test then delivers that Intent to a running MainActivity. The search test also
 * covers the history kept in BasicInfoPreference, stored as words each followed by a semicolon.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.fragment.ViclothPageFragment;
import com.calririx.vicloth2.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SortActivityTest extends GalleryTestBase {

    private SortActivity start() {
        Intent intent = SortActivity.newIntent();
        // A blank 8 by 8 bitmap is enough to supply the bitmap extra.
        intent.putExtra("bitmap", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return Robolectric.buildActivity(SortActivity.class, intent).setup().get();
    }

    private static void assertRenderOf10055(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10055", intent.getStringExtra("roleId"));
        assertEquals("male", intent.getStringExtra("gender"));
        // Three URLs, the same count MainActivity shows after receiving this Intent.
        assertEquals(3, intent.getStringArrayExtra("url").length);
    }

    @Test
    public void categoryPageTapRendersTheRoleAndMainActivityShowsIt() {
        SortActivity sort = start();
        ViewPager pages = sort.findViewById(R.id.view_pager);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("休闲", pages.getAdapter().getPageTitle(0));
        // The first top-level fragment holds the category pages as child fragments. The page is
        // chosen by its subject argument rather than by position in the child list.
        Fragment category = sort.getSupportFragmentManager().getFragments().get(0);
        ViclothPageFragment page = null;
        for (Fragment f : category.getChildFragmentManager().getFragments()) {
            if ("休闲".equals(f.getArguments().getString("subject"))) page = (ViclothPageFragment) f;
        }
        RecyclerView grid = page.getView().findViewById(R.id.recycler);
        // The first category lists two roles, and the first one's label is checked.
        await(() -> count(grid) == 2);
        assertEquals("运动休闲", ((TextView) item(grid, 0, R.id.role)).getText().toString());

        item(grid, 1, R.id.image).performClick();      // disabled role: nothing happens
        item(grid, 0, R.id.image).performClick();
        Intent[] opened = new Intent[1];
        // The start follows an asynchronous render. A one-element array lets the lambda keep the
        // first non-null Intent, since a lambda cannot assign a local variable.
        await(() -> (opened[0] = shadowOf(sort).getNextStartedActivity()) != null);
        assertRenderOf10055(opened[0]);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager photos = main.get().findViewById(R.id.view_pager);
        await(() -> photos.getAdapter().getCount() == 1);   // the default female role 20046
        // newIntent delivers the render Intent to the running activity, and its three URLs must
        // show at once, with no wait.
        main.newIntent(opened[0]);
        assertEquals(3, photos.getAdapter().getCount());
    }

    @Test
    public void searchFragmentKeepsTheHistoryAndRendersTheTappedResult() {
        BasicInfoPreference prefs = BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication());
        // History is stored with each word followed by a semicolon, so this is one entry, office.
        prefs.setSearchHistory("office;");
        SortActivity sort = start();
        View header = (View) sort.findViewById(R.id.search).getParent();
        sort.findViewById(R.id.search).performClick();
        // Tapping search replaces the header with the search fragment. et_search is found only
        // once that fragment's view is attached.
        await(() -> sort.findViewById(R.id.et_search) != null && header.getVisibility() == View.GONE);
        FlowLayout history = sort.findViewById(R.id.flow_layout);
        View historyRoot = (View) history.getParent();
        assertEquals("office", ((TextView) history.getChildAt(0)).getText().toString());

        EditText search = sort.findViewById(R.id.et_search);
        search.setText("sport");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The new word is appended to the history synchronously when the search is sent.
        assertEquals("office;sport;", prefs.getSearchHistory());
        RecyclerView results = sort.findViewById(R.id.recycler);
        // Results replace the history panel: two hits and the history hidden.
        await(() -> count(results) == 2 && historyRoot.getVisibility() == View.GONE);
        item(results, 1, R.id.image).performClick();
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(sort).getNextStartedActivity()) != null);
        assertRenderOf10055(opened[0]);

        sort.findViewById(R.id.rubbish).performClick();
        assertEquals("", prefs.getSearchHistory());
        // The rubbish view clears both the stored history and the chips in the flow layout.
        assertEquals(0, history.getChildCount());
        search.setText("nothing");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A search with no results brings the history panel back.
        await(() -> count(results) == 0 && historyRoot.getVisibility() == View.VISIBLE);

        // Back removes the search fragment: the header returns and et_search is no longer in the
        // hierarchy.
        sort.onBackPressed();
        await(() -> header.getVisibility() == View.VISIBLE);
        assertNull(sort.findViewById(R.id.et_search));
    }
}
