/*
 * Requests the return-money list through ReturnMoneyModel, collects each reply's rows in returns,
 * posts the reply to fullContract and forwards failures to error.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData

import com.ixdarix.yykywd.mvvm.entity.FullContractBean
import com.ixdarix.yykywd.mvvm.model.ReturnMoneyModel

class ReturnMoneyViewModel : BaseViewModel() {

    var returns = mutableListOf<FullContractBean.Data>()

    var type = ""

    private val returnMoneyModel = ReturnMoneyModel()

    var fullContract = MutableLiveData<FullContractBean>()

    fun getReturnMoneyList() {
        returnMoneyModel.getReturnMoneyList(type, page.toString(), num.toString(), object : ReturnMoneyModel.GetFullContract {
            override fun getInfo(info: FullContractBean) {
                info.data?.let {
                    // Rows from successive calls pile up here, so clear returns before reloading;
                    // a reply without data still updates fullContract.
                    returns.addAll(it)
                }

                fullContract.value = info
            }

            override fun onError(e: String) {
                error.value = e
            }
        })
    }
}
