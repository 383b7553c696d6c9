/*
 * Lets a picker show each item by returning its mutable name as text.
 */
package com.ixdarix.yykywd.mvvm.entity

import com.contrarywind.interfaces.IPickerViewData

class PickBean(var name: String): IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
