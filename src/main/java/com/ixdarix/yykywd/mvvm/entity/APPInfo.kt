package com.ixdarix.yykywd.mvvm.entity

/**
 * Version check: the update is offered when data.vcode is greater than the installed version
 * code; data.url is the APK path relative to the download host.
 */
data class APPInfo(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    /**
     * url is only a path. It needs the download host in front before it can be fetched.
     */
    data class Data(
        val url: String,
        val vcode: Int
    )
}
