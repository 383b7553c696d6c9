/*
 * Backs the login screen: two TextWatchers copy the phone and code fields into private strings and
 * recompute the enable flags, and login or sendSMS then build a parameter map from those strings
 * and call the server. Whether the password or the SMS endpoint is used follows isPwdLogin. A
 * successful login stores the returned user fields. A successful SMS request starts a 60-second
 * countdown that publishes the remaining seconds until the ViewModel is cleared.
 */
package com.ixdarix.yykywd.ui.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.putName
import com.ixdarix.yykywd.putLevel
import com.ixdarix.yykywd.putDepartment
import com.ixdarix.yykywd.putPersonalPermission
import com.ixdarix.yykywd.putWhetherCanCreateMeeting
import com.ixdarix.yykywd.putWhetherIsStaff
import com.ixdarix.yykywd.putUid
import com.ixdarix.yykywd.getNewMap
import com.ixdarix.yykywd.putPhone
import com.ixdarix.yykywd.putPwd
import com.ixdarix.yykywd.putCode
import com.ixdarix.yykywd.putSign
import com.ixdarix.yykywd.putTELPhone
import com.ixdarix.yykywd.bean.LoginLoginInfo
import com.ixdarix.yykywd.network.BusinessApi
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    private val _currentTime = MutableLiveData<Long>()
    val currentTime: LiveData<Long>
        get() = _currentTime

    private var _loginInfo = MutableLiveData<LoginLoginInfo>()
    val loginInfo: LiveData<LoginLoginInfo>
        get() = _loginInfo

    /**
     * True means the login button is disabled; it starts disabled until judge finds valid input.
     */
    private var _forbidden = MutableLiveData(true)
    val forbidden: LiveData<Boolean>
        get() = _forbidden

    //获取验证码按钮的使能
    private var _forbiddenCode = MutableLiveData(true)
    val forbiddenCode: LiveData<Boolean>
        get() = _forbiddenCode

    //是否密码登录
    private var _isPwdLogin = MutableLiveData(true)
    val isPwdLogin: LiveData<Boolean>
        get() = _isPwdLogin

    /**
     * The code field holds whatever the second input contains, either a password or an SMS code
     * depending on the mode.
     */
    private var phone: String = ""
    private var code: String = ""

    var phoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Each edit re-runs judge, then enables the get-code button only for exactly 11
        // characters; for example, 10 digits keeps forbiddenCode true.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            phone = s.toString()
            judge()
            //设置获取验证码按钮使能
            _forbiddenCode.value = phone.isEmpty() || phone.length != 11
        }

        override fun afterTextChanged(s: Editable) {
        }

    }

    var codeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            code = s.toString()
            judge()
        }

        override fun afterTextChanged(s: Editable) {
        }

    }

    /**
     * Login is enabled only when the phone is non-empty with length 11 and the code is non-empty;
     * any failing check disables it and stops.
     */
    fun judge() {
        if (phone.isEmpty()) {
            _forbidden.value = true
            return
        }
        if(code.isEmpty()) {
            _forbidden.value = true
            return
        }
        if(phone.length != 11) {
            _forbidden.value = true
            return
        }
        _forbidden.value = false
    }

    /**
     * 设置密码登录
     */
    fun pwdLogin() {
        _isPwdLogin.value = true
    }

    fun codeLogin() {
        _isPwdLogin.value = false
        // Re-derives the get-code state from the current phone so switching modes shows the right
        // button state.
        _forbiddenCode.value = if(phone.isEmpty() || phone.length != 11) true else false
    }

    fun login() {
        // Only SMS mode requires exactly four characters, so "123" is rejected with a toast before
        // any request; password mode sends any non-empty text that judge allowed.
        if(!_isPwdLogin.value!!){
            if(code.length != 4) {
                ToastUtil.showShort("验证码格式不正确")
                return
            }

        }
        //获取 Map 对象
        val map = getNewMap()
        //传入参数
        map.putPhone(phone)
        if (_isPwdLogin.value!!) {
            // The same text goes under the password or the code key, matching the endpoint chosen
            // below.
            map.putPwd(code)
        } else {
            map.putCode(code)
        }
        //传入 sign
        map.putSign()
        viewModelScope.launch {
            // The mode is read again here to pick the endpoint; the returned result is only
            // awaited inside the try, so request failures are caught there.
            val result = if (_isPwdLogin.value!!) {
                BusinessApi.retrofitService.pwdLoginAsync(map)
            } else {
                BusinessApi.retrofitService.loginAsync(map)
            }
            try {
                // Network and parse failures surface here at await and are shown as a toast;
                // loginInfo is then left unchanged.
                val info = result.await()
                // Every reply is published, including non-200 ones, so the observer can react to
                // the server's code.
                _loginInfo.value = info
                if (info.code == 200) { //获取数据成功
                    var uid = ""
                    info.data.let {
                        uid += it.id.toString()
                        uid.putUid()
                        it.name.putName()
                        it.phone.putPhone()
                        it.pname.putLevel()
                        it.dname.putDepartment()
                        it.type.putPersonalPermission()
                        it.flag.putWhetherCanCreateMeeting()
                        it.is_staff.putWhetherIsStaff()

                    }

                }
            } catch (e: Exception) {
                Logger.e(e.toString())
                ToastUtil.showShort("网络异常，请稍后重试")
            }

        }
    }

    /**
     * 发送验证码
     */
    fun sendSMS() {
        //获取 Map 对象
        val map = getNewMap()
        //传入参数
        map.putTELPhone(phone)
        //传入 sign
        map.putSign()
        viewModelScope.launch {
            val result = BusinessApi.retrofitService.sendSMSAsync(map)
            try {
                val info = result.await()
                // This endpoint signals success with 1, not 200 as login does; the countdown
                // starts only on that value.
                if (info.code == 1) {
                    ToastUtil.showShort("发送验证码成功")
                    timer.start()
                }
            } catch (e: Exception) {
                Logger.e(e.toString())
                ToastUtil.showShort("网络异常，请稍后重试")
            }

        }
    }

    /**
     * Counts 60000 ms in 1000 ms steps; integer division floors each remaining time, so 59800 ms
     * publishes 59.
     */
    private val timer = object : CountDownTimer(COUNTDOWN_TIME, ONE_SECOND) {
        override fun onTick(millisUntilFinished: Long) {
            _currentTime.value = millisUntilFinished / ONE_SECOND
        }

        override fun onFinish() {
            // Publishes DONE (0) so the observer can tell the countdown has ended.
            _currentTime.value = DONE
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it no longer writes to currentTime after the ViewModel is
        // cleared.
        timer.cancel();
    }

    companion object {
        /**
         * DONE is public so observers can compare currentTime against it.
         */
        const val DONE = 0L
        private const val ONE_SECOND = 1000L
        private const val COUNTDOWN_TIME = 60000L
    }
}
