/*
 * Fetches a WorkNumBean from postWorkList with a map that holds only the putUserId and putSign
 * fields. It then hands the reply, or the exception text, to a GetWork listener on the Android
 * main thread.
 */
package com.ixdarix.yykywd.mvvm.model

import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.WorkNumBean
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putUserId
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WorkModel {
    fun getWorkList(getWork: GetWork) {
        val map = getNewMap()
        map.putUserId()
        map.putSign()
        // The call runs on an io thread, and its callbacks come back on the main thread. The
        // Disposable is not kept.
        ApiService.getInstance().api.postWorkList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object : Observer<WorkNumBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: WorkNumBean) {
                        getWork.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        getWork.onError(e.toString())
                    }

                })
    }

    /**
     * onError comes from BaseResponse.
     */
    interface GetWork : BaseResponse {
        fun getInfo(info: WorkNumBean)
    }
}
