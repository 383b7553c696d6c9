/*
 * Holds a response envelope whose data list is declared non-null, each entry a record of four
 * immutable fields.
 */
package com.ixdarix.yykywd.mvvm.entity

data class DynamicBroadcastBean(
        val code: Int,
        val data: List<Data>,
        val msg: String
) {
    data class Data(
            val createtime: String,
            val flag: Int,
            val name: String,
            val state: String
    )
}
