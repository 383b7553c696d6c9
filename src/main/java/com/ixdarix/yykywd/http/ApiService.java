/*
 * Builds a single Retrofit implementation of Api on demand and shares it. getInstance creates the
 * ApiService on its first call while holding the class lock, and callers use the api field, whose
 * methods return RxJava 2 types and parse JSON replies with Gson.
 */
package com.ixdarix.yykywd.http;

import com.ixdarix.yykywd.config.HttpUrl;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the RxJava client of the back end: Retrofit with Gson over HttpUrl.BASE_URL.
 */
public class ApiService {
    private static ApiService instance;
    public final Api api;

    private ApiService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
        api = new Retrofit.Builder()
                .baseUrl(HttpUrl.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * synchronized keeps two threads from each building a client on the first call.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }
}
