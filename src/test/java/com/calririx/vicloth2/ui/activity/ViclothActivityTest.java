/*
 * Exercises ViclothActivity's subject and gender filters and the SearchActivity it opens, against
 * the inherited test backend. Each filter change re-queries asynchronously, so every change is
 * followed by an await on the grid's item count. Tapping a role shows a dialog rather than
 * starting an activity. The search test seeds BasicInfoPreference history, searches by tapping a
 * history chip and by typing, then clears the history with the rubbish view.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViclothActivityTest extends GalleryTestBase {

    @Test
    public void subjectFilterFillsTheGridAndSearchOpensTheSearchScreen() {
        ViclothActivity gallery = Robolectric.buildActivity(ViclothActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recycler);
        // The default selection lists two roles.
        await(() -> count(grid) == 2);
        assertEquals("旧款运动", ((TextView) item(grid, 0, R.id.role)).getText().toString());

        RadioGroup subjects = gallery.findViewById(R.id.subject);
        ((RadioButton) subjects.getChildAt(1)).setChecked(true);
        await(() -> count(grid) == 1);
        assertEquals("通勤", ((TextView) item(grid, 0, R.id.role)).getText().toString());
        ((RadioButton) gallery.findViewById(R.id.male)).setChecked(true);   // 通勤 is a woman's look
        await(() -> count(grid) == 0);
        ((RadioButton) gallery.findViewById(R.id.female)).setChecked(true);
        // Switching back to female brings that role back.
        await(() -> count(grid) == 1);
        item(grid, 0, R.id.image).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The search button is reached by position: the second child of the title bar, which is
        // the first child of the activity's root layout.
        ViewGroup bar = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.activity_vicloth)).getChildAt(0);
        bar.getChildAt(1).performClick();
        Intent search = shadowOf(gallery).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void searchScreenSearchesFromHistoryAndKeepsNewWords() {
        BasicInfoPreference prefs = BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSearchHistory("office;");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowLayout history = screen.findViewById(R.id.flow_layout);
        RecyclerView results = screen.findViewById(R.id.recycler);
        // Tapping a history chip fills the search field with that word and runs the search.
        history.getChildAt(0).performClick();
        await(() -> count(results) == 1);
        EditText search = screen.findViewById(R.id.et_search);
        assertEquals("office", search.getText().toString());

        search.setText("sport");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> count(results) == 2);
        // A typed word is appended after the existing entry, each followed by a semicolon.
        assertEquals("office;sport;", prefs.getSearchHistory());
        item(results, 1, R.id.image).performClick();   // doItemClick is empty here
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.rubbish).performClick();
        assertEquals("", prefs.getSearchHistory());
        // The rubbish view empties both the stored history and the chips.
        assertTrue(history.getChildCount() == 0);
    }
}
