// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): one to three linked wheels of
// options; submit hands the three selected positions (0 for a missing level) to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private int mContentTextSize = 18;
    private int mTextColorCenter = Color.BLACK;
    private int mOption1;
    private int mOption2;
    private List<String> mOptions1;
    private List<List<String>> mOptions2;
    private List<List<List<String>>> mOptions3;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.mListener = listener;
    }

    public void setPicker(List<String> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<String> options1, List<List<String>> options2,
                          List<List<List<String>>> options3) {
        this.mOptions1 = options1;
        this.mOptions2 = options2;
        this.mOptions3 = options3;
    }

    @Override
    View createContent(Context context) {
        final LinearLayout wheels = new LinearLayout(context);
        mWheel1 = wheel(wheels, context);
        mWheel2 = mOptions2 == null ? null : wheel(wheels, context);
        mWheel3 = mOptions3 == null ? null : wheel(wheels, context);
        fill(mWheel1, mOptions1, mOption1);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel2(0);
            }
        });
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillLevel3();
                }
            });
        }
        fillLevel2(mOption2);
        return wheels;
    }

    private void fillLevel2(int selected) {
        if (mWheel2 != null) {
            fill(mWheel2, mOptions2.get(mWheel1.getValue()), selected);
            fillLevel3();
        }
    }

    private void fillLevel3() {
        if (mWheel3 != null) {
            fill(mWheel3, mOptions3.get(mWheel1.getValue()).get(mWheel2.getValue()), 0);
        }
    }

    private NumberPicker wheel(LinearLayout wheels, Context context) {
        final NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Before API 29 the content text size and centre colour are not applied at all, while
        // Android-PickerView draws its wheels with them on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(mContentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            wheel.setTextColor(mTextColorCenter);
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * An empty level shows one blank entry.
     */
    private static void fill(NumberPicker wheel, List<String> items, int selected) {
        final String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.min(selected, values.length - 1));
    }

    @Override
    void onSubmit(View submit) {
        mListener.onOptionsSelect(mWheel1.getValue(),
                mWheel2 == null ? 0 : mWheel2.getValue(),
                mWheel3 == null ? 0 : mWheel3.getValue(), submit);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final OptionsPickerView mPicker;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mPicker = new OptionsPickerView(context, listener);
        }

        public Builder setTitleText(String text) {
            mPicker.mTitleText = text;
            return this;
        }

        /**
         * In sp; wheels show it from API 29 on.
         */
        public Builder setContentTextSize(int size) {
            mPicker.mContentTextSize = size;
            return this;
        }

        public Builder setSubmitText(String text) {
            mPicker.mSubmitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            mPicker.mCancelText = text;
            return this;
        }

        /**
         * The line between the bar and the wheels.
         */
        public Builder setDividerColor(int color) {
            mPicker.mDividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            mPicker.mOption1 = option1;
            mPicker.mOption2 = option2;
            return this;
        }

        public Builder setBgColor(int color) {
            mPicker.mBgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            mPicker.mTitleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            mPicker.mTitleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mPicker.mCancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mPicker.mSubmitColor = color;
            return this;
        }

        /**
         * The wheels' text colour, from API 29 on.
         */
        public Builder setTextColorCenter(int color) {
            mPicker.mTextColorCenter = color;
            return this;
        }

        /**
         * These wheels carry no unit labels, so there is nothing to place.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            // The argument is ignored here, unlike Android-PickerView, where it chooses whether
            // unit labels show only on the selected row or on every row.
            return this;
        }

        /**
         * The ARGB colour over the screen behind the picker; its alpha sets the dim.
         */
        public Builder setBackgroundId(int color) {
            mPicker.mBackgroundColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return mPicker;
        }
    }
}
