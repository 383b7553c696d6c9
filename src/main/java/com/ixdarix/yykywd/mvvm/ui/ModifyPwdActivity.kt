/*
 * Change-password screen. The layout is bound to ModifyPwdViewModel through data binding, and the
 * save button calls modifyPwd() on the view model. The response arrives through the modifyPwd
 * LiveData, whose observer shows the message and closes the screen on code 200.
 */
package com.ixdarix.yykywd.mvvm.ui

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.NewBaseActivity
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.databinding.ActivityModifyPwdBinding
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.mvvm.view_model.ModifyPwdViewModel
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.android.synthetic.main.activity_modify_pwd.*

/**
 * <p class="note">修改登录密码</p>
 */
class ModifyPwdActivity : NewBaseActivity() {
    // The view model is created on first access, which is the binding setup in initView.
    private val viewModel: ModifyPwdViewModel by lazy {
        getViewModel(ModifyPwdViewModel::class.java)
    }

    override fun initView() {
        DataBindingUtil.setContentView<ActivityModifyPwdBinding>(
            this,
            R.layout.activity_modify_pwd
        ).apply {
            this.viewModel = this@ModifyPwdActivity.viewModel
            // Setting the lifecycle owner lets LiveData used in the layout bindings refresh the
            // views.
            lifecycleOwner = this@ModifyPwdActivity
        }
        tv_title.text = "修改登录密码"
        iv_back.setOnClickListener {
            finish()
        }
        tv_execute.text = "保存"
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun setListener() {
        tv_execute.setOnClickListener {
            viewModel.modifyPwd()
        }
        viewModel.modifyPwd
            .observe(
                this,
                Observer<BaseBean> {
                    run {
                        // The toast still appears after finish(), because finish only schedules
                        // closing; any other code leaves the screen open.
                        if (it.code == 200)
                            finish()
                        ToastUtil.showShort(it.msg)

                    }
                })
    }
}
