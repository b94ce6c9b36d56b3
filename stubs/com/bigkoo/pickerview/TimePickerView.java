// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a year / month / day picker
// opening on today; submit hands the chosen date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener mListener;
    private DatePicker mDatePicker;

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    View createContent(Context context) {
        // The picker always opens on today, while the library's TimePickerView.Builder also offers
        // setDate and a date range, which this Builder lacks.
        mDatePicker = new DatePicker(context);
        final Calendar today = Calendar.getInstance();
        mDatePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return mDatePicker;
    }

    @Override
    void onSubmit(View submit) {
        final Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mListener.onTimeSelect(calendar.getTime(), submit);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final TimePickerView mPicker;

        public Builder(Context context, OnTimeSelectListener listener) {
            mPicker = new TimePickerView(context, listener);
        }

        public TimePickerView build() {
            return mPicker;
        }
    }
}
