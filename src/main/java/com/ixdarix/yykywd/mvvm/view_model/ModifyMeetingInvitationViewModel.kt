/*
 * Backs the screen for editing a meeting notice. It fetches the existing meeting's details and
 * submits the edited fields, both through MeetingModel with the shared id. Results reach the view
 * through mMeetingDetail and setBaseValue, and failures through error.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.mvvm.entity.MeetingDetailBean
import com.ixdarix.yykywd.mvvm.model.GetBase
import com.ixdarix.yykywd.mvvm.model.MeetingModel
import java.util.Calendar

/**
 * 修改会议通知 ViewModel
 */
class ModifyMeetingInvitationViewModel : BaseViewModel(){

    var type = ""
    /**
     * Both requests read this value, so it must be set before either one is called.
     */
    var id = ""
    var meetingModel = MeetingModel()
    var mMeetingDetail = MutableLiveData<MeetingDetailBean>()
    val endDate: Calendar = Calendar.getInstance()

    init {
        // Calendar months count from zero, so 11 is the twelfth month; hour and minute keep the
        // values from getInstance.
        endDate.set(2050,11,31)
    }

    //获取会议详情
    fun getMeetingDetail(){
        meetingModel.getMeetingDetail(id,object : MeetingModel.GetMeetingDetail {
            override fun getInfo(meetingDetail: MeetingDetailBean) {
                mMeetingDetail.value = meetingDetail
            }

            // On failure mMeetingDetail stays unchanged and error is posted.
            override fun onError(e: String) {
                error.value = e
            }
        })
    }

    //增加修改会议通知
    fun addOrModifyMeeting(name:String,province_id:String,city_id:String,area_id:String
                           ,site:String,start_time:String,remark:String){
        meetingModel.addOrModifyMeeting(id,name,province_id,city_id,area_id,site,start_time
        ,remark,object : GetBase{
            override fun getInfo(base: BaseBean) {
                setBaseValue(base)
            }

            override fun onError(e: String) {
                error.value = e
            }
        })
    }

}
