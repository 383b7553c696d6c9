/*
 * Collects customer form input and forwards it to a CustomerModel, which answers each request
 * through its own callback object. The add and claim calls for hospital and agent customers pass a
 * successful BaseBean to setBaseValue from BaseViewModel. getType fills the picker lists from one
 * TypeBean response. The lists and the two date bounds are plain properties that the screen reads
 * directly, so the lists stay empty until getType has answered.
 */
package com.ixdarix.yykywd.mvvm.view_model

import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.mvvm.entity.TypeBean
import com.ixdarix.yykywd.mvvm.model.CustomerModel
import com.ixdarix.yykywd.mvvm.model.GetBase
import java.util.Calendar

class AddCustomerViewModel : BaseViewModel() {
    private val addCustomerModel = CustomerModel()

    /**
     * Empty until getType succeeds, then replaced as a whole rather than appended to.
     */
    var hospitalType: List<String> = ArrayList()
    var hospitalGrade: List<String> = ArrayList()
    var agentType: List<String> = ArrayList()
    /**
     * Built from the same agent_type list as agentType, so index i refers to the same entry in
     * both; e.g. the name at agentType[2] has its id at agentTypeId[2].
     */
    var agentTypeId: List<Int> = ArrayList()
    var agentSource: List<String> = ArrayList()

    val startDate: Calendar = Calendar.getInstance()
    val endDate: Calendar = Calendar.getInstance()

    var selectedTypePosition = 0

    /**
     * The indexed assignment calls Calendar.set(year, month, date), whose month is zero-based, so
     * 10 and 11 are the eleventh and twelfth months; the time of day stays as getInstance set it.
     */
    init {
        startDate[2019, 10] = 1
        endDate[2050, 11] = 31
    }

    fun addHospitalClient(
        hos_name: String,
        type_name: String,
        grade_name: String,
        call_time: String,
        call_name: String,
        call_grade: String,
        call_phone: String,
        hos_text: String,
        flag: String
    ) {
        // Every field is passed through unchanged in the model's parameter order, and empty
        // strings are not checked here.
        addCustomerModel.addHospitalClient(
            hos_name, type_name, grade_name, call_time, call_name, call_grade, call_phone,
            hos_text, flag, object : GetBase {
                override fun getInfo(base: BaseBean) {
                    setBaseValue(base)
                }

                // A failed request is posted to error; setBaseValue is not called.
                override fun onError(e: String) {
                    error.value = e
                }
            }
        )
    }

    fun addAgentClient(
        status: Int,
        name: String,
        phone: String,
        area: String,
        source: String,
        trade: String,
        desc: String,
        flag: String
    ) {
        addCustomerModel.addAgentClient(
            status, name, phone, area, source, trade, desc, flag,
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    setBaseValue(base)
                }

                override fun onError(e: String) {
                }
            }
        )
    }

    /**
     * If the request fails, the lists keep whatever they held before, which is empty on the first
     * call.
     */
    fun getType() {
        addCustomerModel.getType(object : CustomerModel.GetType {
            override fun getInfo(type: TypeBean) {
                hospitalType = type.data.hos_type.map { it.name }
                hospitalGrade = type.data.hos_grade.map { it.name }
                agentType = type.data.agent_type.map { it.name }
                agentTypeId = type.data.agent_type.map { it.id }
                agentSource = type.data.agent_ly.map { it.name }
            }

            override fun onError(e: String) {
            }
        })
    }

    fun claimHospitalCustomer(
        id: String,
        hos_type: String,
        hos_grade: String,
        call_time: String,
        call_name: String,
        call_phone: String,
        call_grade: String,
        hos_text: String
    ) {
        // The contact fields go in the order call_name, call_phone, call_grade, matching this
        // method's parameters rather than the order used by addHospitalClient.
        addCustomerModel.claimHospitalCustomer(
            id,
            hos_type,
            hos_grade,
            call_time,
            call_name,
            call_phone,
            call_grade,
            hos_text,
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    setBaseValue(base)
                }

                override fun onError(e: String) {
                }
            })
    }

    fun claimAgentCustomer(
        id: String,
        phone: String,
        area: String,
        source: String,
        trade: String,
        desc: String
    ) {
        // Unlike addAgentClient, no status, name or flag is sent; the existing customer is
        // identified by id.
        addCustomerModel.claimAgentCustomer(
            id,
            phone,
            area,
            source,
            trade,
            desc,
            object : GetBase {
                override fun getInfo(base: BaseBean) {
                    setBaseValue(base)
                }

                override fun onError(e: String) {
                }
            })
    }

}
