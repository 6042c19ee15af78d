package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the bigkoo pickerview 3.x options picker
 * (com.bigkoo.pickerview.OptionsPickerView), which no registry serves. show() opens a dialog with
 * the options in a NumberPicker (id android.R.id.input) and the cancel and submit buttons
 * (BUTTON_NEGATIVE, BUTTON_POSITIVE); submit reports the chosen index to the listener (one level:
 * the second and third indexes are 0). setSelectOptions picks the option shown first.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mSubCalSize = 17;
        private int mSubmitColor = Color.BLUE;
        private int mCancelColor = Color.BLUE;
        private int mTextColorCenter = Color.BLACK;
        private int mContentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Text size (sp) of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) {
            mSubCalSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            mTextColorCenter = color;
            return this;
        }

        /** Text size (sp) of the options. */
        public Builder setContentTextSize(int size) {
            mContentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mBuilder;
    private final List<String> mOptions = new ArrayList<>();
    private int mSelected;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<?> options) {
        mOptions.clear();
        // Each option is shown as its String.valueOf text. The library's wheel shows an option
        // that implements IPickerViewData by its getPickerViewText instead, and this stub does not
        // do that.
        for (Object option : options) {
            mOptions.add(String.valueOf(option));
        }
    }

    public void setSelectOptions(int option1) {
        mSelected = option1;
    }

    public void show() {
        if (mOptions.isEmpty()) {
            return;
        }
        Context context = mBuilder.mContext;
        NumberPicker picker = new NumberPicker(context);
        picker.setId(android.R.id.input);
        picker.setMinValue(0);
        picker.setMaxValue(mOptions.size() - 1);
        picker.setDisplayedValues(mOptions.toArray(new String[0]));
        picker.setWrapSelectorWheel(false);
        picker.setValue(mSelected);
        picker.setTextColor(mBuilder.mTextColorCenter);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                mBuilder.mContentTextSize, context.getResources().getDisplayMetrics()));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        submit.setTextColor(mBuilder.mSubmitColor);
        submit.setTextSize(mBuilder.mSubCalSize);
        cancel.setTextColor(mBuilder.mCancelColor);
        cancel.setTextSize(mBuilder.mSubCalSize);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            mBuilder.mListener.onOptionsSelect(picker.getValue(), 0, 0, v);
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }
}
