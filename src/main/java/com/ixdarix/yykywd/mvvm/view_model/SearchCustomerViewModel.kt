package com.ixdarix.yykywd.mvvm.view_model

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixdarix.yykywd.mvvm.entity.SearchCustomerBean
import com.ixdarix.yykywd.mvvm.model.CustomerModel

import kotlinx.coroutines.launch

class SearchCustomerViewModel : BaseViewModel() {

    var type: String = ""
    private val customerModel: CustomerModel by lazy {
        CustomerModel()
    }

    var mList = mutableListOf<SearchCustomerBean.Data>()

    var searchText = ""

    private var _searchInfo = MutableLiveData<SearchCustomerBean>()
    val searchInfo: LiveData<SearchCustomerBean>
        get() = _searchInfo

    private var searches = 0

    /**
     * The request uses the current searchText and appends matches to mList, so mList must be reset
     * before each new query. Only the reply to the latest call is kept.
     */
    fun searchInfo() {
        val search = ++searches
        viewModelScope.launch {
            customerModel.searchCustomer(type, searchText, object : CustomerModel.GetCustomerInfo {
                override fun getInfo(info: SearchCustomerBean) {
                    if (search != searches) return
                    info.data?.let {
                        mList.addAll(it)
                    }

                    // DONE is set only when something was found; an empty result leaves the status
                    // as it was.
                    if (mList.isNotEmpty()) _status.value = BusinessApiStatus.DONE

                    _searchInfo.value = info
                }

                override fun onError(e: String) {
                    _status.value = BusinessApiStatus.ERROR
                }
            })
        }
    }

    var searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Every keystroke resets the list through refresh and starts a new search; replies to
        // earlier keystrokes are dropped by searchInfo.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            searchText = s.toString()
            refresh(mList)
            searchInfo()
        }

    }
}
