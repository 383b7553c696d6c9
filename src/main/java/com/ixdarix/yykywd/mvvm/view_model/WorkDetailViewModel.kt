/*
 * Holds the state of a work detail screen and turns ReturnMoneyModel callbacks into LiveData
 * updates. Callers set id, type, detail and pact_id before calling the loaders or submit methods.
 * getReturnMoneyDetail chooses the agent or hospital request by type, and loadAgentDetail1 fetches
 * a second agent bean. Each of these copies selected fields into plain vars before posting the
 * bean. backMoney and setC hand their BaseBean result to setBaseValue, and the agency price checks
 * compare against stillNeedMoney filled by the agent detail.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.listToString
import com.ixdarix.yykywd.mvvm.entity.AgentDetail1Bean
import com.ixdarix.yykywd.mvvm.entity.AgentDetailBean
import com.ixdarix.yykywd.mvvm.entity.HospitalDetailBean
import com.ixdarix.yykywd.mvvm.model.GetBase
import com.ixdarix.yykywd.mvvm.model.ReturnMoneyModel

class WorkDetailViewModel : BaseViewModel() {


    var flag = 0
    var detail = 0
    var id = ""
    var name = ""
    var typeS = 0
    var type = ""
    var showType = 0

    var amountCollected: String = ""
    var alreadyMoney = 0
    /**
     * Both money fields stay 0 until an agent detail with data arrives, so a check made earlier
     * treats the remaining amount as zero; overAgencyPrice(100) then returns true.
     */
    var stillNeedMoney = 0

    /**
     * 营业执照
     */
    var licences: MutableList<String> = ArrayList()

    /**
     * 协议合同
     */
    var contracts = ArrayList<String>()

    /**
     * 勘查单
     */
    var surveyForm = ArrayList<String>()

    /**
     * 医疗器械证
     */
    var permit = ArrayList<String>()
    var allContracts = ArrayList<String>()
    var idFront = ""
    var idBack = ""

    private val model = ReturnMoneyModel()

    var agentDetail = MutableLiveData<AgentDetailBean>()
    var agentDetail1 = MutableLiveData<AgentDetail1Bean>()
    var hospitalDetail = MutableLiveData<HospitalDetailBean>()


    var visitorName = ""
    var visitorPosition = ""
    var visitorPhone = ""

    /**
     * id and type must be set first; type alone picks the branch, and only the five listed values
     * reach the hospital request.
     */
    fun getReturnMoneyDetail() {
        // Hospital sources load the hospital detail, everything else the agent detail
        if (type != "from_potential_customer_hospital" && type != "from_c_customer_hospital" && type != "from_sign_contract_hospital"
            && type != "从客户界面公海医院跳转" && type != "from_install_hospital")
        {
            model.getAgentDetail(id,object : ReturnMoneyModel.GetAgentDetail{
                override fun getInfo(agentDetail: AgentDetailBean) {
                    // When data is null the previous money values are kept, but the bean is still
                    // posted below.
                    agentDetail.data?.let {
                        stillNeedMoney = it.wait_money
                        alreadyMoney = it.already_money
                    }
                    // The amounts are assigned before the LiveData value is set, so an observer
                    // reacting to it already reads the new stillNeedMoney and alreadyMoney.
                    this@WorkDetailViewModel.agentDetail.value= agentDetail
                }

                override fun onError(e: String) {
                    error.value = e
                }
            })
        }
        else{
            model.getHosDetail(id,object : ReturnMoneyModel.GetHospitalDetail{
                override fun getInfo(hospitalDetailBean: HospitalDetailBean) {
                    hospitalDetailBean.data?.let {
                        // The visitor fields are filled from the hospital contact before the bean
                        // is posted, and they keep old values when data is null.
                        visitorName = it.call_name
                        visitorPosition = it.call_grade
                        visitorPhone = it.call_phone
                    }
                    this@WorkDetailViewModel.hospitalDetail.value = hospitalDetailBean
                }

                override fun onError(e: String) {
                    error.value = e
                }

            })
        }
    }

    fun loadAgentDetail1(){
        model.getAgentDetail1(id,object : ReturnMoneyModel.GetAgentDetail1{
            override fun getInfo(agentDetail: AgentDetail1Bean) {
                agentDetail.data?.let {
                    // These write the refund_num and back_money_num fields declared after this
                    // method.
                    refund_num = it.refund_num
                    back_money_num = it.back_money_num
                }
                this@WorkDetailViewModel.agentDetail1.value = agentDetail
            }

            override fun onError(e: String) {
                error.value = e
            }

        })
    }

    var refund_num = 0
    var back_money_num = 0

    fun setC(from : String) {
        model.setC(
            from,
            detail.toString(),
            id,
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    setBaseValue(base)
                }

                override fun onError(e: String) {

                }
            })
    }

    /**
     * 还款金额大于剩余代理金额
     */
    fun overAgencyPrice(amount: Int): Boolean {
        Logger.e(stillNeedMoney.toString())
        // The comparison is strict; with stillNeedMoney 500, an amount of 600 returns true here,
        // while 500 returns false here and true in equalAgencyPrice.
        return amount > stillNeedMoney
    }

    /**
     * 还款金额是否等于剩余代理金额
     */
    fun equalAgencyPrice(amount: Int): Boolean {
        return amount == stillNeedMoney
    }

    var pact_id = ""

    fun backMoney(give_money: String, receipt: List<String>, desc: String) {
        // pact_id is sent as currently set, and the receipt list is passed in the form
        // listToString produces.
        model.backMoney(pact_id, id, give_money, receipt.listToString(), desc, object : GetBase {
            override fun getInfo(base: BaseBean) {
                setBaseValue(base)
            }

            override fun onError(e: String) {
                error.value = e
            }

        })
    }

    var position = 0
    /**
     * 是否是法人
     */
    var isPerson = true
}
