package com.calririx.vicloth2.unity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.vicloth2.TestSupport;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.component.GenderChangeObserver;
import com.calririx.vicloth2.unity.component.UnityDataChangeobserver;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Helpers of the Unity home tests: start the home as LaunchActivity does, and read what it shows.
 */
public class HomeScreen {

    /** UnityHomeActivity as LaunchActivity opens it (tab 0). */
    public static UnityHomeActivity start() {
        reset();
        return start(UnityHomeActivity.newIntent());
    }

    /** Fresh preferences, and no observers left by an earlier test's screens. */
    public static void reset() {
        TestSupport.resetSingletons();
        // These observers are process-wide singletons; screens of an earlier test would otherwise
        // still receive gender and data changes.
        GenderChangeObserver.getInstance().deleteObservers();
        UnityDataChangeobserver.getInstance().deleteObservers();
    }

    public static UnityHomeActivity start(Intent intent) {
        UnityHomeActivity activity = Robolectric.buildActivity(UnityHomeActivity.class, intent).setup().get();
        // setup() can return before the home shows a fragment; wait until one is visible.
        TestSupport.waitFor(() -> shown(activity) != null);
        return activity;
    }

    /** The cached fragment the user sees (the others are hidden). */
    public static Fragment shown(FragmentActivity activity) {
        // Returns the first visible fragment, or null while none is shown yet, which start waits
        // out.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** Texts of the TextViews on screen under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views are left out, so a tag that gets hidden drops out of the list.
        for (View v : views(view, v -> v instanceof TextView && v.isShown())) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The views under the view (itself included) that the condition picks. */
    public static List<View> views(View view, Predicate<View> condition) {
        List<View> found = new ArrayList<>();
        // Depth-first with the parent before its children, so get(0) on the result is the first
        // match in layout order.
        if (condition.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), condition));
            }
        }
        return found;
    }

    /** Clicks the first shown view under the root whose tag the condition picks. */
    public static void clickTagged(View root, Predicate<Object> tag) {
        // Throws IndexOutOfBoundsException when no shown view has a matching tag.
        views(root, v -> v.isShown() && tag.test(v.getTag())).get(0).performClick();
    }

    /** Runs a drawer's slide as a drawing host's frames would (Robolectric draws no frames). */
    public static void slide(View drawerLayout) {
        // Advance the main looper a second so the drawer's scroller reaches its end, then apply
        // that position with computeScroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        TestSupport.waitFor(() -> true);
    }

    /** Clicks the shown TextView with this text. */
    public static void clickText(View root, String text) {
        views(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())).get(0).performClick();
    }
}
