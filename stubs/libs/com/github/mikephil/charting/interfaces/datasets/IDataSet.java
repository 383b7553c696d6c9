/** Stand-in for MPAndroidChart 3.0.x (not the real library): what charts read from a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    /** The colour for entry index (colours repeat). */
    int getColor(int index);
}
