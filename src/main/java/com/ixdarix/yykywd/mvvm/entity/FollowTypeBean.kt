/*
 * Holds a response made of a code, a message and four lists of id and name pairs, with each list
 * in its own nested type.
 */
package com.ixdarix.yykywd.mvvm.entity

data class FollowTypeBean(
    val agent_data: List<AgentData>,
    val code: Int,
    val hos_data: List<HosData>,
    val msg: String,
    val pact_data: List<PactData>,
    val site_data: List<SiteData>
) {
    data class AgentData(
        val id: String,
        val name: String
    )

    data class HosData(
        val id: String,
        val name: String
    )

    data class PactData(
        val id: String,
        val name: String
    )

    /**
     * Unlike the other three nested types, this one also carries an integer ids alongside its
     * string id.
     */
    data class SiteData(
        val id: String,
        val name: String,
        val ids: Int
    )
}
