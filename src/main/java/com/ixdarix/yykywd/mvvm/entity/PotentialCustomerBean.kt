/*
 * Models a response envelope with a status code, a message and a nullable list of Data records,
 * each of which is a flat set of customer fields.
 */
package com.ixdarix.yykywd.mvvm.entity

/**
 * Because data is nullable, a missing list is distinct from an empty one, so readers must check
 * for null before iterating.
 */
data class PotentialCustomerBean(
    val code: Int,
    val data: List<Data>?,
    val msg: String
) {
    /**
     * Only name and get_name may be null, and as a data class, two records with equal fields
     * compare equal.
     */
    data class Data(
            val call_name: String,
            val call_phone: String,
            val client_type: Int,
            val create_time: Int,
            val cretime: Int,
            val hos_name: String,
            val clientname: String,
            val id: Int,
            val name: String?,
            val get_name: String?,
            val pid: Int,
            val show_type: Int,
            val type_name: String,
            val types: Int,
            val types_wz: String,
            val update_time: Int,
            val upd_time: Int,
            val type_s: Int,
            val flag_wz: String,
            val flag: Int,
            val belong_type: Int,
            //用户名称
            val usname: String,
            //用户电话号码
            val phone: String,
            val fname: String,
            val add_gh_day:Int,
            val agency_count:Int
    )
}
