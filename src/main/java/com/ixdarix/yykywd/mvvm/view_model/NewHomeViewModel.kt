/*
 * Loads the department list through HomeModel and publishes it as a HomeBean together with a plain
 * list of department names.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.mvvm.entity.HomeBean
import com.ixdarix.yykywd.mvvm.model.HomeModel

class NewHomeViewModel : BaseViewModel(){

    var business = mutableListOf<String>()
    private val homeModel=HomeModel()
    var departments = MutableLiveData<HomeBean>()

    fun loadDepartments(){
        homeModel.getDepartmentList("0",object :HomeModel.GetHome{
            override fun getInfo(home: HomeBean) {
                // The list is cleared first so reloads don't duplicate names, and it is filled
                // before departments is set, so observers find both in step.
                business.clear()
                for (department in home.data.department){
                    business.add(department.name)
                }
                departments.value = home
            }

            override fun onError(e: String) {
                error.value = e
            }
        })
    }
}
