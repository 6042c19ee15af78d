package com.calririx.vicloth2.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViclothAppManagerTest {

    @Test
    public void killTopFinishesOnlyTheLastScreenAndKillAllTheRest() {
        ViclothAppManager.getInstance().killAllActivity();
        ViclothBaseActivity first = Robolectric.buildActivity(ViclothBaseActivity.class).setup().get();
        ViclothBaseActivity second = Robolectric.buildActivity(ViclothBaseActivity.class).setup().get();
        ViclothBaseActivity third = Robolectric.buildActivity(ViclothBaseActivity.class).setup().get();

        ViclothAppManager.getInstance().killTopActivity();
        assertTrue(third.isFinishing());
        assertFalse(second.isFinishing());

        ViclothAppManager.getInstance().killAllActivity();
        assertTrue(first.isFinishing() && second.isFinishing());
    }
}
