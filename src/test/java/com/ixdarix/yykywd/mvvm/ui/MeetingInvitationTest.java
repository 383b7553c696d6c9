/*
 * Drives the meeting-invitation screens under Robolectric against a backend seeded for each test:
 * the paged list, picking a meeting for a business follow-up, the detail with its invited
 * customers, and creating, modifying and ending a meeting. setUp gets a server from Tests.server()
 * and logs in as user 1. The helpers open the list, tap a row to get the detail's intent, and read
 * a meeting back from the meetings table, so assertions check what was stored as well as what the
 * screen shows. Failure paths call failNext on an endpoint and then wait for the view model's
 * error.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.entity.MeetingDetailBean;
import com.ixdarix.yykywd.mvvm.view_model.BaseViewModel;
import com.ixdarix.yykywd.mvvm.view_model.MeetingEndViewModel;
import com.ixdarix.yykywd.mvvm.view_model.MeetingInvitationViewModel;
import com.ixdarix.yykywd.mvvm.view_model.ModifyMeetingInvitationViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Meeting invitations: the list and the pick for a follow-up, the detail, create or modify, end. */
@RunWith(RobolectricTestRunner.class)
public class MeetingInvitationTest {
    /**
     * The backend of the current test; setUp assigns it again before every test, so inserts and
     * failNext calls are made on that test's server.
     */
    private BackEnd server;

    @Before
    public void setUp() {
        server = Tests.server();
        // User 1 is the account that the create and modify tests expect to hold the right; the
        // refusal test switches to user 2 and back.
        Work.login(1);
    }

    private MeetingInvitationActivity list() {
        return Work.open(MeetingInvitationActivity.class, R.id.cl_meeting_invitation);
    }

    /** The detail of the meeting at this row of the list (seeded: 0 not started, 1 started, 2 ended). */
    private Intent detailOf(int row) {
        RecyclerView rv = list().findViewById(R.id.rv);
        // Waits for the three seeded rows before tapping, so the row index maps to a seeded
        // meeting; the caller opens the intent that the tap started.
        Work.rows(rv, 3);
        Work.tapRow(rv, row);
        return Tests.startedActivity();
    }

    /** Waits until the screen's view model posts an error. */
    private static void failed(BaseViewModel model) {
        Tests.waitUntil(() -> model.getError().getValue() != null);
    }

    private JsonObject meeting(int id) {
        // Parses the whole table as a JSON array and returns the first object whose id matches; if
        // none does it returns null, and a caller's get() would then throw NullPointerException.
        for (var m : JsonParser.parseString(server.table("meetings")).getAsJsonArray()) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void listLoadsTheNextPage() {
        // Seconds since the epoch, the unit in which start_time and create_time are written below.
        int now = (int) (System.currentTimeMillis() / 1000);
        // Eighteen ended meetings (over 1), meeting n starting 3+n days ago, so meeting 18 is the
        // oldest; with the 3 seeded rows that makes 21, one more than the 20 rows of the first
        // page.
        for (int n = 1; n <= 18; n++) {
            server.insert("meetings", "{\"name\":\"往期会议" + n + "\",\"uid\":1,\"province_id\":1,\"city_id\":101,\"area_id\":10101,"
                    + "\"site\":\"会议室\",\"start_time\":" + (now - (3 + n) * 86400) + ",\"over\":1,\"create_time\":" + (now - 30 * 86400) + "}");
        }
        MeetingInvitationActivity screen = list();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The first page holds 20 rows, with the seeded upcoming meeting on top.
        assertTrue(Work.rows(rv, 20).get(0).contains("华南区域产品推介会"));
        int[] inserted = {0};
        // Counts rows that the adapter inserts after the first page, so the wait below ends when
        // the second page adds its row, not on any redraw.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        ((SmartRefreshLayout) screen.findViewById(R.id.srl)).autoLoadMore();
        // Exactly one: 21 rows minus the 20 already shown.
        Tests.waitUntil(() -> inserted[0] == 1);
        List<List<String>> rows = Work.rows(rv, 21);
        // The extra row, at index 20, is the oldest meeting; the row's texts serve as the failure
        // message.
        assertTrue(rows.get(20).toString(), rows.get(20).contains("往期会议18"));
    }

    @Test
    public void aTapOpensTheMeetingOfItsRowAfterTheListChangesAndWhileItReloads() {
        MeetingInvitationActivity screen = list();
        RecyclerView rv = screen.findViewById(R.id.rv);
        Work.rows(rv, 3);
        int now = (int) (System.currentTimeMillis() / 1000);
        // A new meeting that starts in nine days and is created now; the refresh must put it at
        // the top.
        server.insert("meetings", "{\"name\":\"新品发布会\",\"uid\":1,\"province_id\":1,\"city_id\":101,\"area_id\":10101,"
                + "\"site\":\"会议室\",\"start_time\":" + (now + 9 * 86400) + ",\"over\":0,\"create_time\":" + now + "}");
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        srl.autoRefresh();
        // After the first refresh there are 4 rows, with the new meeting first.
        assertTrue(Work.rows(rv, 4).get(0).contains("新品发布会"));
        // A second refresh is started and row 1 is tapped before it finishes; row 1 now holds the
        // seeded meeting that was row 0, id 1, and the tap must still open that meeting.
        srl.autoRefresh();
        Work.tapRow(rv, 1);
        assertEquals("1", Tests.startedActivity().getStringExtra("id"));
    }

    @Test
    public void aFollowUpPicksAMeetingThatHasNotEnded() {
        // The follow-up screen as opened for potential-customer agent 201, with empty visitor
        // fields.
        Intent follow = new Intent(RuntimeEnvironment.getApplication(), BusinessFollowActivity.class).putExtra("type", "from_potential_customer_agent")
                .putExtra("id", "201").putExtra("visitor_name", "").putExtra("visitor_position", "").putExtra("visitor_phone", "");
        BusinessFollowActivity followUp = Work.open(BusinessFollowActivity.class, follow);
        followUp.findViewById(R.id.tv_meeting_name).performClick();
        // Tapping the meeting name starts the list for a result, with request code 100.
        ShadowActivity.IntentForResult pick = shadowOf(followUp).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);

        MeetingInvitationActivity screen = Work.open(MeetingInvitationActivity.class, pick.intent);
        // Opened with that intent, the list is in pick mode and hides the rl view.
        assertEquals(View.GONE, screen.findViewById(R.id.rl).getVisibility());
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Only two rows: the ended meeting is left out, and row 1 is the started meeting, id 3.
        assertTrue(Work.rows(rv, 2).get(1).contains("湘中医院座谈会"));
        Work.tapRow(rv, 1);
        // The tap finishes the picker with result code 100 and puts the meeting id under mid.
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("3", shadowOf(screen).getResultIntent().getStringExtra("mid"));

        // Feeds the picker's result intent to the follow-up screen, which must then show the
        // picked meeting's name.
        shadowOf(followUp).receiveResult(pick.intent, 100, shadowOf(screen).getResultIntent());
        assertEquals("湘中医院座谈会", Work.text(followUp, R.id.tv_meeting_name));
    }

    @Test
    public void detailExpandsTheInvitedCustomersAndShowsNoDoublesOnReturn() {
        int[] kids = {101, 102, 103, 104, 201, 202, 203};
        for (int kid : kids) {
            // Seven type-4 follow-ups that tie customers to meeting 1 with m_type 1.
            server.insert("follows", "{\"kid\":" + kid + ",\"uid\":1,\"type_id\":\"4\",\"content\":\"已邀约\",\"mid\":1,\"m_type\":1,\"create_time\":0}");
        }
        ActivityController<MeetingInvitationDetailActivity> controller =
                Robolectric.buildActivity(MeetingInvitationDetailActivity.class, detailOf(0)).setup();
        MeetingInvitationDetailActivity screen = controller.get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        Tests.waitUntil(() -> "华南区域产品推介会".equals(Work.text(screen, R.id.tv_meeting_name)));
        // A meeting that has not started offers modification on tv_execute.
        assertEquals("修改会议", Work.text(screen, R.id.tv_execute));
        // Collapsed, the list shows six of the seven customers; the toggle shows all seven, and a
        // second tap collapses it back to six.
        Work.rows(rv, 6);
        screen.findViewById(R.id.cl_expand).performClick();
        assertEquals("收起", Work.text(screen, R.id.tv_expand));
        Work.rows(rv, 7);
        screen.findViewById(R.id.cl_expand).performClick();
        Work.rows(rv, 6);

        // Keeps the detail object that was shown, so the wait below can tell by reference when
        // resume has loaded a new one.
        MeetingInvitationViewModel model = new ViewModelProvider(screen).get(MeetingInvitationViewModel.class);
        MeetingDetailBean shown = model.getMMeetingDetail().getValue();
        // Resume reloads the detail; when expanded, the list must hold 7 rows, not 7 added to the
        // rows already there.
        controller.pause().resume();
        Tests.waitUntil(() -> model.getMMeetingDetail().getValue() != shown);
        screen.findViewById(R.id.cl_expand).performClick();
        assertEquals(7, rv.getAdapter().getItemCount());
    }

    @Test
    public void aFailedDetailIsPostedAsAnError() {
        Intent detail = detailOf(0);
        // Set after detailOf, so the list has already loaded; the next request to this path, made
        // by the detail screen, fails.
        server.failNext("inside/Client/meeting_list");
        failed(new ViewModelProvider(Work.open(MeetingInvitationDetailActivity.class, detail)).get(MeetingInvitationViewModel.class));
    }

    @Test
    public void createsAMeetingWithTheRegionAndTimePickers() {
        MeetingInvitationActivity list = list();
        // For user 1 the list's execute button starts the editor with type create.
        list.findViewById(R.id.tv_execute).performClick();
        Intent create = Tests.startedActivity();
        assertEquals("create", create.getStringExtra("type"));
        ModifyMeetingInvitationActivity screen = Work.open(ModifyMeetingInvitationActivity.class, create);
        Work.type(screen, R.id.et_meeting_name, "长沙代理商沙龙");
        // The click is repeated inside the wait, so a click made before the screen can show the
        // region dialog is retried.
        Tests.waitUntil(() -> {
            screen.findViewById(R.id.tv_meeting_region).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // Accepts the picker's default choice; the region text and the stored area_id 10101 are
        // checked below.
        Work.pick();
        assertEquals("广东省—广州市—天河区", Work.text(screen, R.id.tv_meeting_region));
        Work.type(screen, R.id.et_meeting_site, "五一广场酒店");
        screen.findViewById(R.id.tv_start_time).performClick();
        Work.pick();
        screen.findViewById(R.id.tv_execute).performClick();
        // Saving shows the success toast and closes the editor.
        Work.toast("创建成功");
        assertTrue(screen.isFinishing());

        // The three seeded meetings hold ids 1 to 3, so the new meeting has id 4.
        JsonObject m = meeting(4);
        assertEquals("长沙代理商沙龙", m.get("name").getAsString());
        assertEquals(10101, m.get("area_id").getAsInt());
        assertEquals("五一广场酒店", m.get("site").getAsString());
    }

    @Test
    public void aMeetingWithoutANameOrByAUserWithoutTheRightIsRefused() {
        Work.login(2);
        MeetingInvitationActivity list = list();
        list.findViewById(R.id.tv_execute).performClick();
        // User 2 lacks the right: the tap shows only a toast and starts no screen.
        Work.toast("暂无权限");
        assertNull(shadowOf(list).getNextStartedActivity());

        Work.login(1);
        list.findViewById(R.id.tv_execute).performClick();
        ModifyMeetingInvitationActivity screen = Work.open(ModifyMeetingInvitationActivity.class, Tests.startedActivity());
        screen.findViewById(R.id.tv_execute).performClick();
        // An empty name is refused with a toast; the editor stays open and the table still holds
        // its 3 seeded meetings.
        Work.toast("请填写会议名称");
        assertFalse(screen.isFinishing());
        assertEquals(3, server.count("meetings"));
    }

    @Test
    public void modifiesAMeetingThatHasNotStarted() {
        MeetingInvitationDetailActivity detail = Work.open(MeetingInvitationDetailActivity.class, detailOf(0));
        // Also waits for a loaded name, so the tap below opens the editor for a meeting whose data
        // is already shown.
        Tests.waitUntil(() -> "修改会议".equals(Work.text(detail, R.id.tv_execute)) && !Work.text(detail, R.id.tv_meeting_name).isEmpty());
        detail.findViewById(R.id.tv_execute).performClick();
        Intent modify = Tests.startedActivity();
        assertEquals("modify", modify.getStringExtra("type"));
        ModifyMeetingInvitationActivity screen = Work.open(ModifyMeetingInvitationActivity.class, modify);
        Tests.waitUntil(() -> "华南区域产品推介会".equals(Work.text(screen, R.id.et_meeting_name)));
        Work.type(screen, R.id.et_meeting_name, "华南区域新品推介会");
        // The first save fails at insert_meeting, the path that modify posts to; the screen must
        // stay open, and the second tap retries.
        server.failNext("inside/WorkCount/insert_meeting");
        screen.findViewById(R.id.tv_execute).performClick();
        failed(new ViewModelProvider(screen).get(ModifyMeetingInvitationViewModel.class));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_execute).performClick();
        Work.toast("修改成功");

        JsonObject m = meeting(1);
        assertEquals("华南区域新品推介会", m.get("name").getAsString());
        // Only the name was changed; city and site keep their seeded values, which shows that the
        // editor sends the loaded fields back.
        assertEquals(101, m.get("city_id").getAsInt());
        assertEquals("天河希尔顿酒店三楼会议厅", m.get("site").getAsString());
    }

    @Test
    public void endsAStartedMeetingOnlyWithTheAttendance() {
        MeetingInvitationDetailActivity detail = Work.open(MeetingInvitationDetailActivity.class, detailOf(1));
        // A started meeting offers ending instead of modification.
        Tests.waitUntil(() -> "会议结束".equals(Work.text(detail, R.id.tv_execute)));
        detail.findViewById(R.id.tv_execute).performClick();
        MeetingEndActivity screen = Work.open(MeetingEndActivity.class, Tests.startedActivity());
        Work.type(screen, R.id.et_return_money_num, "50000");
        Work.type(screen, R.id.et_meeting_summary, "三家医院有意向");
        screen.findViewById(R.id.tv_execute).performClick();
        Work.toast("请填写参会人数");
        // Money and summary are filled, but without attendance the end is refused and meeting 3
        // keeps over 0.
        assertEquals(0, meeting(3).get("over").getAsInt());

        Work.type(screen, R.id.tv_attendance, "12");
        // One failed meeting_over request must leave the screen open; the next tap retries.
        server.failNext("inside/Client/meeting_over");
        screen.findViewById(R.id.tv_execute).performClick();
        failed(new ViewModelProvider(screen).get(MeetingEndViewModel.class));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_execute).performClick();
        Work.toast("会议已结束");
        assertTrue(screen.isFinishing());
        JsonObject m = meeting(3);
        // Stored with over 1, the attendance as a number and the money as the typed string.
        assertEquals(1, m.get("over").getAsInt());
        assertEquals(12, m.get("num").getAsInt());
        assertEquals("50000", m.get("money").getAsString());
    }
}
