/*
 * Fetches pages of reports for id through HomeModel, keeps them in reports and publishes each raw
 * response through dynamicBroadcast.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.mvvm.entity.DynamicBroadcastBean
import com.ixdarix.yykywd.mvvm.model.HomeModel

class DynamicBroadcastViewModel : BaseViewModel() {
    var id: String = ""
    var reports = mutableListOf<DynamicBroadcastBean.Data>()
    private val homeModel = HomeModel()
    var dynamicBroadcast: MutableLiveData<DynamicBroadcastBean> = MutableLiveData()

    fun getReport() {

        homeModel.getReports(id, page.toString(), num.toString(), object : HomeModel.GetReport {
            override fun getInfo(report: DynamicBroadcastBean) {
                // When the inherited isClear flag is set, the next response replaces reports
                // instead of appending to it. The flag is then reset so that later pages append.
                if (isClear) {
                    reports.clear()
                    isClear = false
                }
                reports.addAll(report.data)
                dynamicBroadcast.value = report
            }

            override fun onError(e: String) {

            }
        })
    }

}
