/*
 * Runs a name search through SearchModel for the current type, which starts as agent, appending
 * results to searchs and posting each reply to mSearch.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData

import com.ixdarix.yykywd.mvvm.entity.SearchBean
import com.ixdarix.yykywd.mvvm.model.SearchModel

class SearchViewModel : BaseViewModel() {

    var type: String = "agent"

    var searchs = mutableListOf<SearchBean.Data>()

    var mSearch = MutableLiveData<SearchBean>()

    private val searchModel = SearchModel()

    fun search(name: String) {
        searchModel.search(type, name, page.toString(), num.toString(), object : SearchModel.GetSearch {
            override fun getInfo(info: SearchBean) {
                info.data?.let {
                    // Results accumulate across calls, so a new query needs searchs cleared first
                    // to avoid mixing old and new matches.
                    searchs.addAll(it)
                }

                mSearch.value = info
            }

            override fun onError(e: String) {
            }
        })
    }
}
