/*
 * Exposes a single BusinessApiService implementation, created lazily from the shared retrofit on
 * first access.
 */
package com.ixdarix.yykywd.network

object BusinessApi {
    val retrofitService : BusinessApiService by lazy { retrofit.create(
            BusinessApiService::class.java) }
}
