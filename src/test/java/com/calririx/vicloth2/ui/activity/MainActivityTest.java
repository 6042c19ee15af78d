/*
 * Drives MainActivity under Robolectric against the backend inherited from GalleryTestBase,
 * checking which role the gallery renders and which screens its buttons start. Each test builds a
 * fresh activity and uses await until the asynchronous render fills the ViewPager. It then clicks
 * views and inspects either the Intent recorded by the shadow activity or the role id cached in
 * UserInfoPreferrence. The preference singletons keep their values across activities within a
 * test, which is how a second MainActivity ends up showing the role picked in the first.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GalleryTestBase {

    private MainActivity start() {
        // The gender is set before the activity is built, so the default role chosen on startup is
        // the male one.
        BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).setGender("male");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The render arrives asynchronously, so the adapter count is polled rather than read once.
        // Three pages is what the default male role renders to here, and the helper returns only
        // after that, so callers never work on a half-filled pager.
        await(() -> pager.getAdapter().getCount() == 3);
        return main;
    }

    private Intent click(MainActivity main, int id) {
        // getNextStartedActivity also removes the Intent it returns, so successive calls each see
        // only the activity started by their own click.
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void rendersTheDefaultRoleAndItsButtonsOpenTheScreens() {
        MainActivity main = start();
        // Startup caches the default role id, and the link and printer buttons then pass it on as
        // the roleId extra.
        assertEquals("10055", UserInfoPreferrence.getInstance(main).getRoleIdCache());

        Intent show = click(main, R.id.link);
        assertEquals(ViclothShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("10055", show.getStringExtra("roleId"));
        assertEquals("male", show.getStringExtra("gender"));
        Intent sort = click(main, R.id.cloth);
        assertEquals(SortActivity.class.getName(), sort.getComponent().getClassName());
        // Only the presence of the bitmap extra handed to SortActivity is checked, not its pixels.
        assertNotNull(sort.getParcelableExtra("bitmap"));
        Intent printer = click(main, R.id.printer);
        assertEquals(PrinterActivity.class.getName(), printer.getComponent().getClassName());
        assertEquals("6", printer.getStringExtra("motion"));
        assertEquals("10055", printer.getStringExtra("roleId"));
        //画廊不给zip: 全息页提示后关闭
        PrinterActivity turnaround = Robolectric.buildActivity(PrinterActivity.class, printer).setup().get();
        assertEquals("暂无全息试穿", ShadowToast.getTextOfLatestToast());
        assertTrue(turnaround.isFinishing());
        assertEquals(PumkinActivity.class.getName(), click(main, R.id.pumkin).getComponent().getClassName());
        assertEquals(QRCodeActivity.class.getName(), click(main, R.id.scan).getComponent().getClassName());
    }

    @Test
    public void searchShowsTheBlurredGridAndATapRendersThatRole() {
        MainActivity main = start();
        View overlay = main.findViewById(R.id.search_layout);
        RecyclerView results = main.findViewById(R.id.search_recycler);
        EditText search = main.findViewById(R.id.search);
        search.setText("office");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sending the IME action runs the search. The overlay must be visible and hold its single
        // result before the test taps it.
        await(() -> count(results) == 1 && overlay.getVisibility() == View.VISIBLE);
        // A non-null background is taken as the sign that the overlay received its blurred
        // backdrop.
        assertNotNull(overlay.getBackground());

        item(results, 0, R.id.image).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Tapping the result renders that role: the pager drops from three pages to one and the
        // overlay is hidden again.
        await(() -> pager.getAdapter().getCount() == 1 && overlay.getVisibility() == View.GONE);
        // The tapped role's id replaces the cached default, so a freshly built MainActivity
        // renders it too.
        assertEquals("20046", UserInfoPreferrence.getInstance(main).getRoleIdCache());
        //再次打开画廊: 还是选中的女士角色
        ViewPager again = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.view_pager);
        // One page rather than three shows that the new activity used the cached role and not the
        // male default.
        await(() -> again.getAdapter().getCount() == 1);

        // The first activity is still live, and a query with no matches empties the grid while
        // keeping the overlay shown.
        search.setText("nothing");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> count(results) == 0 && overlay.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theShippedCatalogueRendersBothDefaultRoles() {
        backend.reset();
        for (String gender : new String[]{"male", "female"}) {
            BasicInfoPreference.getInstance(RuntimeEnvironment.getApplication()).setGender(gender);
            // Clearing the cached role id makes startup fall back to the default role for the
            // gender just set. Any page count above zero passes for either gender.
            UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication()).setRoleIdCache("");
            ViewPager pager = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.view_pager);
            await(() -> pager.getAdapter().getCount() > 0);
        }
    }

    @Test
    public void hairChoiceRendersTheRoleWithThatHair() {
        MainActivity main = start();
        main.findViewById(R.id.hair).performClick();
        // The hair list lives in the latest dialog and is filled asynchronously, so its single row
        // is awaited before it is tapped.
        RecyclerView hairs = ShadowDialog.getLatestDialog().findViewById(R.id.vicloth_pie_hair_dailog_page_recycler_view);
        await(() -> count(hairs) == 1);
        item(hairs, 0, R.id.vicloth_pie_hair_item).performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Two pages marks the re-render with the chosen hair, distinct from the three pages of the
        // default render.
        await(() -> pager.getAdapter().getCount() == 2);
    }

    @Test
    public void anUnknownCachedRoleClosesTheWaitAndShowsNothing() {
        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        user.setRoleIdCache("99999");
        user.setGenderCache("male");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait dialog is closed even though the role is unknown. The test waits until a latest
        // dialog exists and is no longer showing.
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The unknown id stays cached and is not replaced by a default role.
        assertEquals("99999", user.getRoleIdCache());
        main.findViewById(R.id.printer).performClick();   // no render yet: nothing to turn around
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
