/*
 * Shows one of two bundled agreement texts in a single TextView under a back arrow, with the title
 * and string resource chosen from the "type" extra.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.widget.TextView
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity

/**
 * Describe:用户隐私协议 用户服务协议
 */
class UserAgreementActivity : BaseActivity() {
    override fun initView() {
        setBackArrow()
        // Only "user_agreement" selects the service agreement. Any other value, including a
        // missing extra, shows the privacy policy.
        when (intent.getStringExtra("type")) {
            "user_agreement" -> {
                setTitle("云医康用户服务协议")
                findViewById<TextView>(R.id.tv).text = getString(R.string.user_agreement)
            }
            else -> {
                setTitle("用户隐私政策")
                findViewById<TextView>(R.id.tv).text = getString(R.string.privacy_policy)
            }
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_agreement
    }
}
