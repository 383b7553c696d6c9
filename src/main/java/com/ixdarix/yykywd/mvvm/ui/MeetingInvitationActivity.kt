/*
 * Shows meeting invitations in a pull-to-refresh list. A tapped item either opens that meeting's
 * detail or is returned to the calling screen. initView creates the view model and adapter, binds
 * the layout and stores the "type" extra. That extra decides whether the rl row is shown and what
 * a tap does. setListener uses viewModel and meetingAdapter, so it has to run after initView. Each
 * mMeeting emission stops the refresh spinners and pushes the accumulated mMeetings into the
 * adapter.
 */
package com.ixdarix.yykywd.mvvm.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ixdarix.yykywd.FOLLOW_CODE
import com.ixdarix.yykywd.R
import com.ixdarix.yykywd.base.NewBaseActivity
import com.ixdarix.yykywd.databinding.ActivityMeetingInvitationBinding
import com.ixdarix.yykywd.hideRefreshAndLoadMore
import com.ixdarix.yykywd.mvvm.adapter.MeetingAdapter1
import com.ixdarix.yykywd.mvvm.entity.MeetingBean
import com.ixdarix.yykywd.mvvm.view_model.MeetingInvitationViewModel
import com.ixdarix.yykywd.util.ToAnotherActivity
import com.ixdarix.yykywd.whetherHaveMeetingPermission

class MeetingInvitationActivity : NewBaseActivity() {

    private lateinit var viewModel: MeetingInvitationViewModel
    private lateinit var meetingAdapter: MeetingAdapter1

    override fun initView() {
        viewModel = ViewModelProviders.of(this).get(MeetingInvitationViewModel::class.java)
        val binding: ActivityMeetingInvitationBinding = DataBindingUtil.setContentView(this, R.layout.activity_meeting_invitation)
        binding.lifecycleOwner = this
        binding.meetingInvitationViewModel = viewModel

        findViewById<TextView>(R.id.tv_title).text = "会议邀约"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_execute).text = "创建会议邀约"

        // A missing extra gives null, which matches neither checked value, so rl stays visible and
        // a tap returns a result.
        viewModel.type = intent.getStringExtra("type")
        if (viewModel.type == "from_business_follow") {
            findViewById<RelativeLayout>(R.id.rl).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl).visibility = View.VISIBLE
        }

        meetingAdapter = MeetingAdapter1()
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = meetingAdapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * This runs on first display and again on each return from another screen, such as the create
     * screen, so the list is fetched again every time.
     */
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun setListener() {
        super.setListener()
        viewModel.mMeeting.observe(this, object : Observer<MeetingBean> {
            override fun onChanged(bean: MeetingBean) {
                // Both the refresh and load-more indicators stop on every emission, whichever
                // action started the fetch.
                findViewById<SmartRefreshLayout>(R.id.srl).hideRefreshAndLoadMore()
                // The adapter gets a copy of viewModel.mMeetings, not the emitted bean.
                meetingAdapter.submitList(viewModel.mMeetings.toList())
            }
        })

        // position indexes the adapter's currentList, which is the last copy submitted above.
        meetingAdapter.setOnItemChildClickListener { position, id ->
            val activity_id = meetingAdapter.currentList[position].id
            val meeting_name = meetingAdapter.currentList[position].meeting_name
            // Only "from_work" opens the detail screen. Every other type, null included, sends the
            // meeting back and closes this screen.
            if (viewModel.type == "from_work") {
                ToAnotherActivity.toMeetingInvitationDetailActivity(mActivity, activity_id.toString())
            } else {
                // Hand the chosen meeting back to the calling screen
                val intent = Intent()
                intent.putExtra("mid", activity_id.toString())
                intent.putExtra("m_name", meeting_name)
                // The caller must check for result code FOLLOW_CODE and read the "mid" and "m_name"
                // extras. Changing the code or the keys breaks that screen.
                setResult(FOLLOW_CODE, intent)
                finish()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // loadMore runs before getMeetings, so the fetch sees whatever state loadMore
                // changes.
                viewModel.loadMore()
                viewModel.getMeetings()
            }
        })
        findViewById<TextView>(R.id.tv_execute).setOnClickListener(View.OnClickListener {
            // A true result ends the click without opening the create screen.
            if (whetherHaveMeetingPermission()) return@OnClickListener
            // "create" mode is passed with an empty string in place of a meeting id.
            ToAnotherActivity.toCreateOrModifyMeetingInvitationActivity(mActivity, "create", "")
        })
    }

    /**
     * onResume and pull-to-refresh share this step. It hands mMeetings to refresh and then fetches
     * again.
     */
    private fun reloadData() {
        viewModel.refresh(viewModel.mMeetings)
        viewModel.getMeetings()
    }
}
