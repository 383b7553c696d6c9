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

/**
 * Form that ends the meeting given by the intent's "id", sending the returned money, the
 * attendance count and a summary.
 */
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
        findViewById<TextView>(R.id.tv_execute).text = getString(R.string.meeting_end)
        viewModel = getViewModel(this, MeetingEndViewModel::class.java)
        viewModel.id = intent.getStringExtra("id")
    }

    override fun setListener() {
        findViewById<TextView>(R.id.tv_execute).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val et_return_money_num = findViewById<EditText>(R.id.et_return_money_num).getTextString()
                val tv_attendance = findViewById<EditText>(R.id.tv_attendance).getTextString()
                val et_meeting_summary = findViewById<EditText>(R.id.et_meeting_summary).getTextString()
                // Attendance and summary must not be blank. The returned money amount may be empty
                // and is sent as it is.
                if (tv_attendance.isBlank()) {
                    ToastUtil.showShort("请填写参会人数")
                    return
                }
                if (et_meeting_summary.isBlank()) {
                    ToastUtil.showShort("请填写会议总结")
                    return
                }
                // Nothing is sent unless both checks above pass. The screen closes only when the
                // reply comes back with code 200.
                viewModel.endMeeting(et_return_money_num, tv_attendance, et_meeting_summary)
            }

        })
        viewModel.base.observe(this, object : Observer<BaseBean> {
            override fun onChanged(foodbean: BaseBean) {
                // The server message is shown whether or not the call succeeded, so failures stay
                // on the form with their reason.
                ToastUtil.showShort(foodbean.msg)
                if (foodbean.code == 200) {
                    finish()
                }
            }
        })

    }
}
