/*
 * Holds a numeric result code together with its message text.
 */
package com.ixdarix.yykywd.bean

data class BaseBean(val code: Int, val msg: String)
