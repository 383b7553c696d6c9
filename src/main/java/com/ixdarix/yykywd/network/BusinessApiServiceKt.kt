/*
 * Builds the shared Retrofit instance from three parts: an OkHttp client with logging, Gson
 * conversion of bodies, and a call adapter that lets service methods return Deferred.
 */
package com.ixdarix.yykywd.network

import com.ixdarix.yykywd.config.HttpUrl
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * BASIC logs only request and response lines, not headers or bodies.
 */
private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .build()

/**
 * Retrofit实例
 */
val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(HttpUrl.BASE_URL)
        .client(okHttpClient)
        .build()
