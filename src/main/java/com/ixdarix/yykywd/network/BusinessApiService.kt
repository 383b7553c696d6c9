/*
 * Declares the form-encoded POST endpoints that Retrofit turns into HTTP calls. Each method sends
 * the entries of its map as form fields and returns a Deferred that yields the Gson-parsed
 * response body when awaited. Callers must build the map keys the server expects themselves.
 */
package com.ixdarix.yykywd.network

import com.ixdarix.yykywd.bean.AlidayuSendsmsInfo
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.bean.CenterCarInfo
import com.ixdarix.yykywd.bean.LoginLoginInfo
import com.ixdarix.yykywd.mvvm.entity.MeetingBean
import com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean
import kotlinx.coroutines.Deferred
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 接口
 */
interface BusinessApiService {

    @POST("inside/Login/login")
    @FormUrlEncoded
    fun loginAsync(@FieldMap stringMap:Map<String,String>): Deferred<LoginLoginInfo>

    /**
     * The v2 path differs from loginAsync, but both responses parse into LoginLoginInfo.
     */
    @POST("inside/v2/Login/login")
    @FormUrlEncoded
    fun pwdLoginAsync(@FieldMap stringMap:Map<String,String>): Deferred<LoginLoginInfo>

    @POST("inside/v2/Login/update_pwd")
    @FormUrlEncoded
    fun modifyPwdAsync(@FieldMap stringMap:Map<String,String>): Deferred<BaseBean>

    @POST("inside/alidayu/sendSMS")
    @FormUrlEncoded
    fun sendSMSAsync(@FieldMap stringMap:Map<String,String>): Deferred<AlidayuSendsmsInfo>

    /**
     * It lacks the Async suffix, yet it also returns a Deferred and must be awaited.
     */
    @POST("inside/H5/card")
    @FormUrlEncoded
    fun getUserInfo(@FieldMap stringMap:Map<String,String>): Deferred<CenterCarInfo>

    //获取会议纪要
    @POST("inside/WorkCount/meeting_list")
    @FormUrlEncoded
    fun getMeetingsAsync(@FieldMap stringMap:Map<String,String>): Deferred<MeetingBean>

    @POST("inside/v2/Client/search_client")
    @FormUrlEncoded
    fun searchAsync(@FieldMap stringMap: Map<String,String>):Deferred<SearchCustomerBean>

}
