/*
 * Displays the sign-contract layout. Its initData and initView overrides are empty, so it does no
 * setup of its own.
 */
package com.ixdarix.yykywd.mvvm.ui

import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity

class SignContractActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_contract
    }

    override fun initData() {
    }

    override fun initView() {
    }
}
