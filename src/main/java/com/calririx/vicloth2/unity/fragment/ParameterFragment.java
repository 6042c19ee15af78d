/*
 * Lets the user set height and weight with two seek bars, then moves on to the background guide
 * screen. The default ranges and values live in mBodyItems, which is built in onCreate before the
 * view exists. Each seek bar gets a listener that holds the index of its item. The listener turns
 * the item's current value into a starting progress, and writes a rounded value back to the item
 * as the progress changes. Next pushes BackGroundGuideFragment onto the host activity's back
 * stack, and back hands off to the activity.
 */
package com.calririx.vicloth2.unity.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.databinding.FragmentParameterBinding;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.ui.handler.Nextable;
import com.calririx.vicloth2.unity.activity.UnityCameraGuideActivity;
import com.calririx.vicloth2.unity.model.BodyItemView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class ParameterFragment extends RxFragment implements Backable, Nextable {
    FragmentParameterBinding mBinding;
    /**
     * Indexed by position, with 0 for height and 1 for weight; the listeners created in
     * buildLayout depend on this order.
     */
    private List<Object> mBodyItems;
    /**
     * Puts the value text directly before its unit, with no separator between them.
     */
    private String itemContentFormat = "%1$s%2$s";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because the listeners created there read these items.
        initBodyData();

    }

    private void initBodyData() {
        mBodyItems = new ArrayList<>();
        mBodyItems.add(new BodyItemView(140, 220, 170.0f, "身高", "cm"));
        mBodyItems.add(new BodyItemView(40, 120, 55, "体重", "kg"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_parameter, container, false);
        mBinding.setBack(this);
        mBinding.setNext(this);
        buildLayout();
        return mBinding.getRoot();
    }

    private void buildLayout() {

        // Positions 0 and 1 select the height and weight items, pairing each seek bar with its own
        // value label.
        mBinding.seekBarHeight.setOnSeekBarChangeListener(new MySeekBarListener(0, mBinding.heightValue, mBinding.seekBarHeight));
        mBinding.seekBarWeight.setOnSeekBarChangeListener(new MySeekBarListener(1, mBinding.weightValue, mBinding.seekBarWeight));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void doNext(View v) {
        // The host must be UnityCameraGuideActivity or the cast throws; the back stack entry lets
        // back return to this screen.
        FragmentTransaction ft = ((UnityCameraGuideActivity) getActivity()).ftManager.beginTransaction();
        ft.replace(R.id.root_layout, new BackGroundGuideFragment(), null);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void doBack(View v) {
        getActivity().onBackPressed();
    }


    /**
     * Keeps one BodyItemView in step with one seek bar, treating the bar's progress as a count of
     * dials-sized steps above the item's minimum.
     */
    class MySeekBarListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Value span of one progress step: one hundredth of the item's max minus min.
         */
        private float dials;
        private int pos;
        private TextView mmTextView;
        private SeekBar mmSeekBar;

        public MySeekBarListener(int pos, TextView view, SeekBar seekBar) {
            BodyItemView item =
                    (BodyItemView) mBodyItems.get(pos);

            this.pos = pos;
            mmTextView = view;
            mmSeekBar = seekBar;

            dials = (item.getMax() - item.getMin()) / 100;
            // Starting progress is the inverse of the mapping in onProgressChanged, giving the
            // distance of the current value above min in steps. The listener is not yet registered
            // while this constructor runs, so the label is written directly on the next line
            // instead of through a progress callback.
            mmSeekBar.setProgress((int) ((item.getCurrent() - item.getMin()) / dials));
            mmTextView.setText(String.format(itemContentFormat, String.valueOf(item.getCurrent()), item.getUnit()));
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            BodyItemView item =
                    (BodyItemView) mBodyItems.get(pos);

            // Rounds to one decimal place: a raw value of 172.34 becomes 1723.4, rounds to 1723,
            // and divides back to 172.3. fromUser is ignored, so programmatic progress changes
            // also overwrite the item's current value.
            float data = Math.round((item.getMin() + progress * dials) * 10) / 10f;
            item.setCurrent(data);
            mmTextView.setText(String.format(itemContentFormat, String.valueOf(item.getCurrent()), item.getUnit()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
