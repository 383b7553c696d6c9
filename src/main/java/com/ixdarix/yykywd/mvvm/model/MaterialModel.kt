/*
 * Builds request parameter maps and sends material, refund and contract requests to the server,
 * handing each result to a caller-supplied callback. Every network method starts from getNewMap,
 * adds its fields through the put helpers, calls putSign after all other fields, then runs the
 * call on an IO thread and delivers the result on the Android main thread. On success the parsed
 * bean goes to getInfo; on failure the throwable's string goes to onError. Image upload instead
 * goes through UploadUtil and reports a response code and message to a lambda. Each call builds
 * its own map, so calls share no state.
 */
package com.ixdarix.yykywd.mvvm.model

import com.ixdarix.yykywd.base.BaseResponse
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.config.HttpUrl
import com.ixdarix.yykywd.http.ApiService
import com.ixdarix.yykywd.mvvm.entity.FollowTypeBean
import com.ixdarix.yykywd.mvvm.entity.MaterialBean
import com.ixdarix.yykywd.util.UploadUtil
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putImgPath
import com.ixdarix.yykywd.putKid
import com.ixdarix.yykywd.putPactId
import com.ixdarix.yykywd.putUserId
import com.ixdarix.yykywd.putMoney
import com.ixdarix.yykywd.putRefund
import com.ixdarix.yykywd.putRefundOk
import com.ixdarix.yykywd.putCause
import com.ixdarix.yykywd.putDesc
import com.ixdarix.yykywd.putPage
import com.ixdarix.yykywd.putNum
import com.ixdarix.yykywd.putFodderId
import com.ixdarix.yykywd.putContent
import com.ixdarix.yykywd.putPics
import com.ixdarix.yykywd.putStatus
import com.ixdarix.yykywd.putOrderCode
import com.ixdarix.yykywd.putPactImg
import com.ixdarix.yykywd.putType
import com.ixdarix.yykywd.putHosImg
import com.ixdarix.yykywd.putMedicalImg
import com.ixdarix.yykywd.putBusinessImg
import com.ixdarix.yykywd.putFront
import com.ixdarix.yykywd.putDorsal
import com.ixdarix.yykywd.putFlag
import com.ixdarix.yykywd.putPrice
import com.ixdarix.yykywd.putHandselPrice
import com.ixdarix.yykywd.putAgencyName
import com.ixdarix.yykywd.putPactImg1

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * Has no fields. Every method returns at once, and its outcome arrives later through the callback
 * it was given.
 */
class MaterialModel {
//    合同图片上传
    fun uploadContractImg(type: String, img: String, mListener: (responseCode: Int, message: String) -> Unit) {
        // The path is wrapped as a File without any existence check here.
        val file = File(img)
        val util = UploadUtil()
        var pathJoin = ""
        // Only the exact string "material_img" selects ADD_MATERIAL. Any other value, including an
        // empty string, falls to ADD_CONTRACT_IMG; for example "contract" uploads to the contract
        // endpoint.
        when (type) {
            "material_img" -> {//素材
                pathJoin = HttpUrl.ADD_MATERIAL
            }
            else -> {//合同
                pathJoin = HttpUrl.ADD_CONTRACT_IMG
            }
        }
        // The upload map carries only the sign field, with no user id, unlike the request methods
        // below.
        val newMap = getNewMap()
        putSign(newMap)
        // Only the completion callback is forwarded to mListener; the size and progress
        // notifications are received and dropped.
        util.setOnUploadProcessListener(object : UploadUtil.OnUploadProcessListener {

            override fun onUploadDone(responseCode: Int, message: String) {
                mListener.invoke(responseCode, message)
            }

            override fun initUpload(fileSize: Int) {
            }

            override fun onUploadProcess(uploadSize: Int) {
            }
        })
        // The file goes up under the form field name "img" together with the signed map.
        util.uploadFile(file, "img", pathJoin, newMap)

    }
//    挂网素材-删除
    fun delImg(img: String,getBase: GetBase){
        val newMap = getNewMap()
        putImgPath(newMap,img)
        putSign(newMap)
        // subscribeOn puts the network call on the IO scheduler, and observeOn moves the callbacks
        // to the main thread so GetBase implementations can update views directly.
        ApiService.getInstance().api
            .postDelImg(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object: Observer<BaseBean>{
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }
                // The error text is e.toString(), which carries the exception class name as well
                // as its message.
                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                // Nothing happens on completion, so onNext is the only success path a caller sees.
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {}
            })
    }
//    退款申请接口
    fun refund(pact_id: String, id: String, money: String, refund: String,
               refund_ok: String, cause: String, desc: String, getBase: GetBase
    ){
        val newMap = getNewMap()
        putKid(newMap,id)
        putPactId(newMap,pact_id)
        // putUserId takes no value from the caller; it fills the user id by itself.
        putUserId(newMap)
        putMoney(newMap,money)
        putRefund(newMap,refund)
        putRefundOk(newMap,refund_ok)
        putCause(newMap,cause)
        // A blank description such as "   " leaves the desc field out entirely rather than sending
        // it empty.
        if (desc.isNotBlank()){
            putDesc(newMap,desc)
        }
        // Keep new fields above this call so that putSign still runs after every other put.
        putSign(newMap)
        ApiService.getInstance().api
            .postRefund(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseBean>{
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }
                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {}
            })
    }
//    挂网素材列表
    fun getMaterialList(page:String,num:String,getMaterialList: GetMaterialList){
        val newMap = getNewMap()
        putUserId(newMap)
        // Page and num are passed through as strings without range or number checks.
        putPage(newMap,page)
        putNum(newMap,num)
        putSign(newMap)
        ApiService.getInstance().api
            .postFodderList(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<MaterialBean>{
                // The whole MaterialBean page result is handed to the list callback unfiltered.
                override fun onNext(t: MaterialBean) {
                    getMaterialList.getInfo(t)
                }
                override fun onError(e: Throwable) {
                    getMaterialList.onError(e.toString())
                }
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}
            })
    }
//    挂网素材发布权限控制接口
    fun getPermission(getBase: GetBase){
        // The permission check sends only the user id and sign; the answer comes back as a
        // BaseBean.
        val newMap = getNewMap()
        putUserId(newMap)
        putSign(newMap)
        ApiService.getInstance().api
            .checkInsertFodder(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object: Observer<BaseBean>{
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }
                override fun onError(e: Throwable) {
                    getBase.onError(message = e.toString())
                }
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
            })
    }
//    删除挂网素材
    fun delMaterial(id: String,getBase: GetBase){
        val newMap = getNewMap()
        // The fodder id field is filled from the id argument; no other identifying field is sent.
        putFodderId(newMap,id)
        putSign(newMap)
        ApiService.getInstance().api
            .postDelFodder(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object: Observer<BaseBean>{
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }
                override fun onError(e: Throwable) {
                    getBase.onError(e.toString())
                }
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {}
            })
    }

//    发布挂网素材
    fun publishMaterial(content: String,pics: String, getBase: GetBase){
        val newMap = getNewMap()
        putUserId(newMap)
        // Content and pics are each optional. With both blank, only the user id and sign are
        // posted.
        if (content.isNotBlank()){
            putContent(newMap,content)
        }
        if (pics.isNotBlank()){
            putPics(newMap,pics)
        }
        putSign(newMap)
        ApiService.getInstance().api
            .postInsertFodder(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object: Observer<BaseBean>{
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }
                override fun onError(e: Throwable) {
                    getBase.onError(message = e.toString())
                }
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
            })
    }
//    上传合同
    fun uploadContract(type: String,id:String,siteData: FollowTypeBean.SiteData,order_code:String,
                       pact_img:String,hos_sg_img:String,medical_img:String,front:String,back:String,
                       flag:String,handsel_price:String,business_img:String,agency_name:String,
                       getBase: GetBase
    ){
        // These fields are put for every type value before the branch adds the type-specific ones.
        val newMap = getNewMap()
        putUserId(newMap)
        putKid(newMap,id)
        // The status field comes from siteData.ids as a string, while the agent branches put
        // siteData.id as the price.
        putStatus(newMap,siteData.ids.toString())
        putOrderCode(newMap,order_code)
        putPactImg(newMap, pact_img)
        // Selects the fields by type. "from_hospital_upload" puts type "1" plus the hospital image
        // and an optional medical image. The personal variants put type "2" and the company
        // variants type "3". The upload variants add front and dorsal images, and the company
        // upload also adds a business image. A value matching no branch puts no type field at all.
        when(type) {
            "from_hospital_upload" -> {
                putType(newMap, "1")
                putHosImg(newMap, hos_sg_img)
                // The empty-string check uses isNotEmpty rather than isNotBlank. An empty
                // medical_img is skipped, but "  " is still sent.
                medical_img.let{
                    if (it.isNotEmpty()){
                        putMedicalImg(newMap, medical_img)
                    }
                }
            }
            "from_agent_company_add"->{
                putType(newMap,"3")
                putFlag(newMap,flag)
                putPrice(newMap,siteData.id)
                // A blank handsel price is left out, while flag, price and agency name are put
                // even when empty.
                if (handsel_price.isNotBlank()){
                    putHandselPrice(newMap,handsel_price)
                }
                putAgencyName(newMap, agency_name)
            }
            "from_agent_personal_add"->{
                putType(newMap,"2")
                putFlag(newMap,flag)
                putPrice(newMap,siteData.id)
                if (handsel_price.isNotBlank()){
                    putHandselPrice(newMap,handsel_price)
                }
                putAgencyName(newMap, agency_name)
            }
            "from_agent_personal_upload"->{
                putFront(newMap,front)
                putDorsal(newMap,back)
                putType(newMap,"2")
                putFlag(newMap,flag)
                putPrice(newMap,siteData.id)
                if (handsel_price.isNotBlank()){
                    putHandselPrice(newMap,handsel_price)
                }
                putAgencyName(newMap, agency_name)
            }
            "from_agent_company_upload"->{
                putType(newMap,"3")
                putFront(newMap,front)
                putDorsal(newMap,back)
                putBusinessImg(newMap,business_img)
                putFlag(newMap,flag)
                putPrice(newMap,siteData.id)
                if (handsel_price.isNotBlank()){
                    putHandselPrice(newMap,handsel_price)
                }
                putAgencyName(newMap, agency_name)
            }
        }

        putSign(newMap)
        // The endpoint is chosen again from the same string. Only "from_hospital_upload" posts to
        // postHosPact; every other value, including unmatched ones, posts to postAgentPact.
        val observable = if (type == "from_hospital_upload"){
            ApiService.getInstance().api
                .postHosPact(newMap)
        }else {
            ApiService.getInstance().api
                .postAgentPact(newMap)
        }
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object: Observer<BaseBean> {
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }
                override fun onError(e: Throwable) {
                    getBase.onError(message = e.toString())
                }
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
            })
    }
//    上传合同
    fun completionContract(id:String,pact_id:String,order_code:String,pact_img:String,getBase: GetBase){
        // Unlike uploadContract, the contract image goes in through putPactImg1 and the request is
        // sent with postPact. There is no type field or type branch.
        val newMap = getNewMap()
        putKid(newMap,id)
        putUserId(newMap)
        putPactId(newMap,pact_id)
        putOrderCode(newMap,order_code)
        putPactImg1(newMap, pact_img)
        putSign(newMap)
        ApiService.getInstance().api
            .postPact(newMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object: Observer<BaseBean> {
                override fun onNext(t: BaseBean) {
                    getBase.getInfo(t)
                }
                override fun onError(e: Throwable) {
                    getBase.onError(message = e.toString())
                }
                override fun onComplete() { }
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Adds a MaterialBean getInfo to BaseResponse. The onError(String) that getMaterialList calls
     * on failure comes from BaseResponse.
     */
    interface GetMaterialList: BaseResponse {
        fun getInfo(info: MaterialBean)
    }
}
