/*
 * Models a search response: a code, a message and a nullable list of records.
 */
package com.ixdarix.yykywd.mvvm.entity

data class SearchBean(
    val code: Int,
    val data: List<Data>?,
    val msg: String
) {
    /**
     * Every field of a record is non-null, so each value must be present when a record is built.
     */
    data class Data(
        val addname: String,
        val area: String,
        val belong_type: Int,
        val br_type: String,
        val client_name: String,
        val common_type: Int,
        val create_time: Int,
        val dname: String,
        val flag_name: String,
        val id: Int,
        val meetname: String,
        val type_name: String,
        val update_time: Int,
        val phone: String,
        val ccname: String
    )
}
