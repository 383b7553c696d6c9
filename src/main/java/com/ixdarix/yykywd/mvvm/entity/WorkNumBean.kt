/*
 * Pairs a code and message with a payload of two Int counts.
 */
package com.ixdarix.yykywd.mvvm.entity

data class WorkNumBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val getmoneyokcount: Int,
        val hoscount: Int
    )
}
