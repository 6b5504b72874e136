// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): a Dialog
// showing the app's custom layout; it holds the picked Calendar (starting at the builder's date).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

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
            dialog.setContentView(view);
        }
        dialog.show();
    }

    /** Reports the held date; show() was called without a clicked view, so the view is null. */
    public void returnData() {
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
