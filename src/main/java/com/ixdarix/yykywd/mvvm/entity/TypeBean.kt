/*
 * Models a response made of a numeric code, a message and a payload holding four lists of records.
 */
package com.ixdarix.yykywd.mvvm.entity

data class TypeBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    /**
     * The four nested types share one shape, an Int id and a String name.
     */
    data class Data(
        val agent_ly: List<AgentLy>,
        val agent_type: List<AgentType>,
        val hos_grade: List<HosGrade>,
        val hos_type: List<HosType>
    ) {
        data class AgentLy(
            val id: Int,
            val name: String
        )

        data class AgentType(
            val id: Int,
            val name: String
        )

        data class HosGrade(
            val id: Int,
            val name: String
        )

        data class HosType(
            val id: Int,
            val name: String
        )
    }
}
