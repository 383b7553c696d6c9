/*
 * Immutable data classes that nest a record: a numeric code and a message wrap nullable Data and
 * Info parts, so callers must check both for null before reading them.
 */
package com.ixdarix.yykywd.mvvm.entity

data class HospitalDetailBean(
    val code: Int,
    val data: Data?,
    val info: Info?,
    val msg: String
) {
    data class Data(
        val addname: String,
        val call_grade: String,
        val call_name: String,
        val call_phone: String,
        val call_time: Int,
        val cast_time: Int,
        val create_time: Int,
        val dname: String,
        val grade_name: String,
        val hos_name: String,
        val hos_text: String,
        val id: Int,
        val operation_num: String,
        val type_name: String,
        val belong_type: Int,
        val claimname: String,
        val update_time: Int,
        val tag_client: String,
        val add_gh_day: Int
    )

    /**
     * Unlike Data, Info has a non-null pic list, and each Pic pairs a path string with an Int
     * type.
     */
    data class Info(
        val order_code: String,
        val pic: List<Pic>,
        val status: String
    ) {
        data class Pic(
            val path: String,
            val type: Int
        )
    }
}
