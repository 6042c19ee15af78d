package com.calririx.vicloth2.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentCacheManagerTest {
    public static class PageA extends Fragment {
    }

    public static class PageB extends Fragment {
    }

    @Test
    public void switchingKeepsPagesCachedAndBackReturnsToThePreviousOne() {
        ViclothBaseActivity activity = Robolectric.buildActivity(ViclothBaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(0x7f0f0001);
        activity.setContentView(container);
        FragmentCacheManager manager = FragmentCacheManager.getInstance(null);
        manager.setUp(activity, container.getId());
        manager.addFragmentToCache(0, PageA.class, "a");
        manager.addFragmentToCache(1, PageB.class, "b");
        FragmentManager fm = activity.getSupportFragmentManager();

        manager.setCurrentFragment(0);
        fm.executePendingTransactions();
        Fragment a = fm.findFragmentByTag("a");
        manager.setCurrentFragment(1);
        fm.executePendingTransactions();
        assertTrue(a.isHidden());
        assertEquals(1, manager.mCurrentFragmentIndex);

        manager.onBackPress();
        fm.executePendingTransactions();
        assertEquals(0, manager.mCurrentFragmentIndex);
        assertSame(a, fm.findFragmentByTag("a"));
        assertFalse(a.isHidden());
        assertTrue(fm.findFragmentByTag("b").isHidden());

        manager.onBackPress();
        assertTrue(activity.isFinishing());
    }
}
