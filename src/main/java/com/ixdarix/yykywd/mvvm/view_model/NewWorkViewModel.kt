/*
 * Fetches work counts through WorkModel and publishes them in workNum.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.mvvm.entity.WorkNumBean
import com.ixdarix.yykywd.mvvm.model.WorkModel

class NewWorkViewModel : BaseViewModel(){
    private val workModel = WorkModel()
    var workNum = MutableLiveData<WorkNumBean>()

    fun loadWorkNum(){
        workModel.getWorkList(object :WorkModel.GetWork{
            override fun getInfo(info: WorkNumBean) {
                workNum.value = info
            }

            // Failures are dropped: workNum keeps its last value and error is not set.
            override fun onError(e: String) {
            }
        })
    }
}
