/*
 * A code and a message wrap a nullable list of Data entries, and each entry's content and pics may
 * also be null.
 */
package com.ixdarix.yykywd.mvvm.entity

data class MaterialBean(
    val code: Int,
    val `data`: List<Data>?,
    val msg: String
) {
    data class Data(
        val content: String?,
        val create_time: Int,
        val depname: String,
        val id: Int,
        val is_del_show: Int,
        val name: String,
        val pics: String?
    )
}
