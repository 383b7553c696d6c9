/*
 * Builds request parameter maps for four meeting calls (list, detail, add or modify, end) and
 * sends them, handing each result or error string to a caller-supplied callback. The list call
 * suspends on a deferred result inside a coroutine. The other three use RxJava: they subscribe on
 * the IO scheduler, deliver on the Android main thread, and return to the caller at once. No state
 * is kept between calls, because every method starts from a fresh map from getNewMap.
 */
package com.ixdarix.yykywd.mvvm.model

import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.MeetingBean
import com.ixdarix.yykywd.mvvm.entity.MeetingDetailBean
import com.ixdarix.yykywd.network.BusinessApi
import com.ixdarix.yykywd.putAreaId
import com.ixdarix.yykywd.putCityId
import com.ixdarix.yykywd.putId
import com.ixdarix.yykywd.putMoney
import com.ixdarix.yykywd.putName
import com.ixdarix.yykywd.putNum
import com.ixdarix.yykywd.putPage
import com.ixdarix.yykywd.putProvinceId
import com.ixdarix.yykywd.putRemark
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putSite
import com.ixdarix.yykywd.putStartTime
import com.ixdarix.yykywd.putSummary
import com.ixdarix.yykywd.putType
import com.ixdarix.yykywd.putUserId
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MeetingModel {

    /**
     * Callback for getMeetingList; its onError comes from BaseResponse, since getMeetingList calls
     * it on this type.
     */
    interface GetMeetings : BaseResponse {
        fun getInfo(meeting: MeetingBean)
    }

    interface GetMeetingDetail : BaseResponse {
        fun getInfo(meetingDetail: MeetingDetailBean)
    }

    /**
     * Must be called from a coroutine; it suspends until the deferred list result arrives. Any
     * exception thrown by await is logged and passed to getMeetings.onError as a string. The
     * getMeetingsAsync call itself runs before the try block, so an exception there reaches the
     * caller.
     */
    suspend fun getMeetingList(type: String, page: String, num: String, getMeetings: GetMeetings) {
        val newMap = getNewMap()
        putPage(newMap, page)
        putNum(newMap, num)
        // Business follow-up listing is requested as type "2"
        if (type == "from_business_follow")
            putType(newMap, "2")
        // In every method here, putSign is called only after all other fields have been added.
        putSign(newMap)
        val meetingsAsync = BusinessApi.retrofitService.getMeetingsAsync(newMap)
        try {
            val result = meetingsAsync.await()
            getMeetings.getInfo(result)
        } catch (e: Exception) {
            Logger.e(e.toString())
            getMeetings.onError(e.toString())
        }
    }

    /**
     * Returns before the request finishes; getInfo or onError later runs on the main thread.
     */
    fun getMeetingDetail(id: String, detail: GetMeetingDetail) {
        val newMap = getNewMap()
        putId(newMap, id)
        putSign(newMap)
        // Failures reach the caller through detail.onError.
        ApiService.getInstance().api.postMeetingDetail(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<MeetingDetailBean> {
                // Each emitted bean is forwarded to the callback as-is.
                override fun onNext(t: MeetingDetailBean) {
                    detail.getInfo(t)
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    detail.onError(e.toString())
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * Blank id and remark values are left out of the map, so "  " sends no id field at all. Every
     * other argument is always added, even when empty.
     */
    fun addOrModifyMeeting(
        id: String, name: String, province_id: String, city_id: String,
        area_id: String, site: String, start_time: String, remark: String,
        getBase: GetBase
    ) {
        val newMap = getNewMap()
        if (!id.isBlank())
            putId(newMap, id)
        // Unlike the other put helpers, putUserId takes no value argument.
        putUserId(newMap)
        putName(newMap, name)
        putProvinceId(newMap, province_id)
        putCityId(newMap, city_id)
        putAreaId(newMap, area_id)
        putSite(newMap, site)
        putStartTime(newMap, start_time)
        if (!remark.isBlank())
            putRemark(newMap, remark)
        putSign(newMap)
        ApiService.getInstance().api.postInsertMeeting(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseBean> {
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }

                override fun onComplete() {

                }

                // The throwable is reduced to its toString text before reaching the callback.
                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * Money is sent only when it is not blank. Num and summary are always added, so an empty
     * summary is still sent as a field.
     */
    fun meetingEnd(id: String, money: String, num: String, summary: String, getBase: GetBase) {
        val newMap = getNewMap()
        putId(newMap, id)
        if (!money.isBlank())
            putMoney(newMap, money)
        putNum(newMap, num)
        putSummary(newMap, summary)
        putSign(newMap)
        ApiService.getInstance().api.postMeetingOver(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseBean> {
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }
}
