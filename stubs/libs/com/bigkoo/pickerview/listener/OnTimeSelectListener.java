/** Stand-in for Android-PickerView 4.1.x (not the real library): receives the confirmed date of a time picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
