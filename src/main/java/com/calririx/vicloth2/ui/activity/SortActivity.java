/*
 * Hosts the category browser over a background built from the Bitmap in the "bitmap" extra,
 * resized through BlurUtils, and swaps in a search fragment when the search view is clicked. A
 * Show flag bound to the layout is set false while search is open and set true again after back is
 * pressed. A new intent delivered to this instance only refreshes the background.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivitySortBinding;
import com.calririx.vicloth2.support.utils.BlurUtils;
import com.calririx.vicloth2.ui.fragment.SearachFragment;
import com.calririx.vicloth2.ui.fragment.ViclothCategoryFragment;
import com.calririx.vicloth2.ui.model.Show;

public class SortActivity extends ViclothBaseActivity {
    private Show show;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), SortActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the background is read from the
        // latest bitmap extra.
        setIntent(intent);
        bg = getIntent().getParcelableExtra("bitmap");
        mBinding.fragmentRoot.setBackground(new BitmapDrawable(BlurUtils.resizeImage(bg, 5f)));
    }

    private ActivitySortBinding mBinding;
    private Bitmap bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_sort);
        bg = getIntent().getParcelableExtra("bitmap");
        mBinding.fragmentRoot.setBackground(new BitmapDrawable(BlurUtils.resizeImage(bg, 5f)));
        show = new Show();
        // The flag starts true; the search click flips it to false before swapping fragments.
        show.show.set(true);
        mBinding.setShow(show);
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.show.set(false);
                setSearchFragment();
            }
        });
        setDefaultFragment();
    }

    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ViclothCategoryFragment sort = new ViclothCategoryFragment();
        // add, not replace, because the container starts empty; this transaction is not on the
        // back stack, so back from here leaves the activity.
        transaction.add(mBinding.fragmentRoot.getId(),sort);
        transaction.commit();
    }
    private void setSearchFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        SearachFragment search = new SearachFragment();
        // replace plus addToBackStack lets back pop the search fragment and restore the category
        // fragment.
        transaction.replace(mBinding.fragmentRoot.getId(),search);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super runs first, popping the search fragment or finishing the activity, and the flag is
        // then reset to true so the bound views return to their non-search state.
        super.onBackPressed();
        if (!show.show.get())
            show.show.set(true);
    }
}
