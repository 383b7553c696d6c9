/*
 * Sends signed requests to the backend and hands each reply to a listener passed in by the caller.
 * Every method follows one path: take a fresh map from getNewMap, add its fields, call putSign
 * last, pick an ApiService endpoint, run the call on the RxJava io scheduler and deliver the
 * result on the Android main thread. A reply goes to the listener's getInfo, and a failure goes to
 * its onError as text. The class holds no fields, so calls share no state and need no order.
 */
package com.ixdarix.yykywd.mvvm.model

import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.AgentDetail1Bean
import com.ixdarix.yykywd.mvvm.entity.AgentDetailBean
import com.ixdarix.yykywd.mvvm.entity.FullContractBean
import com.ixdarix.yykywd.mvvm.entity.HospitalDetailBean
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.putBackMoneyDesc
import com.ixdarix.yykywd.putClientType
import com.ixdarix.yykywd.putGetMoneyImg
import com.ixdarix.yykywd.putGiveMoney
import com.ixdarix.yykywd.putId
import com.ixdarix.yykywd.putKid
import com.ixdarix.yykywd.putNum
import com.ixdarix.yykywd.putPactId
import com.ixdarix.yykywd.putPage
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putType
import com.ixdarix.yykywd.putUid
import com.ixdarix.yykywd.putUserId
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ReturnMoneyModel {
    /**
     * Both endpoints reply with FullContractBean, so one observer serves either. Only the exact
     * value "from_return_money_agent" selects postContracts; every other type goes to
     * postInsertHos.
     */
    fun getReturnMoneyList(type: String, page: String, num: String, getFullContract: GetFullContract) {
        val map = getNewMap()
        map.putUserId()
        map.putPage(page)
        map.putNum(num)
        // putSign is the last put in every request in this class, so any field added after it
        // would not be in the map when it runs.
        map.putSign()
        val postReturnMoney = if (type == "from_return_money_agent")
            ApiService.getInstance().api.postContracts(map)
        else
            ApiService.getInstance().api.postInsertHos(map)
        // subscribeOn puts the request on an io thread and observeOn moves the callbacks to the
        // main thread, so listeners may update views directly.
        postReturnMoney.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object : Observer<FullContractBean> {
                    override fun onComplete() {
                    }

                    // The Disposable is not kept, so this class offers no way to cancel the call
                    // once it has started.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: FullContractBean) {
                        getFullContract.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        // e.toString() gives the exception class name, followed by its message
                        // when one exists.
                        getFullContract.onError(e.toString())
                    }
                })
    }

    // 获取合同详情
    fun getAgentDetail(id: String, detail: GetAgentDetail) {
        val map = getNewMap()
        map.putId(id)
        map.putSign()
        // The map holds only the id and the signature.
        ApiService.getInstance().api.postAgentDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object : Observer<AgentDetailBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: AgentDetailBean) {
                        detail.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        detail.onError(e.toString())
                    }

                })
    }

    // 获取合同详情
    fun getAgentDetail1(id: String, detail: GetAgentDetail1) {
        val map = getNewMap()
        map.putId(id)
        map.putSign()
        // This is the same id-plus-signature request as getAgentDetail, but it goes to
        // postAgentDetail1 and is parsed as AgentDetail1Bean, so it needs the separate
        // GetAgentDetail1 listener.
        ApiService.getInstance().api.postAgentDetail1(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object : Observer<AgentDetail1Bean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: AgentDetail1Bean) {
                        detail.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        detail.onError(e.toString())
                    }

                })
    }

    // 获取医院详细信息
    fun getHosDetail(id: String, getHospitalDetail: GetHospitalDetail) {
        val map = getNewMap()
        map.putId(id)
        map.putSign()
        // The map has the same shape as the agent detail requests, but it is sent to getHosDetails
        // and read as HospitalDetailBean.
        ApiService.getInstance().api.getHosDetails(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object :Observer<HospitalDetailBean>{
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: HospitalDetailBean) {
                        getHospitalDetail.getInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        getHospitalDetail.onError(e.toString())
                    }

                })
    }

    /**
     * from chooses both the field set and the endpoint through two parallel when blocks, which
     * must stay matched. For "设为C类" the map gets kid, the user id and type, and goes to postSetC.
     * For "安装完成" type is stored with putClientType and the map goes to postInstallOk. Any other
     * value sends id, uid and type to postThrow.
     */
    fun setC(from: String, type: String, id: String, getBase: GetBase) {
        val map = getNewMap()
        when (from) {
            "设为C类" -> {
                map.putKid(id)
                map.putUserId()
                map.putType(type)
            }
            "安装完成" -> {
                map.putKid(id)
                map.putUserId()
                map.putClientType(type)
            }
            else -> {
                map.putId(id)
                map.putUid()
                map.putType(type)
            }
        }
        // Signing runs once after the when, so every branch's fields are already in the map.
        map.putSign()

        val observable =
                when (from) {
                    "设为C类" ->
                        ApiService.getInstance().api.postSetC(map)
                    "安装完成" ->
                        ApiService.getInstance().api.postInstallOk(map)
                    else ->
                        ApiService.getInstance().api.postThrow(map)
                }


        // All three endpoints reply with BaseBean, so one observer feeds getBase whichever branch
        // was taken.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object : Observer<BaseBean> {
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

    /**
     * pact_id and id go in under separate keys, and receipt is stored with putGetMoneyImg.
     */
    fun backMoney(pact_id: String, id: String, give_money: String, receipt: String, desc: String, getBase: GetBase) {
        val map = getNewMap()
        map.putKid(id)
        map.putPactId(pact_id)
        map.putUserId()
        map.putGiveMoney(give_money)
        map.putGetMoneyImg(receipt)
        // An empty desc leaves the description key out of the request instead of sending an empty
        // value.
        if (desc.isNotEmpty()) {
            map.putBackMoneyDesc(desc)
        }
        map.putSign()


        ApiService.getInstance().api.postBackMoney(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(object : Observer<BaseBean> {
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

    /**
     * Each listener pairs a typed getInfo with the onError it gets from BaseResponse, which every
     * observer here calls with the error text.
     */
    interface GetFullContract : BaseResponse {
        fun getInfo(fullContract: FullContractBean)
    }

    interface GetAgentDetail :BaseResponse{
        fun getInfo(agentDetail: AgentDetailBean)
    }

    interface GetAgentDetail1 :BaseResponse{
        fun getInfo(agentDetail: AgentDetail1Bean)
    }

    interface GetHospitalDetail :BaseResponse{
        fun getInfo(hospitalDetailBean: HospitalDetailBean)
    }
}
