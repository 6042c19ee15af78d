/*
 * Covers ViclothShowActivity, the detail screen for a role. It checks the photo pager and footer
 * counter, the DragImageActivity viewer it opens, the similar-roles grid, the collect button and
 * the error path for an unknown role. start() opens role 10055 for male and waits for two photos.
 * collectIcon and root reach the collect button by child position and read the resource its icon
 * was created from. Login state set in UserInfoPreferrence stays in place for later start() calls
 * within the same test.
 */
package com.calririx.vicloth2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViclothShowActivityTest extends GalleryTestBase {

    private ViclothShowActivity start() {
        Intent intent = ViclothShowActivity.newIntent();
        intent.putExtra("roleId", "10055");
        intent.putExtra("gender", "male");
        ViclothShowActivity show = Robolectric.buildActivity(ViclothShowActivity.class, intent).setup().get();
        ViewPager pager = show.findViewById(R.id.view_pager);
        // Two pages is the photo count for role 10055 on this backend, so callers see a filled
        // pager.
        await(() -> pager.getAdapter().getCount() == 2);
        return show;
    }

    private static int collectIcon(ViclothShowActivity show) {
        // The collect control is the first child of the root's third child, and its first child is
        // the icon ImageView.
        ViewGroup collect = (ViewGroup) ((ViewGroup) root(show).getChildAt(2)).getChildAt(0);
        // The shadow reports which drawable resource the icon came from, so the collected state is
        // compared by resource id.
        return shadowOf(((ImageView) collect.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static ViewGroup root(ViclothShowActivity show) {
        // The content frame's first child is the root of the activity's layout.
        return (ViewGroup) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void detailShowsThePhotosSimilarRolesAndOpensTheViewer() {
        ViclothShowActivity show = start();
        TextView title = (TextView) ((ViewGroup) show.findViewById(R.id.title_bar)).getChildAt(1);
        TextView footer = (TextView) ((ViewGroup) show.findViewById(R.id.view_pager_root)).getChildAt(1);
        ViewPager pager = show.findViewById(R.id.view_pager);
        // The footer shows the current page, counting from one, over the page count: 1/2 at the
        // start and 2/2 after moving to index 1.
        await(() -> "运动休闲".equals(title.getText().toString()) && "1/2".equals(footer.getText().toString()));
        assertEquals(R.drawable.ic_collection_no, collectIcon(show));
        pager.setCurrentItem(1);
        await(() -> "2/2".equals(footer.getText().toString()));

        // Tapping the photo in the pager's first child opens the viewer with both photo URLs in
        // order.
        pager.getChildAt(0).findViewById(R.id.show).performClick();
        Intent viewer = shadowOf(show).getNextStartedActivity();
        assertEquals(DragImageActivity.class.getName(), viewer.getComponent().getClassName());
        String[] urls = viewer.getStringArrayExtra("url");
        assertTrue(urls.length == 2 && urls[0].endsWith("/Vicloth/10055_1.png") && urls[1].endsWith("/Vicloth/10055_2.png"));
        // The viewer is built from that Intent and keeps its own page counter in the same form.
        DragImageActivity photos = Robolectric.buildActivity(DragImageActivity.class, viewer).setup().get();
        ViewPager zoomable = photos.findViewById(R.id.view_pager);
        TextView page = photos.findViewById(R.id.footer);
        assertEquals(2, zoomable.getAdapter().getCount());
        await(() -> "1/2".equals(page.getText().toString()));
        zoomable.setCurrentItem(1);
        await(() -> "2/2".equals(page.getText().toString()));

        RecyclerView similar = show.findViewById(R.id.recycler);
        await(() -> count(similar) == 2);
        // Tapping the second similar role starts MainActivity with that role's render, checked by
        // role id and three URLs.
        item(similar, 1, R.id.image).performClick();
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(show).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("10055", opened[0].getStringExtra("roleId"));
        assertEquals(3, opened[0].getStringArrayExtra("url").length);
    }

    @Test
    public void collectAsksForLoginThenKeepsTheRoleCollected() {
        ViclothShowActivity show = start();
        ViewGroup collect = (ViewGroup) ((ViewGroup) root(show).getChildAt(2)).getChildAt(0);
        collect.performClick();
        // Without a login, collect only starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());

        UserInfoPreferrence user = UserInfoPreferrence.getInstance(RuntimeEnvironment.getApplication());
        user.setUuid("nobody");   // the server refuses: the icon goes back
        user.setLogion(true);
        // A fresh screen is started so it reads the login state just set.
        ViclothShowActivity refused = start();
        ((ViewGroup) ((ViewGroup) root(refused).getChildAt(2)).getChildAt(0)).performClick();
        // The refusal arrives after the request, so the toast and the icon's return to
        // not-collected are awaited together.
        await(() -> refused.getString(R.string.collect_failed).equals(ShadowToast.getTextOfLatestToast())
                && collectIcon(refused) == R.drawable.ic_collection_no);

        // A registered uuid is accepted, so the icon switches to collected.
        user.setUuid(backend.registerUser("13800000009", "secret"));
        ViclothShowActivity loggedIn = start();
        ViewGroup collect2 = (ViewGroup) ((ViewGroup) root(loggedIn).getChildAt(2)).getChildAt(0);
        collect2.performClick();
        await(() -> collectIcon(loggedIn) == R.drawable.ic_collection_yes);
        await(() -> collectIcon(start()) == R.drawable.ic_collection_yes);   // kept on the backend
    }

    @Test
    public void aRoleTheServerLacksEndsTheWaitAndTellsTheUser() {
        Intent intent = ViclothShowActivity.newIntent().putExtra("roleId", "99999").putExtra("gender", "male");
        ViclothShowActivity show = Robolectric.buildActivity(ViclothShowActivity.class, intent).setup().get();
        // The root view becomes visible once the failed load ends the wait, and only then is the
        // network-error toast checked.
        await(() -> root(show).getVisibility() == View.VISIBLE);
        assertEquals(show.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
