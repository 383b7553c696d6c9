package com.ixdarix.yykywd.mvvm.entity

import com.contrarywind.interfaces.IPickerViewData

/**
 * One province of the region tree in assets/provincezk.json; the picker shows its name. Each city
 * carries its areas and their ids in two lists of the same length.
 */
data class JsonBean(
    val cityList: List<City>,
    val name: String,
    val name_id: Int
) : IPickerViewData {

    /**
     * Provinces are labelled by name. City does not implement IPickerViewData.
     */
    override fun getPickerViewText(): String {
        return name
    }

    /**
     * area[i] belongs to area_id[i]. Area ids are strings, while city and province ids are Int.
     */
    data class City(
        val area: List<String>,
        val area_id: List<String>,
        val name: String,
        val name_id: Int
    )
}
