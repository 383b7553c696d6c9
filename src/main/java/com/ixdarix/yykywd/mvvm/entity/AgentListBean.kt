/*
 * Holds a response envelope made of a status code, a message and an optional list of agent
 * records, each record stored as a nested immutable data class.
 */
package com.ixdarix.yykywd.mvvm.entity

/**
 * data is nullable, so callers must tell an absent list apart from an empty one before iterating.
 */
data class AgentListBean(
        val code: Int,
        val data: List<Data>?,
        val msg: String
) {
    /**
     * Among the record's fields, only already_money and type_s are declared nullable; the rest are
     * non-null.
     */
    data class Data(
            val id: Int,
            val agentname: String,
            val hos_name: String,
            val type_name: String,
            val call_name: String,
            val phone: String,
            val call_phone: String,
            val area: String,
            val addname: String,
            val name: String,
            val meetname: String,
            val create_time: Int,
            val update_time: Int,
            val order_code: String,
            val status: String,
            val already_money: String?,
            val belong_type: Int,
            val client_type: Int,
            val type: String,
            val type_s: Int?,
            val add_gh_day: Int,
            val agency_count: Int
    )
}
