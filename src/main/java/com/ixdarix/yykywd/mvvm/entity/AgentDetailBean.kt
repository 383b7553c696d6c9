/*
 * Immutable data classes holding a response: a numeric code and message wrap an optional detail
 * record and two groups carrying picture lists, with no logic beyond data-class equality and copy.
 */
package com.ixdarix.yykywd.mvvm.entity

/**
 * data and info may be null, so callers must null-check them, while info2 and msg are always
 * present.
 */
data class AgentDetailBean(
    val code: Int,
    val `data`: Data?,
    val info: Info?,
    val info2: Info2,
    val msg: String
) {
    /**
     * Only desc and trade are nullable here.
     */
    data class Data(
        val addname: String,
        val agentname: String,
        val area: String,
        val create_time: Int,
        val desc: String?,
        val dname: String,
        val id: Int,
        val operation_num: String,
        val phone: String,
        val ptype: Int,
        val source: String,
        val trade: String?,
        val belong_type: Int,
        val claimname: String,
        val update_time: Int,
        val already_money: Int,
        val wait_money: Int,  //待提现佣金
        val tag_client: String,
        val cast_time: Int,
        val add_gh_day: Int
    )

    data class Info(
        val agency_money: Int,
        val flag: Int,
        val money: Int,
        val order_code: String,
        val pic: List<Pic>,
        val status: String
    ) {
        /**
         * This Pic is a distinct type from Info2.Pic despite identical fields, so values need
         * conversion to move between them.
         */
        data class Pic(
            val path: String,
            val type: Int
        )
    }

    data class Info2(
        val flag: Int,
        val order_code_1: String,
        val pic: List<Pic>
    ) {
        data class Pic(
            val path: String,
            val type: Int
        )
    }
}
