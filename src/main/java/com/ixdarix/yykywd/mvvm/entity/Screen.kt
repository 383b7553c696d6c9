/*
 * A selectable option whose type and flag are fixed while isSelected can be toggled in place.
 */
package com.ixdarix.yykywd.mvvm.entity

data class Screen(
    val type: String,
    var isSelected: Boolean,
    val flag: Int
)
