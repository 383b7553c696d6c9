/*
 * Immutable value holders for a response with a status code, a message and a payload that splits
 * integer counts into two nested groups.
 */
package com.ixdarix.yykywd.mvvm.entity

data class HomeSearchBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val agent: Agent,
        val hos: Hos
    ) {
        /**
         * Only getmoneycount may be null, and it is a String while every other count here is an
         * Int.
         */
        data class Agent(
            val abig: Int,
            val acenter: Int,
            val asmall: Int,
            val getmoneycount: String?,
            val moneycount: Int,
            val nomoneycount: Int,
            val timemoney: Int
        )

        data class Hos(
            val hbig: Int,
            val hcenter: Int,
            val hsmall: Int,
            val insertok: Int,
            val sitecount: Int
        )
    }
}
