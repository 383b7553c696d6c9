/*
 * Fetches a department list, a date-ranged search and paged report data, each by building a
 * parameter map and calling the shared ApiService. Each method runs its request on the io
 * scheduler and delivers the parsed bean to its own callback interface on the Android main thread.
 * Failures are passed on as the Throwable's string through the callback's onError. The three
 * methods share no state and can be called in any order.
 */
package com.ixdarix.yykywd.mvvm.model

import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.putDepId
import com.ixdarix.yykywd.putNum
import com.ixdarix.yykywd.putOver
import com.ixdarix.yykywd.putPage
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putStart
import com.ixdarix.yykywd.putUserId
import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.DynamicBroadcastBean
import com.ixdarix.yykywd.mvvm.entity.HomeBean
import com.ixdarix.yykywd.mvvm.entity.HomeSearchBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomeModel {

    fun getDepartmentList(depId: String, getHome: GetHome) {
        val getMap = getNewMap()
        // putUserId takes no value here, unlike the other puts, which take theirs from the
        // arguments.
        putUserId(getMap)
        putDepId(getMap, depId)
        putSign(getMap)
        ApiService.getInstance().api.postListCenter(getMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(object : Observer<HomeBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HomeBean) {
                getHome.getInfo(t)
            }

            override fun onError(e: Throwable) {
                getHome.onError(e.toString())
            }

        })
    }

    /**
     * Unlike getDepartmentList, this request carries no user id; the two dates are sent unchanged
     * as strings.
     */
    fun getSearchList(depId: String, startDate: String, endDate: String, getSearchData: GetSearchData) {
        val getMap = getNewMap()
        putStart(getMap, startDate)
        putOver(getMap, endDate)
        putDepId(getMap, depId)
        putSign(getMap)
        ApiService.getInstance().api.postSearchList(getMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(object : Observer<HomeSearchBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HomeSearchBean) {
                getSearchData.getInfo(t)
            }

            override fun onError(e: Throwable) {
                getSearchData.onError(e.toString())
            }

        })
    }

    /**
     * The id argument is sent as the department id, alongside the page and num strings passed as
     * given.
     */
    fun getReports(id: String, page: String, num: String, getReport: GetReport) {
        val getMap = getNewMap()
        putPage(getMap, page)
        putNum(getMap, num)
        putDepId(getMap, id)
        putSign(getMap)
        // onComplete and onSubscribe are empty, so the callback learns only of a result or an
        // error.
        ApiService.getInstance().api.postLogList(getMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(object : Observer<DynamicBroadcastBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: DynamicBroadcastBean) {
                getReport.getInfo(t)
            }

            override fun onError(e: Throwable) {
                getReport.onError(e.toString())
            }

        })
    }

    /**
     * One callback interface per request, each adding a typed getInfo to the error reporting
     * inherited from BaseResponse.
     */
    interface GetReport : BaseResponse {
        fun getInfo(report: DynamicBroadcastBean)
    }

    interface GetHome : BaseResponse {
        fun getInfo(home: HomeBean)
    }

    interface GetSearchData : BaseResponse {
        fun getInfo(info: HomeSearchBean)
    }
}
