/*
 * Screen for creating or editing a meeting invitation, chosen by the "type" intent extra. With
 * "modify", it fetches the existing meeting by "id" and fills the form from the observed detail;
 * any other value leaves the form empty. The region choice uses the province, city and county
 * lists and id fields inherited from LoadRegionData, and the start time comes from a date-time
 * picker. Saving validates the form and hands string ids and a timestamp to the view model. Its
 * base result is shown as a toast and closes the screen on code 200. viewModel is lateinit and set
 * in initView, so setListener and initData need initView to have run first.
 */
package com.ixdarix.yykywd.mvvm.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.orhanobut.logger.Logger
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.getCommonTime
import com.ixdarix.yykywd.mvvm.base.LoadRegionData
import com.ixdarix.yykywd.mvvm.view_model.ModifyMeetingInvitationViewModel
import com.ixdarix.yykywd.showOptionsPicker
import com.ixdarix.yykywd.showTimePicker
import com.ixdarix.yykywd.textString
import com.ixdarix.yykywd.transToTimeStamp
import com.ixdarix.yykywd.util.ToastUtil
import kotlinx.android.synthetic.main.activity_modify_meeting_invitation.*
import java.util.Calendar

class ModifyMeetingInvitationActivity : LoadRegionData() {
    private lateinit var viewModel: ModifyMeetingInvitationViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_meeting_invitation
    }

    override fun initView() {
        setBackArrow()
        // tv_execute acts as the save button handled in setListener.
        tv_execute.text = "保存"

        viewModel = ViewModelProviders.of(this).get(ModifyMeetingInvitationViewModel::class.java)

        // Either extra may be null; type decides both the title here and whether initData fetches
        // the existing meeting.
        viewModel.type = intent.getStringExtra("type")
        viewModel.id = intent.getStringExtra("id")

        if (viewModel.type == "modify")
            setTitle("修改会议邀约")
        else
            setTitle("创建会议邀约")
    }

    override fun setListener() {
        super.setListener()
        // Taps do nothing until the inherited isLoaded flag is set, because the picker indexes
        // straight into the region lists.
        tv_meeting_region.setOnClickListener { if (isLoaded) showPickerView() }
        tv_start_time.setOnClickListener {
            // The selectable range runs from the current moment up to viewModel.endDate, and the
            // result uses the same pattern that save later parses back into a timestamp.
            showTimePicker(
                mActivity,
                true,
                true,
                true,
                true,
                true,
                false,
                Calendar.getInstance(),
                viewModel.endDate,
                "yyyy-MM-dd HH:mm"
            ) {
                tv_start_time.text = it
            }
        }

        viewModel.mMeetingDetail.observe(this, Observer {
            val data = it.data
            et_meeting_name.setText(data.name)
            et_meeting_name.setSelection(data.name.length)
            tv_meeting_region.text = data.region
            et_meeting_site.setText(data.site)
            tv_start_time.text = data.start_time.getCommonTime()
            et_meeting_summary.setText(data.remark)
            // Restoring the ids means saving without reopening the region picker still sends the
            // stored region; city and area ids become strings to match the fields the picker
            // fills.
            province_id = data.province_id
            city_id = data.city_id.toString()
            county_id = data.area_id.toString()
        })

        viewModel.base.observe(this, Observer {
            ToastUtil.showShort(it.msg)
            // Every result shows its message, but only code 200 closes the screen, so a failed
            // save keeps the form open for correction.
            if (it.code == 200) finish()
        })

        tv_execute.setOnClickListener {
            val name = et_meeting_name.textString
            val site = et_meeting_site.textString
            val startTime = tv_start_time.textString
            // Checks run in this order and only the first failing one is toasted; region and start
            // time count as unset while their text still equals the placeholder shown before
            // picking.
            when {
                name.isBlank() -> ToastUtil.showShort("请填写会议名称")
                tv_meeting_region.textString == "请选择" -> ToastUtil.showShort("请选择会议地区")
                site.isBlank() -> ToastUtil.showShort("请填写会议地点")
                startTime == "请选择" -> ToastUtil.showShort("请选择开始时间")
                else -> viewModel.addOrModifyMeeting(
                    name,
                    province_id.toString(),
                    city_id.toString(),
                    county_id.toString(),
                    site,
                    startTime.transToTimeStamp("yyyy-MM-dd HH:mm").toString(),
                    et_meeting_summary.textString
                )
            }
        }
    }

    override fun initData() {
        // Posts MSG_LOAD_DATA to the inherited handler; the existing meeting is fetched only in
        // modify mode.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)

        if (viewModel.type == "modify") viewModel.getMeetingDetail()
    }

    private fun showPickerView() {
        // The callback gets one index per level. For example, 2, 0, 1 builds the label from
        // options1Items[2], options2Items[2][0] and options3Items[2][0][1], and the same indices
        // select the ids.
        val pvOptions = showOptionsPicker(mActivity) { options1, options2, options3 ->
            tv_meeting_region.text =
                options1Items[options1].pickerViewText + "—" + options2Items[options1][options2] + "—" + options3Items[options1][options2][options3]
            province_id = index1Items[options1].name_id
            city_id = index2Items[options1][options2]
            county_id = index3Items[options1][options2][options3]
            Logger.e("省市区${province_id},${city_id},${county_id}")
        }
        //三级选择器
        pvOptions.setSelectOptions(0, 0, 0)
        // The casts only widen the element types to the Any lists that setPicker takes.
        pvOptions.setPicker(
            options1Items as List<Any>,
            options2Items as List<MutableList<Any>>,
            options3Items as List<MutableList<MutableList<Any>>>
        )
        pvOptions.show()
    }
}
