/*
 * Loads pages of agent customers and an open-sea count through CustomerModel, and publishes each
 * response through its own LiveData. The from and type fields and the inherited page and num are
 * read when getAgentCustomer runs, so callers set them before calling it. Each page's data is
 * appended to list, which grows across calls.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.mvvm.entity.AgentListBean
import com.ixdarix.yykywd.mvvm.entity.OpenSeaNumBean
import com.ixdarix.yykywd.mvvm.model.CustomerModel

class CustomerViewModel : BaseViewModel() {
    var from: String = ""
    var type: String = ""
    var layoutType: String = "代理商布局"
    var getListSuccess: MutableLiveData<AgentListBean> = MutableLiveData()
    var getOpenSeaNumSuccess: MutableLiveData<OpenSeaNumBean> = MutableLiveData()

    private val customerModel = CustomerModel()
    var list: MutableList<AgentListBean.Data> = mutableListOf()

    fun getAgentCustomer() {
        customerModel.getAgentCustomer(from, type, page.toString(), num.toString(), object : CustomerModel.GetList {
            override fun getInfo(info: AgentListBean) {
                // A null data leaves list unchanged, but getListSuccess still receives the
                // response.
                info.data?.let { list.addAll(it) }
                getListSuccess.value = info
            }

            override fun onError(e: String) {

            }
        })
    }

    fun getOpenSeaNum() {
        customerModel.getOpenSeaNum(object : CustomerModel.GetOpenSeaNum {
            override fun getInfo(info: OpenSeaNumBean) {
                getOpenSeaNumSuccess.value = info
            }

            override fun onError(e: String) {

            }
        })
    }

}
