/*
 * Tests the Mine tab of a MainActivity built with a logged-in user, selected by mMain_rb4 and
 * waited on until its department line shows. open() clicks an entry and returns the started class.
 * The feedback tests build DemandFeedbackActivity from the intent the entry started, and they
 * check both the toast and the server's feedbacks table.
 */
package com.ixdarix.yykywd.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.donkingliang.labels.LabelsView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.view_model.MineViewModel;
import com.ixdarix.yykywd.ui.MainActivity;
import com.ixdarix.yykywd.ui.work.CardWebActivity;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Mine tab: the stored user, its three entries, and sending feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Used to arrange a failing request and to read stored rows.
     */
    private BackEnd server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Tests.server();
        Tests.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mMain_rb4).performClick();
        // The Mine tab joins department and level with its own separator, unlike the " | " of the
        // home header.
        Tests.waitUntil(() -> Tests.texts(main).contains("销售一部 丨 经理"));
    }

    private String open(int entry) {
        main.findViewById(entry).performClick();
        return Tests.startedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheStoredUserAndOpensItsEntries() {
        assertEquals("张伟", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // Shows the stored name twice, in tv_name and tv_shorthand.
        assertEquals("张伟", ((TextView) main.findViewById(R.id.tv_shorthand)).getText().toString());
        assertEquals(CardWebActivity.class.getName(), open(R.id.cl_business_card));
        assertEquals(DemandFeedbackActivity.class.getName(), open(R.id.cl_feedback));
        assertEquals(SetActivity.class.getName(), open(R.id.cl_set));
    }

    @Test
    public void aFailedUserInfoRequestIsPostedAsAnError() {
        // The failure is arranged for the card path before a second MainActivity is built, so that
        // activity's Mine tab makes the failing request.
        server.failNext("inside/H5/card");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.mMain_rb4).performClick();
        Tests.waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("MineFragment") != null);
        // A provider scoped to the same fragment returns the model the fragment already uses, so
        // its error LiveData is the one the request posted to.
        MineViewModel model = new ViewModelProvider(again.getSupportFragmentManager().findFragmentByTag("MineFragment")).get(MineViewModel.class);
        Tests.waitUntil(() -> model.getError().getValue() != null);
    }

    private DemandFeedbackActivity feedback() {
        main.findViewById(R.id.cl_feedback).performClick();
        return Robolectric.buildActivity(DemandFeedbackActivity.class, Tests.startedActivity()).setup().get();
    }

    private static void commit(DemandFeedbackActivity a) throws InterruptedException {
        Thread.sleep(600); // the button drops taps within 500 ms of the last one
        a.findViewById(R.id.bt_commit).performClick();
    }

    @Test
    public void feedbackOfTheChosenKindIsStored() throws InterruptedException {
        DemandFeedbackActivity a = feedback();
        LabelsView labels = a.findViewById(R.id.labels);
        // Labels are 0-based, so the third label is saved as type 3.
        labels.getChildAt(2).performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText("希望增加拜访路线规划");
        commit(a);
        Tests.waitUntil(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // The table is dumped as a JSON array, and its first row is the feedback just sent.
        JsonArray rows = JsonParser.parseString(server.table("feedbacks")).getAsJsonArray();
        JsonObject row = rows.get(0).getAsJsonObject();
        assertEquals(3, row.get("type").getAsInt());
        // uid 1 is the id of the logged-in user.
        assertEquals(1, row.get("uid").getAsInt());
        assertEquals("希望增加拜访路线规划", row.get("content").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws InterruptedException {
        DemandFeedbackActivity a = feedback();
        commit(a);
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        // After 500 ms the activity has still not finished, and no row was written.
        Tests.advance(Duration.ofMillis(500));
        assertFalse(a.isFinishing());
        assertEquals(0, server.count("feedbacks"));
    }
}
