/*
 * Base for paged list screens. page starts at 1 with num items per page. loadMore advances page,
 * and refresh resets it to 1 and empties the caller's list.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdarix.yykywd.bean.BaseBean

open class BaseViewModel : ViewModel() {
    var isClear = false
    var page = 1
    var num = 20
    protected val _status = MutableLiveData<BusinessApiStatus>()
    var error = MutableLiveData<String>()
    var base = MutableLiveData<BaseBean>()
    /**
     * A read-only view of _status, which only subclasses can set.
     */
    val status:LiveData<BusinessApiStatus>
        get() = _status

    fun onError(e:String){
        error.value = e
    }

    fun setBaseValue(baseBean: BaseBean){
        base.value = baseBean
    }

    fun loadMore(){
        page++
    }

    fun <T>refresh(list: MutableList<T>){
        page = 1
        list.clear()
    }
}
