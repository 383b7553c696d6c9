/*
 * Pairs a code and message with a payload that is one String.
 */
package com.ixdarix.yykywd.mvvm.entity

data class UploadBean(
    val code: Int,
    val msg: String,
    val data: String
)
