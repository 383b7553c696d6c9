/*
 * Models a meeting detail response, with one Data record and an Arr list of named entries, wrapped
 * with code and msg.
 */
package com.ixdarix.yykywd.mvvm.entity

data class MeetingDetailBean(
    val arr: List<Arr>,
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Arr(
         val client_type: Int,
         val name: String,
         val uname: String
    )

    data class Data(
             val area_id: Int,
             val city_id: Int,
             val create_time: Int,
             val id: Int,
             val money: String,
             val name: String,
             val num: Int,
             val province_id: Int,
             val region: String,
             val remark: String,
             val site: String,
             val start_time: Int,
             val status: Int,
             val summary: String,
             val uid: Int,
             val uname: String
    )
}
