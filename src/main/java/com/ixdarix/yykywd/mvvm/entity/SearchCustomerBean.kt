/*
 * Models a customer search response: a code, a message and a nullable list of records whose id and
 * phone may be null.
 */
package com.ixdarix.yykywd.mvvm.entity

data class SearchCustomerBean(
    val code: Int,
    val data: List<Data>?,
    val msg: String
) {
    data class Data(
        val id: Int?,
        val client_type: Int,
        val name: String,
        val phone: String?,
        val show_type: Int
    )
}
