/*
 * Collects the results of a meeting and submits them as its end, for the meeting id passed in the
 * intent. The execute button checks the inputs and calls endMeeting. The reply on base shows its
 * message and closes the screen only on success.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.getTextString
import com.ixdarix.yykywd.getViewModel
import com.ixdarix.yykywd.mvvm.view_model.MeetingEndViewModel
import com.ixdarix.yykywd.util.ToastUtil

class MeetingEndActivity : BaseActivity() {
    private lateinit var viewModel: MeetingEndViewModel
    override fun getLayoutId(): Int {
        return R.layout.activity_meeting_end
    }

    override fun initData() {

    }

    override fun initView() {
        setBackArrow()
        setTitle(R.string.meeting_end)
        // The button reuses the title string, so both change together.
        findViewById<TextView>(R.id.tv_execute).text = getString(R.string.meeting_end)
        viewModel = getViewModel(this, MeetingEndViewModel::class.java)
        viewModel.id = intent.getStringExtra("id")
    }

    override fun setListener() {
        findViewById<TextView>(R.id.tv_execute).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val returnMoneyNum = findViewById<EditText>(R.id.et_return_money_num).getTextString()
                val attendance = findViewById<EditText>(R.id.tv_attendance).getTextString()
                val meetingSummary = findViewById<EditText>(R.id.et_meeting_summary).getTextString()
                // Only attendance and the summary are required; the return money value is sent
                // even when blank.
                if (attendance.isBlank()) {
                    ToastUtil.showShort("请填写参会人数")
                    return
                }
                if (meetingSummary.isBlank()) {
                    ToastUtil.showShort("请填写会议总结")
                    return
                }
                viewModel.endMeeting(returnMoneyNum, attendance, meetingSummary)
            }

        })
        // On any code other than 200 the screen stays open with its inputs intact, so the user can
        // read the message, correct the form and submit again.
        viewModel.base.observe(this, object : Observer<BaseBean> {
            override fun onChanged(bean: BaseBean) {
                ToastUtil.showShort(bean.msg)
                if (bean.code == 200) {
                    finish()
                }
            }
        })

    }
}
