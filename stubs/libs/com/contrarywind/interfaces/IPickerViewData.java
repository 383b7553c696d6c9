/** Stand-in for Android-PickerView 4.1.x (not the real library): an item that supplies its own wheel text. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
