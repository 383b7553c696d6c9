/**
 * Stand-in for Android-PickerView 4.1.x (not the real library): up to three linked option wheels.
 * setSelectOptions then returnData() confirms a selection without the dialog.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;
    private int option1;
    private int option2;
    private int option3;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        option1 = options.option1;
        option2 = options.option2;
        option3 = options.option3;
        wheel1 = addWheel((picker, oldValue, newValue) -> {
            option1 = newValue;
            if (mPickerOptions.restoreItem) option2 = option3 = 0;
            refresh();
        });
        wheel2 = addWheel((picker, oldValue, newValue) -> {
            option2 = newValue;
            if (mPickerOptions.restoreItem) option3 = 0;
            refresh();
        });
        wheel3 = addWheel((picker, oldValue, newValue) -> {
            option3 = newValue;
            refresh();
        });
        refresh();
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /**
     * options2Items.get(i) belongs to options1Items.get(i), options3Items.get(i).get(j) to
     * options2Items.get(i).get(j); null lists hide their wheel. The wildcards let Kotlin pass
     * e.g. ArrayList<ArrayList<String>> to an OptionsPickerView<Any>.
     */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        refresh();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, getClickView());
        }
    }

    /** Clamps the indexes into the current lists (once there is data) and redraws the wheels. */
    private void refresh() {
        if (options1Items == null) {
            setWheel(wheel1, new String[0], 0);
            setWheel(wheel2, new String[0], 0);
            setWheel(wheel3, new String[0], 0);
            return;
        }
        option1 = clamp(option1, options1Items);
        List<? extends T> level2 = options2Items != null && option1 < options2Items.size() ? options2Items.get(option1) : null;
        option2 = clamp(option2, level2);
        List<? extends List<? extends T>> level3Group = options3Items != null && option1 < options3Items.size() ? options3Items.get(option1) : null;
        List<? extends T> level3 = level3Group != null && option2 < level3Group.size() ? level3Group.get(option2) : null;
        option3 = clamp(option3, level3);
        setWheel(wheel1, texts(options1Items), option1);
        setWheel(wheel2, texts(level2), option2);
        setWheel(wheel3, texts(level3), option3);
    }

    private static int clamp(int index, List<?> items) {
        return items == null || items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
