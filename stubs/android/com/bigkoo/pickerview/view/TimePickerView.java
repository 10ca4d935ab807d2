/*
 * Puts a platform DatePicker under the caller's layout in a Dialog; unlike the library's wheel
 * picker it offers no hour or minute choice, and returnData() reports midnight of the picked day
 * with the DatePicker as the view.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served by any registry): a dialog with
 * the caller's custom layout above a platform DatePicker (year, month, day); returnData()
 * hands the picked date to the selection callback.
 */
public class TimePickerView {
    private final Dialog mDialog;
    private final DatePicker mDatePicker;
    private final OnTimeSelectListener mListener;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          Calendar date, Calendar startDate, Calendar endDate) {
        mListener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        mDatePicker = new DatePicker(context);
        if (startDate != null) {
            mDatePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            mDatePicker.setMaxDate(endDate.getTimeInMillis());
        }
        if (date != null) {
            mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        root.addView(mDatePicker);
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mListener.onTimeSelect(c.getTime(), mDatePicker);
    }
}
