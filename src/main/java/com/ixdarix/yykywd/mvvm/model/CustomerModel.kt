/*
 * Sends customer requests to the backend and hands each reply to a callback supplied by the
 * caller. Each method takes a map from newMap, fills it with the put helpers, adds the signature
 * with putSign and passes it to one ApiService endpoint, or to BusinessApi for search. The RxJava
 * calls run on the io scheduler and deliver results on the Android main thread. Errors reach the
 * callback's onError as the exception's toString, except in getType, where they are dropped, and
 * getAgentCustomer, where they are only logged. The class keeps no state between calls.
 */
package com.ixdarix.yykywd.mvvm.model

import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.*
import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.AgentListBean
import com.ixdarix.yykywd.mvvm.entity.OpenSeaNumBean
import com.ixdarix.yykywd.mvvm.entity.PotentialCustomerBean
import com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean
import com.ixdarix.yykywd.mvvm.entity.TypeBean
import com.ixdarix.yykywd.network.BusinessApi
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CustomerModel {
    /**
     * 添加医院客户
     */
    fun addHospitalClient(
        hos_name: String,
        type_name: String,
        grade_name: String,
        call_time: String,
        call_name: String,
        call_grade: String,
        call_phone: String,
        hos_text: String,
        flag: String,
        getBase: GetBase
    ) {
        val map = newMap
        putUid(map, uid)
        putHosName(map, hos_name)
        putTypeName(map, type_name)
        putGradeName(map, grade_name)
        putCallTime(map, call_time)
        putCallName(map, call_name)
        putCallGrade(map, call_grade)
        putCallPhone(map, call_phone)
        putHosText(map, hos_text)
        putFlag(map, flag)
        // putSign runs only after every other field has been put, so it receives the map in its
        // final form.
        putSign(map)
        // The request runs on the io scheduler and the reply is observed on the main thread. The
        // single BaseBean reply goes to getBase.getInfo and any failure goes to getBase.onError as
        // text.
        ApiService.getInstance().api.addHospitalClient(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseBean> {
                // The Disposable is not stored here or in any other method, and onComplete does
                // nothing, so only onNext and onError have effects.
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }

                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 添加代理客户
     */
    fun addAgentClient(
        status: Int,
        name: String,
        phone: String,
        area: String,
        source: String,
        trade: String,
        desc: String,
        flag: String,
        getBase: GetBase
    ) {
        val map = newMap
        putUid(map, uid)
        // The Int status is sent as its decimal text, e.g. 2 becomes "2".
        putStatus(map, status.toString())
        putAgentName(map, name)
        putPhone(map, phone)
        putArea(map, area)
        putSource(map, source)
        // trade and desc are optional here: an empty string leaves the key out of the map instead
        // of sending it blank. claimAgentCustomer always puts both.
        if (trade.isNotEmpty()) {
            putTrade(map, trade)
        }
        if (desc.isNotEmpty()) {
            putDesc(map, desc)
        }
        putFlag(map, flag)
        putSign(map)

        ApiService.getInstance().api.addAgentClient(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }

                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 获取类型
     */
    fun getType(type: GetType) {
        val map = newMap
        putSign(map)
        // The type request carries only the signature.
        ApiService.getInstance().api.getType(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<TypeBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: TypeBean) {
                    type.getInfo(t)
                }

                // Failures are swallowed, so a GetType caller gets neither a result nor an error
                // when the request fails.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 列表(潜在&签单)
     */
    fun getPotentialCustomers(
        customer_type: Int,
        customer_scope: Int,
        type: String,
        page: String,
        num: String,
        customers: GetPotentialCustomers
    ) {
        // page and num are passed through as given, with no range or format check.
        val map = newMap
        putPage(map, page)
        putNum(map, num)

        // type picks the endpoint and the extra fields. "potential_customer" and "sign_contract"
        // both add the user id and the client type and scope as text (scope 0 becomes "0"), and
        // they differ only in the endpoint. "c_customer" adds only the uid. Any other value falls
        // back to the intention-client endpoint with just page and num.
        val observable = when (type) {
            "potential_customer" -> {
                putUserId(map)
                putClientType(map, customer_type.toString())
                putClientScope(map, customer_scope.toString())
                ApiService.getInstance().api.getIntentionClient(map)
            }
            "sign_contract" -> {
                putUserId(map)
                putClientType(map, customer_type.toString())
                putClientScope(map, customer_scope.toString())
                ApiService.getInstance().api.getSignContractList(map)
            }
            "c_customer" -> {
                putUid(map)
                ApiService.getInstance().api.getCCustomerList(map)
            }
            else -> {
                ApiService.getInstance().api.getIntentionClient(map)
            }
        }
        putSign(map)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<PotentialCustomerBean> {
                override fun onSubscribe(d: Disposable) {

                }

                // All three endpoints are subscribed as PotentialCustomerBean, so the callback
                // gets one shape whatever type was chosen.
                override fun onNext(t: PotentialCustomerBean) {
                    customers.getInfo(t)
                }

                override fun onError(e: Throwable) {
                    customers.onError(e.toString())
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 代理客户、医院客户或公海客户列表
     */
    fun getAgentCustomer(
        from: String,
        type: String,
        page: String,
        num: String,
        getList: GetList
    ) {
        val map = newMap
        // Only the open-sea list is requested without id and type. For "hospital" and any other
        // from value, id is set to uid and type to the given string.
        if (from != "open_sea") {
            putId(map, uid)
            putType(map, type)
        }
        putPage(map, page)
        putNum(map, num)
        putSign(map)
        // Any from value other than "open_sea" or "hospital" falls back to the agent list, e.g. an
        // empty string still calls postAgentList with id and type set.
        val observe = when (from) {
            "open_sea" -> {
                ApiService.getInstance().api.postOpenSea(map)
            }
            "hospital" -> {
                ApiService.getInstance().api.postHosList(map)
            }
            else -> {
                ApiService.getInstance().api.postAgentList(map)
            }
        }
        observe.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<AgentListBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: AgentListBean) {
                    getList.getInfo(t)
                }

                // Errors are only logged. GetList has no error path here, so a failed load leaves
                // the caller without any callback.
                override fun onError(e: Throwable) {
                    Logger.e(e.toString())
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 认领医院客户
     */
    fun claimHospitalCustomer(
        id: String,
        hos_type: String,
        hos_grade: String,
        call_time: String,
        call_name: String,
        call_phone: String,
        call_grade: String,
        hos_text: String,
        getBase: GetBase
    ) {
        // Unlike addHospitalClient, this sends the given id but neither a hospital name nor flag,
        // and it calls putUid with only the map.
        val map = newMap
        putId(map, id)
        putUid(map)
        putTypeName(map, hos_type)
        putGradeName(map, hos_grade)
        putCallTime(map, call_time)
        putCallName(map, call_name)
        putCallPhone(map, call_phone)
        putCallGrade(map, call_grade)
        putHosText(map, hos_text)
        putSign(map)
        ApiService.getInstance().api.postClaimHos(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }

                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 认领代理客户
     */
    fun claimAgentCustomer(
        id: String,
        phone: String,
        area: String,
        source: String,
        trade: String,
        desc: String,
        getBase: GetBase
    ) {
        // trade and desc are always put here, even when empty. Name, status and flag are not sent,
        // unlike addAgentClient.
        val map = newMap
        putId(map, id)
        putUid(map)
        putPhone(map, phone)
        putArea(map, area)
        putSource(map, source)
        putTrade(map, trade)
        putDesc(map, desc)
        putSign(map)
        ApiService.getInstance().api.postClaimAgent(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }

                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 获取公海客户数量
     */
    fun getOpenSeaNum(num: GetOpenSeaNum) {
        // The open-sea count request carries only the signature, and both its result and its
        // errors go to GetOpenSeaNum.
        val map = newMap
        putSign(map)
        ApiService.getInstance().api.getOpenSeaNum(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<OpenSeaNumBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: OpenSeaNumBean) {
                    num.getInfo(t)
                }

                override fun onError(e: Throwable) {
                    num.onError(e.toString())
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 搜索跟踪列表
     */
    suspend fun searchCustomer(
        type: String,
        searchText: String,
        getCustomerInfo: GetCustomerInfo
    ) {
        val map = newMap
        // The search type is mapped to a code: "potential_customer" sends "1", and every other
        // value, including "sign_contract", sends "2".
        if (type == "potential_customer") {
            putType(map, "1")
        } else {
            putType(map, "2")
        }
        putUserId(map)
        putWhere(map, searchText)
        putSign(map)
        // await suspends the calling coroutine until the reply arrives. The callbacks then run in
        // that coroutine's context, because nothing here switches to the main thread.
        val search = BusinessApi.retrofitService.searchAsync(map)
        // Any Exception raised while awaiting is passed to onError as its toString text, so the
        // caller gets either a result or an error message.
        try {
            getCustomerInfo.getInfo(search.await())
        } catch (e: Exception) {
            getCustomerInfo.onError(e.toString())
        }


    }

    /**
     * Each interface below adds a typed getInfo to BaseResponse. The onError that the methods
     * above call comes from BaseResponse.
     */
    interface GetType : BaseResponse {
        fun getInfo(type: TypeBean)
    }

    /**
     * One callback type serves the open-sea, hospital and agent lists, which all arrive as
     * AgentListBean.
     */
    interface GetList : BaseResponse {
        fun getInfo(info: AgentListBean)
    }

    interface GetPotentialCustomers : BaseResponse {
        fun getInfo(info: PotentialCustomerBean)
    }

    interface GetOpenSeaNum : BaseResponse {
        fun getInfo(info: OpenSeaNumBean)
    }

    /**
     * Filled by the suspend searchCustomer, so both methods are invoked from the coroutine that
     * ran the search.
     */
    interface GetCustomerInfo : BaseResponse {
        fun getInfo(info: SearchCustomerBean)
    }

}
