/*
 * Login screen: initView binds the layout to a lazily created LoginViewModel and observes its
 * loginInfo result, choosing an action by response code. It then styles the hint and agreement
 * texts and makes the agreement texts clickable. Code 200 opens MainActivity and finishes this
 * activity, 306 shows a tips dialog, and any other code shows the message as a toast.
 */
package com.ixdarix.yykywd.ui.login

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.hawk.Hawk
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.NewBaseActivity
import com.ixdarix.yykywd.bean.LoginLoginInfo
import com.ixdarix.yykywd.databinding.ActivityLoginBinding
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.listenter.DialogSureCancelListenter
import com.ixdarix.yykywd.ui.MainActivity
import com.ixdarix.yykywd.util.DialogUtil
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.util.ToastUtil
import com.ixdarix.yykywd.util.setTextClick
import com.ixdarix.yykywd.util.setTextForegroundColor

class LoginActivity : NewBaseActivity() {
    companion object{
        const val TAG = "LoginActivity"
    }

    private val viewModel: LoginViewModel by lazy{ getViewModel(this, LoginViewModel::class.java)}

    override fun initView() {
        // Stores this screen's TAG under the ISLOGFLAG key in Hawk storage.
        Hawk.put("ISLOGFLAG",TAG)
        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this,R.layout.activity_login)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the binding would not follow LiveData updates from viewModel.
        binding.lifecycleOwner = this
        viewModel.loginInfo.observe(this,object:Observer<LoginLoginInfo>{
            override fun onChanged(t: LoginLoginInfo?) {
                // The !! throws if loginInfo ever emits null.
                when(t!!.code){
                    200->{
                        //集中处理登录之后一些需要的操作
                        ToastUtil.showShort(t.msg)
                        ToAnotherActivity.toCommonActivity(mActivity,MainActivity::class.java)
                        // finish() removes login from the back stack, so pressing back from
                        // MainActivity does not return here.
                        finish()
                    }
                    306->{
                        // Both listener callbacks are empty, so neither dialog button triggers
                        // further action from this code.
                        DialogUtil.showReturnTips(mActivity,"","手机号不存在目前仅限于示例内部员工使用","好的","",object:
                            DialogSureCancelListenter{
                            override fun onSureListenter() {

                            }

                            override fun onCancelListenter() {

                            }

                        },true)
                    }
                    else->{
                        ToastUtil.showShort(t.msg)
                    }
                }
            }
        })
        setTextForegroundColor(mActivity,findViewById(R.id.tv_hint),"仅供企业内部员工","示例业务版 仅供企业内部员工 使用")
        setTextForegroundColor(mActivity,findViewById(R.id.tv_user_agreement),"《用户服务协议》","登录即代表您同意示例《用户服务协议》和")
        setTextForegroundColor(mActivity,findViewById(R.id.tv_privacy_policy),"《隐私协议》","《隐私协议》")
        // This call uses the same full text and substring as the color call above, and its lambda
        // opens the agreement screen with the key user_agreement.
        setTextClick(mActivity,findViewById(R.id.tv_user_agreement),"《用户服务协议》","登录即代表您同意示例《用户服务协议》和"){
            ToAnotherActivity.toAgreementActivity(mActivity,"user_agreement")
        }
        setTextClick(mActivity,findViewById(R.id.tv_privacy_policy),"《隐私协议》","《隐私协议》"){
            ToAnotherActivity.toAgreementActivity(mActivity,"privacy_policy")
        }

    }

    override fun initImmersionBar() {
        // Applies ImmersionBar's default bar setup to this activity.
        ImmersionBar.with(this).init()
    }

}
