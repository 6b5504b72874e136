// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): a Dialog
// showing the app's custom layout above year, month and day wheels (NumberPickers) that start at
// the builder's date; returnData reports the date they show.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar calendar;
    private final int layoutRes;
    private final CustomListener customListener;
    private Dialog dialog;
    private NumberPicker year, month, day;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar calendar, int layoutRes,
                          CustomListener customListener) {
        this.context = context;
        this.listener = listener;
        this.calendar = calendar;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            if (customListener != null) {
                customListener.customLayout(view);
            }
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(view);
            // The wheels sit below the inflated layout, whereas Android-PickerView places them
            // inside the layout's view with id timepicker.
            LinearLayout wheels = new LinearLayout(context);
            year = wheel(wheels, 1900, 2100, calendar.get(Calendar.YEAR));
            month = wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1);
            // The day wheel always runs to 31 whatever the month, unlike Android-PickerView, which
            // trims it to the days of the chosen month.
            day = wheel(wheels, 1, 31, calendar.get(Calendar.DAY_OF_MONTH));
            root.addView(wheels);
            dialog.setContentView(root);
        }
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Reports the date the wheels show (a day past the month's end is its last day); the view is null. */
    public void returnData() {
        if (year != null) {
            calendar.clear();
            calendar.set(year.getValue(), month.getValue() - 1, 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), null);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
