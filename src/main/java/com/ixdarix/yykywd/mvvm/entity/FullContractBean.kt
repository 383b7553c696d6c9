/*
 * Holds a response made of a code, a message and a nullable list of records with names, money,
 * status and contact fields.
 */
package com.ixdarix.yykywd.mvvm.entity

data class FullContractBean(
    val code: Int,
    val `data`: List<Data>?,
    val msg: String
) {
    data class Data(
        val agentname: String?,
        val already_money: String,
        val create_time: Int,
        val get_name: String?,
        val name: String?,
        val id: Int,
        val order_code: String,
        val status: Int,
        val status_a: String,
        val hos_name: String?,
        val show_type: Int?,
        val type_s: Int,
        val phone: String,
        val area: String,
        val agency_count: Int
    )
}
