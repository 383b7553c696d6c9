/*
 * Screen for choosing which kind of customer to add: it shows a back arrow and a title, and each
 * of its two tap areas opens its own add screen through ToAnotherActivity.toCommonActivity.
 */
package com.ixdarix.yykywd.mvvm.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.util.ToAnotherActivity

class AddCustomerActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_add_customer

    override fun initData() {

    }

    override fun initView() {
        setBackArrow()
        setTitle("新增客户")
    }

    override fun setListener() {
        // Each area only starts the next screen and leaves this one open underneath.
        findViewById<ConstraintLayout>(R.id.cl_add_hospital).setOnClickListener {
            ToAnotherActivity.toCommonActivity(mActivity,AddHospitalCustomerActivity::class.java)
        }

        findViewById<ConstraintLayout>(R.id.cl_add_agent).setOnClickListener {
            ToAnotherActivity.toCommonActivity(mActivity,AddAgentCustomerActivity::class.java)

        }
    }
}
