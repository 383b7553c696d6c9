/*
 * Loads a paged meeting list and the detail of one meeting through MeetingModel. The list request
 * runs in uiScope on the main dispatcher. It appends pages to mMeetings and moves the inherited
 * _status from LOADING to EMPTY, DONE or ERROR. The detail request builds three customer lists
 * from one response. detailId and type must be set before the calls that use them.
 */
package com.ixdarix.yykywd.mvvm.view_model

import androidx.lifecycle.MutableLiveData
import com.ixdarix.yykywd.mvvm.entity.MeetingBean
import com.ixdarix.yykywd.mvvm.entity.MeetingDetailBean
import com.ixdarix.yykywd.mvvm.model.MeetingModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MeetingInvitationViewModel : BaseViewModel() {
    /**
     * Cancelling viewModelJob stops any coroutine still running in uiScope once the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private var viewModelJob = Job()
    private val uiScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    var detailStatus = 0
    var mMeeting = MutableLiveData<MeetingBean>()
    var mMeetingDetail = MutableLiveData<MeetingDetailBean>()
    var mMeetings = mutableListOf<MeetingBean.Data>()
    var mCustomers = mutableListOf<MeetingDetailBean.Arr>()
    var mCustomerParts = mutableListOf<MeetingDetailBean.Arr>()
    var mCustomerAll = mutableListOf<MeetingDetailBean.Arr>()
    var detailId: String = ""
    var type: String = ""
    private val meetingModel = MeetingModel()

    init {
        BusinessApiStatus.LOADING.also { _status.value = it }
    }

    fun getMeetings() {
        uiScope.launch {
            meetingModel.getMeetingList(type, page.toString(), num.toString(), object : MeetingModel.GetMeetings {
                override fun getInfo(meeting: MeetingBean) {
                    meeting.data?.let { mMeetings.addAll(it) }
                    // The check uses the accumulated list, so an empty later page still gives DONE
                    // if earlier pages had items.
                    if (mMeetings.isEmpty()) {
                        _status.value = BusinessApiStatus.EMPTY
                    } else {
                        _status.value = BusinessApiStatus.DONE
                    }
                    mMeeting.value = meeting
                }

                override fun onError(e: String) {
                    _status.value = BusinessApiStatus.ERROR
                }
            })
        }

    }

    fun getMeetingDetail() {
        meetingModel.getMeetingDetail(detailId, object : MeetingModel.GetMeetingDetail {
            override fun getInfo(meetingDetail: MeetingDetailBean) {
                // All three lists are cleared first, so a repeated detail call replaces the
                // customers instead of duplicating them.
                mCustomers.clear()
                mCustomerParts.clear()
                mCustomerAll.clear()
                // Only the first six customers are shown in the collapsed list
                if (meetingDetail.arr.size >= 6) {
                    mCustomerParts.addAll(meetingDetail.arr.subList(0, 6))
                } else {
                    mCustomerParts.addAll(meetingDetail.arr)
                }
                // mCustomers starts as a copy of the collapsed subset. For example, ten customers
                // give six entries here and ten in mCustomerAll.
                mCustomers.addAll(mCustomerParts)
                mCustomerAll.addAll(meetingDetail.arr)
                mMeetingDetail.value = meetingDetail
            }

            override fun onError(e: String) {
                error.value = e
            }

        })
    }

}
