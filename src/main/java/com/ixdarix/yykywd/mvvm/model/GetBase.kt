/*
 * Callback that receives a BaseBean result; error reporting comes from BaseResponse.
 */
package com.ixdarix.yykywd.mvvm.model

import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.bean.BaseBean

interface GetBase : BaseResponse {
    fun getInfo(base: BaseBean)
}
