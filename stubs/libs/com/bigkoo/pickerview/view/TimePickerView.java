/**
 * Stand-in for Android-PickerView 4.1.x (not the real library): wheels for the year, month, day,
 * hour, minute and second columns that setType shows, kept inside the range. Hidden columns keep
 * the initial date's values. setDate then returnData() confirms a date without the dialog.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] wheelMin = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate != null) startDate.setTimeInMillis(options.startDate.getTimeInMillis());
        else startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        if (options.endDate != null) endDate.setTimeInMillis(options.endDate.getTimeInMillis());
        else endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (options.date != null) current.setTimeInMillis(options.date.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            final int column = i;
            wheels[i] = addWheel((picker, oldValue, newValue) -> {
                set(column, wheelMin[column] + newValue);
                refresh();
            });
        }
        refresh();
    }

    /** Selects date (moved into the range). */
    public void setDate(Calendar date) {
        // A null date throws here, unlike the library, which then selects the current time.
        current.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), getClickView());
        }
    }

    /** Sets one column; the day is kept within the month's length. */
    private void set(int column, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[column], value);
        if (column != 2) current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Moves the date into the range and gives each wheel the values allowed by the columns before it. */
    private void refresh() {
        if (current.before(startDate)) current.setTimeInMillis(startDate.getTimeInMillis());
        if (current.after(endDate)) current.setTimeInMillis(endDate.getTimeInMillis());
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = i == 2 ? 1 : (i == 0 ? startDate.get(field) : 0);
            int max = i == 0 ? endDate.get(field) : (i == 1 ? 11 : i == 2 ? current.getActualMaximum(field) : i == 3 ? 23 : 59);
            if (atStart) min = Math.max(min, startDate.get(field));
            if (atEnd) max = Math.min(max, endDate.get(field));
            int value = current.get(field);
            atStart &= value == startDate.get(field);
            atEnd &= value == endDate.get(field);
            if (wheels[i] == null) continue;
            String[] values = new String[Math.max(0, max - min + 1)];
            for (int k = 0; k < values.length; k++) {
                int shown = i == 1 ? min + k + 1 : min + k;
                values[k] = (i == 0 ? String.valueOf(shown) : String.format(Locale.getDefault(), "%02d", shown))
                        + mPickerOptions.labels[i];
            }
            wheelMin[i] = min;
            setWheel(wheels[i], values, value - min);
        }
    }
}
