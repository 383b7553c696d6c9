/*
 * Shows the activity_install_hospital layout and does no data loading or view setup of its own.
 */
package com.ixdarix.yykywd.mvvm.ui

import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity

class InstallHospitalActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_install_hospital

    }

    override fun initData() {
    }

    override fun initView() {
    }
}
