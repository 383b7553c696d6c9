/*
 * Builds parameter maps for follow-up requests and sends them through the shared ApiService using
 * RxJava. getType fetches the follow types and hands them to a GetFollowType callback. saveFollow
 * assembles one follow-up record, picks the hospital or agent endpoint from its source string, and
 * reports either the BaseBean or an error string to a GetBase callback. In both methods the
 * request runs on the io scheduler and the callbacks arrive on the Android main thread.
 */
package com.ixdarix.yykywd.mvvm.model

import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.getUid
import com.ixdarix.yykywd.putContent
import com.ixdarix.yykywd.putId
import com.ixdarix.yykywd.putMId
import com.ixdarix.yykywd.putMText
import com.ixdarix.yykywd.putMType
import com.ixdarix.yykywd.putName
import com.ixdarix.yykywd.putPhone
import com.ixdarix.yykywd.putPosition
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putTypeId
import com.ixdarix.yykywd.putUid
import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.FollowTypeBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FollowModel {

    /**
     * Receives the parsed FollowTypeBean from getType.
     */
    interface GetFollowType : BaseResponse {
        fun getInfo(type: FollowTypeBean)
    }

    fun getType(getFollowType: GetFollowType) {
        val getMap = getNewMap()
        putSign(getMap)
        // subscribeOn puts the network call on the io scheduler, and observeOn moves onNext back
        // to the main thread, so the callback can safely update views.
        ApiService.getInstance().api.getChaseType(getMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(
                object : Observer<FollowTypeBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: FollowTypeBean) {
                        getFollowType.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }

    /**
     * The first argument only chooses the endpoint; followId is what goes into the map as the type
     * id.
     */
    fun saveFollow(type: String, id: String, followId: String, content: String, name: String, position: String, phone: String, mid: String, m_type: String, m_text: String, getBase: GetBase) {
        val getMap = getNewMap()
        putId(getMap, id)
        putUid(getMap, getUid())
        putTypeId(getMap, followId)
        putName(getMap, name)
        putPosition(getMap, position)
        putPhone(getMap, phone)
        // A blank mid, meaning empty or only whitespace, sends plain content and adds no m_type or
        // m_id.
        if (mid.isBlank()) {
            putContent(getMap, content)
        } else {
            // For example, mid "7" with m_type "2" sends m_text instead of content, followed by
            // m_type "2" and mid "7".
            if (m_type == "1") {
                putContent(getMap, content)
            } else {
                putMText(getMap, m_text)
            }
            putMType(getMap, m_type)
            putMId(getMap, mid)
        }

        putSign(getMap)
        // Hospital sources post to the hospital follow-up endpoint, everything else to the agent one
        val observable = when (type) {
            "from_potential_customer_hospital", "from_c_customer_hospital", "from_sign_contract_hospital", "从客户界面公海医院跳转" -> ApiService.getInstance().api.postHosChase(getMap)
            else -> ApiService.getInstance().api.postAgentChase(getMap)
        }
        // Only onNext and onError reach getBase; onError passes the Throwable's toString, which
        // gives its class name and message.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(
                object : Observer<BaseBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseBean) {
                        getBase.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        getBase.onError(e.toString())
                    }

                })

    }

}
