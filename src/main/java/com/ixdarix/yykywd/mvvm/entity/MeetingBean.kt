/*
 * Holds a response envelope, where code and msg accompany a list of meeting records, each
 * described by the nested Data class.
 */
package com.ixdarix.yykywd.mvvm.entity

data class MeetingBean(
    val code: Int,
    val data: List<Data>?,
    val msg: String
) {
    data class Data(
            val address: String,
            val area: String,
            val city: String,
            val create_time: Int,
            val id: Int,
            val meeting_name: String,
            val name: String,
            val num: Int,
            val province: String,
            val remark: String,
            val site: String,
            val start_time: Int,
            val status: Int
    )
}
