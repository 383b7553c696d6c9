/*
 * Keeps the form state for the picture, contract, refund and material screens: image URL lists, ID
 * card images, chosen type positions and record ids. Each action method joins its image lists with
 * listToString, sends them with those fields to MaterialModel or FollowModel, and passes the
 * returned BaseBean to its own LiveData for observers. The fields must be set before calling the
 * method that sends them. loadTypes must run before uploadContract, because uploadContract looks
 * up the selected site and contract type by position in the lists loadTypes fills.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.listToString
import com.ixdarix.yykywd.mvvm.entity.FollowTypeBean
import com.ixdarix.yykywd.mvvm.model.FollowModel
import com.ixdarix.yykywd.mvvm.model.GetBase
import com.ixdarix.yykywd.mvvm.model.MaterialModel

class AddPictureViewModel : ViewModel() {
    var back_money_num = 0
    /**
     * Index into contractType; uploadContract sends only the id of the entry at this position.
     */
    var contractTypePosition: Int = 0
    var del_position: Int = 0
    var flag: Int = 0
    /**
     * Passed as the first argument to uploadContract.
     */
    var from: String = ""
    var refund_num = 0
    var rxhk_money = 0
    /**
     * Index into siteType; uploadContract sends the whole SiteData entry at this position.
     */
    var sitePosition: Int = 0
    var transition: Int = 0
    /**
     * id is sent by refund, uploadContract and completionContract, and pact_id by refund and
     * completionContract.
     */
    var id: String = ""
    var pact_id: String = ""
    var name: String = ""
    var money = ""
    var delSingleOrMulti: String = ""
    var isFront: Boolean = true
    var type: String = ""
    var del_type: String = ""
    // The image whose delete reply delSuccess carries
    var del_img: String = ""
    /**
     * Only uploadContractImg feeds this, and it does so through postValue.
     */
    var responseMessage = MutableLiveData<String>()
    var mPublishMaterial = MutableLiveData<BaseBean>()
    var delSuccess = MutableLiveData<BaseBean>()
    var refundInfo = MutableLiveData<BaseBean>()
    var completionContractSuccess = MutableLiveData<BaseBean>()

    //退款确认单
    var refundForm: MutableList<String> = mutableListOf()

    //确认退款凭证
    var refundConfirmationForm: MutableList<String> = mutableListOf()

    /**
     * Sent only by publishMaterial, joined into a single string.
     */
    var imgs: MutableList<String> = mutableListOf()
    private val materialModel = MaterialModel()
    private val followModel = FollowModel()


    //合同照片
    var contract_imgs: MutableList<String> = mutableListOf()

    //调查表照片
    var survey_form_imgs: MutableList<String> = mutableListOf()

    //牌照
    var permit_imgs: MutableList<String> = mutableListOf()

    //代理资料照片
    var agent_license_imgs: MutableList<String> = mutableListOf()

    //身份证照片
    var card_front_imgs: String = ""
    /**
     * The ID card images are single strings passed to uploadContract as they are, unlike the list
     * fields, which are joined.
     */
    var card_back_imgs: String = ""

    /**
     * Fires only after siteType and contractType have been refilled, so observers can read both
     * lists.
     */
    var getTypeSuccess = MutableLiveData<FollowTypeBean>()

    //站点类型数据
    var siteType: MutableList<FollowTypeBean.SiteData> = mutableListOf()

    //合同类型数据
    var contractType: MutableList<FollowTypeBean.PactData> = mutableListOf()

    var uploadSuccess = MutableLiveData<BaseBean>()

    //上传合同的收据照片
    var receipt = mutableListOf<String>()

    fun uploadContractImg(type: String, img: String) {
        // Only the message reaches observers, and the first callback argument is dropped.
        // postValue can be called from any thread and delivers the value later on the main thread.
        materialModel.uploadContractImg(type, img) { _, msg ->
            responseMessage.postValue(msg)
        }
    }

    fun removeImg(img: String) {
        // A reply restores the group of its own request and names its image, so a second removal
        // tapped before this reply arrives cannot redirect it.
        val type = del_type
        materialModel.delImg(img, object : GetBase {
            override fun getInfo(base: BaseBean) {
                del_type = type
                del_img = img
                delSuccess.value = base
            }

            override fun onError(e: String) {

            }
        })
    }

    fun refund(cause: String, desc: String) {
        // Sends pact_id, id and money from the fields, together with the two refund image lists,
        // each joined into one string.
        materialModel.refund(pact_id, id, money, listToString(refundForm),
            listToString(refundConfirmationForm), cause, desc,
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    refundInfo.value = base
                }

                override fun onError(e: String) {

                }
            }
        )
    }

    fun publishMaterial(content: String) {
        // The content goes with every URL in imgs, joined by listToString.
        materialModel.publishMaterial(content, listToString(imgs),
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    mPublishMaterial.value = base
                }

                override fun onError(e: String) {

                }
            }
        )
    }

    fun loadTypes() {
        followModel.getType(object : FollowModel.GetFollowType {
            override fun getInfo(type: FollowTypeBean) {
                // Clearing before addAll makes a repeated load replace the entries instead of
                // appending duplicates. This keeps sitePosition and contractTypePosition pointing
                // into the current data.
                siteType.clear()
                contractType.clear()
                siteType.addAll(type.site_data)
                contractType.addAll(type.pact_data)
                getTypeSuccess.value = type
            }

            override fun onError(e: String) {

            }
        })
    }


    //上传合同
    fun uploadContract(order_code: String, handsel_price: String, agency_name: String) {
        // siteType[sitePosition] and contractType[contractTypePosition] are read by index, so
        // loadTypes must have filled both lists and the positions must be in range before this
        // call, or it throws IndexOutOfBoundsException.
        materialModel.uploadContract(
            from,
            id,
            siteType[sitePosition],
            order_code,
            listToString(contract_imgs),
            listToString(survey_form_imgs),
            listToString(permit_imgs),
            card_front_imgs,
            card_back_imgs,
            contractType[contractTypePosition].id,
            handsel_price,
            listToString(agent_license_imgs),
            agency_name,
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    uploadSuccess.value = base
                }

                override fun onError(e: String) {

                }
            }
        )
    }

    //完成合同
    fun completionContract(order_code: String) {
        // contract_imgs is the only image list this call sends.
        materialModel.completionContract(
            id, pact_id, order_code, listToString(contract_imgs),
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    completionContractSuccess.value = base
                }

                override fun onError(e: String) {

                }
            }
        )
    }
}
