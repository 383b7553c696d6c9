/*
 * Drives the change-password form. Three TextWatchers copy each field's trimmed text into private
 * strings as the user types. modifyPwd checks those strings, then sends a signed request and
 * publishes the server reply through modifyPwd. The LiveData is exposed only as read-only, so the
 * view can observe results but not post them.
 */
package com.ixdarix.yykywd.mvvm.view_model

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.putNewPwd
import com.ixdarix.yykywd.putPwd
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putUserId
import com.ixdarix.yykywd.putnewRePwd
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.network.BusinessApi
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * 修改密码ViewModel
 */
class ModifyPwdViewModel : ViewModel() {

    private var originalPwd = ""
    private var setNewPwd = ""
    private var verifyNewPwd = ""

    //修改密码结果回调
    private var _modifyPwd = MutableLiveData<BaseBean>()
    val modifyPwd: LiveData<BaseBean>
        get() = _modifyPwd

    //原密码输入框监听
    var originalPwdWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Trimming means a field holding only spaces counts as empty in modifyPwd, and " abc "
            // is stored as "abc".
            originalPwd = s.trim().toString()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    //设置新密码输入框监听
    var setNewPwdWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setNewPwd = s.trim().toString()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    //确认新密码输入框监听
    var verifyNewPwdWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            verifyNewPwd = s.trim().toString()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * 修改密码
     */
    fun modifyPwd() {
        // The checks run in order and stop at the first gap; with all three fields empty, only the
        // original-password prompt shows.
        when {
            originalPwd.isEmpty() -> ToastUtil.showShort("请输入原密码")
            setNewPwd.isEmpty() -> ToastUtil.showShort("请填写新密码")
            verifyNewPwd.isEmpty() -> ToastUtil.showShort("请确认新密码")

            else -> viewModelScope.launch {
                // This runs in viewModelScope, so the request is cancelled when the ViewModel is
                // cleared.
                val map = getNewMap()
                putUserId(map)
                putPwd(map, originalPwd)
                putNewPwd(map, setNewPwd)
                putnewRePwd(map, verifyNewPwd)
                putSign(map)
                val deferred = BusinessApi.retrofitService.modifyPwdAsync(map)
                try {
                    val modifyResult = deferred.await()
                    // Any successful reply is posted as it is, and the view reads the outcome from
                    // the BaseBean.
                    _modifyPwd.value=modifyResult
                } catch (e: Exception) {
                    // On failure the error is only logged, so modifyPwd emits nothing and the view
                    // gets no result.
                    Logger.e(e.toString())
                }
            }
        }
    }
}
