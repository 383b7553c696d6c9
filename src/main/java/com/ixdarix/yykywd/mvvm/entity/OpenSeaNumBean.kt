/*
 * Wraps a single num count in Data, alongside code and msg.
 */
package com.ixdarix.yykywd.mvvm.entity

data class OpenSeaNumBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val num: Int
    )
}
