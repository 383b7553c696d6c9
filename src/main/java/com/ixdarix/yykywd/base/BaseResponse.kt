/*
 * Callback contract through which a caller receives a failure as message text.
 */
package com.ixdarix.yykywd.base

interface BaseResponse {
    fun onError(message: String)
}
