package com.calririx.vicloth2.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.calririx.vicloth2.ui.model.Show;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViclothEmptyTipsBindingTest {

    @Test
    public void inflatedLayoutFollowsTheModel() {
        ViclothEmptyTipsBinding binding = ViclothEmptyTipsBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        Show show = new Show();
        show.show.set(false);
        binding.setModel(show);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.getRoot().getVisibility());
        show.show.set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
    }
}
