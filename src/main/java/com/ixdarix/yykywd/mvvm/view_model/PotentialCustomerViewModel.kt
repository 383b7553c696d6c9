/*
 * Fetches potential customers through CustomerModel, accumulates the returned rows in potentials
 * and posts each full reply to potentialCustomers; type, page and num are read when getList is
 * called.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData

import com.ixdarix.yykywd.mvvm.entity.PotentialCustomerBean
import com.ixdarix.yykywd.mvvm.model.CustomerModel

class PotentialCustomerViewModel : BaseViewModel() {

    var customerModel = CustomerModel()

    var id: String = ""
    var type: String = ""

    var potentials = mutableListOf<PotentialCustomerBean.Data>()

    var potentialCustomers = MutableLiveData<PotentialCustomerBean>()

    fun getList(customer_type: Int, customer_scope: Int) {
        customerModel.getPotentialCustomers(customer_type, customer_scope, type, page.toString(), num.toString(), object : CustomerModel.GetPotentialCustomers {
            override fun getInfo(info: PotentialCustomerBean) {
                info.data?.let {
                    // Appends and never replaces, so potentials grows across calls until it is
                    // cleared; a reply with null data adds nothing yet still posts.
                    potentials.addAll(it)
                }

                potentialCustomers.value = info
            }

            override fun onError(e: String) {
            }
        })
    }
}
