/*
 * Keeps a string in LiveData, seeded when the model is created. Each countPlus call adds the
 * prefix "www", so "hahahah" becomes "wwwhahahah". Creation and clearing are logged.
 */
package com.ixdarix.yykywd.mvvm

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DemoViewModel : ViewModel() {
    companion object {
        const val TAG = "DemoViewModel"
    }

    var count: MutableLiveData<String> = MutableLiveData()

    init {
        Log.i(TAG, "DemoViewModel created!")
        count.value = "hahahah"
    }

    /**
     * It sets value rather than calling postValue, so it has to be called on the main thread.
     */
    fun countPlus() {
        Log.i(TAG, "改变count值")
        count.value = "www${count.value}"
    }

    override fun onCleared() {
        super.onCleared()
        Log.i(TAG, "DemoViewModel destroyed!")
    }
}
