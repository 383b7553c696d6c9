/*
 * Runs a paged, signed name search against postSearch and hands the SearchBean reply or the error
 * text to a GetSearch listener on the Android main thread. The request map is built fresh on each
 * call, so searches share no state.
 */
package com.ixdarix.yykywd.mvvm.model

import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.SearchBean
import com.ixdarix.yykywd.putName
import com.ixdarix.yykywd.putNum
import com.ixdarix.yykywd.putPage
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putType
import com.ixdarix.yykywd.putUid
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchModel {
    fun search(type: String, name: String, page: String, num: String, getSearch: GetSearch) {
        // Only the exact type "agent" maps to "2"; any other value sends "1".
        val searchType = if (type == "agent") {
            "2"
        } else {
            "1"
        }

        val map = getNewMap()
        map.putUid()
        map.putName(name)
        map.putType(searchType)
        map.putPage(page)
        map.putNum(num)
        // Signing comes after name, type, page and num are all in the map.
        map.putSign()
        ApiService.getInstance().api.postSearch(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object : Observer<SearchBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: SearchBean) {
                        getSearch.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        getSearch.onError(e.toString())
                    }

                })
    }

    /**
     * getInfo receives the parsed reply, and the onError from BaseResponse receives the exception
     * text.
     */
    interface GetSearch : BaseResponse {
        fun getInfo(info: SearchBean)
    }
}
