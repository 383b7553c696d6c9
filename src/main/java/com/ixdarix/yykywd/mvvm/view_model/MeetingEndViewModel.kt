/*
 * Sends money, num and summary to end the meeting named by id, so id must be assigned before
 * endMeeting is called.
 */
package com.ixdarix.yykywd.mvvm.view_model

import com.ixdarix.yykywd.bean.BaseBean
import com.ixdarix.yykywd.mvvm.model.GetBase
import com.ixdarix.yykywd.mvvm.model.MeetingModel

class MeetingEndViewModel : BaseViewModel() {
    var id: String = ""
    private val meetingModel = MeetingModel()

    /**
     * The num parameter shadows the inherited num field, so the value passed in is the one sent.
     */
    fun endMeeting(money: String, num: String, summary: String) {
        meetingModel.meetingEnd(id, money, num, summary, object : GetBase {
            override fun getInfo(base: BaseBean) {
                // Success is published through the shared base LiveData, a failure through error.
                setBaseValue(base)
            }

            override fun onError(e: String) {
                error.value = e
            }
        })
    }
}
