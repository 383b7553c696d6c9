package com.ixdarix.yykywd.util;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * One-wheel picker: shows the items, writes the chosen one into the target view and hands it to
 * the listener last set with setOnPicker.
 */
public class SingleOptionsPickerUtil {
    /**
     * One listener serves every picker. It stays set after use, so callers set it again each time
     * they open one.
     */
    private static Listenter listenter;

    /**
     * @param position the item the wheel starts on, counted from 1
     */
    public static void openOptionsPicker(Activity activity, final List<String> items, int position, final TextView target) {
        // options1 is the zero-based index of the chosen item.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // The target gets the text even when no listener is set.
            target.setText(items.get(options1));
            if (listenter != null) {
                listenter.lisenter(items.get(options1));
            }
        })
                .setTitleBgColor(Color.WHITE)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(0xFF212121)
                .setCancelColor(0xFF777777)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(15)
                .setSelectOptions(position - 1, 0, 0)
                .build();
        // Only one wheel of items is given, so options2 and options3 stay unused.
        picker.setPicker(items);
        picker.show(target);
    }

    public static void setOnPicker(Listenter listenter) {
        SingleOptionsPickerUtil.listenter = listenter;
    }

    public interface Listenter {
        void lisenter(String selected);
    }
}
