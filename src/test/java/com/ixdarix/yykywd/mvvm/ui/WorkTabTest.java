/*
 * Tests the Work tab's two counts and the two lists opened from its tiles, agents whose money is
 * fully returned and installed hospitals. setUp logs in user 1 through Work.login. addFinished()
 * writes twenty customers and their contracts straight into the backend tables, each a minute
 * older than the one before, so they fill the first page of 20 ahead of the seeded entry. The next
 * page, fetched with autoLoadMore, holds that seeded entry as row 21. Tapping it must then start
 * the matching detail screen with the right id.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Work tab's counts and its two lists: agents whose money is all returned, installed hospitals. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabTest {
    /**
     * The backend whose tables addFinished() writes into.
     */
    private BackEnd server;

    @Before
    public void setUp() {
        server = Tests.server();
        Work.login(1);
    }

    /** Twenty more customers of user 1 in the last bucket: agents paid in full, or hospitals installed. */
    private void addFinished(boolean hospital) {
        for (int n = 1; n <= 20; n++) {
            // Timestamps in epoch seconds, n minutes before now; n=1 is the newest, which is why
            // row 0 shows 代理1.
            int t = (int) (System.currentTimeMillis() / 1000) - n * 60;
            // insert returns the new customer's id, which the contract row then uses as its kid.
            int kid = server.insert("customers", "{\"client_type\":" + (hospital ? 1 : 2) + ",\"hos_name\":\"医院" + n
                    + "\",\"agentname\":\"代理" + n + "\",\"phone\":\"137100000" + (10 + n) + "\",\"status\":1,\"uid\":1,\"add_uid\":1,"
                    + "\"claim_uid\":0,\"stage\":3,\"sea\":0,\"create_time\":" + t + ",\"update_time\":" + t + "}");
            // Each contract is marked as installed, with price 0.
            server.insert("pacts", "{\"kid\":" + kid + ",\"client_type\":" + (hospital ? 1 : 2) + ",\"uid\":1,\"flag\":1,\"status\":1,"
                    + "\"price\":0,\"order_code\":\"HT-" + n + "\",\"installed\":1,\"create_time\":" + t + "}");
        }
    }

    @Test
    public void countsShowTheReturnedAgentsAndInstalledHospitalsOfTheUserAndStaff() {
        // The Work fragment is found by its tag, and its view is read directly.
        View work = Work.workTab().getSupportFragmentManager().findFragmentByTag("NewWorkFragment").getView();
        // The counts load asynchronously, so the first one is waited for; without addFinished()
        // only the seeded entries are counted, one of each.
        Tests.waitUntil(() -> "1".equals(Work.text(work, R.id.tv_return_money_num)));
        assertEquals("1", Work.text(work, R.id.tv_install_hospital_num));
    }

    @Test
    public void returnedMoneyAgentsLoadTheNextPageAndOpenTheContractDetail() {
        addFinished(false);
        // Opened through its Work tile, so the screen receives the tile's own intent.
        ReturnMoneyActivity screen = Work.open(ReturnMoneyActivity.class, R.id.cl_returned_money);
        assertEquals("回款完成", Work.text(screen, R.id.common_title_tv));
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Work.rows waits for 20 rows and lays the list out 20000 pixels tall, so every row is a
        // child view.
        assertTrue(Work.rows(rv, 20).get(0).contains("代理1"));
        ((SmartRefreshLayout) screen.findViewById(R.id.srl)).autoLoadMore();
        // Loading more adds one row: the seeded agent, older than all twenty added ones.
        List<List<String>> rows = Work.rows(rv, 21);
        // The row's texts are the failure message, which shows what was listed instead.
        assertTrue(rows.get(20).toString(), rows.get(20).contains("健民贸易有限公司"));

        Work.tapRow(rv, 20);
        Intent detail = Tests.startedActivity();
        assertEquals(WorkDetail1Activity.class.getName(), detail.getComponent().getClassName());
        // Agent rows open the contract detail, carrying the customer id as a string.
        assertEquals("204", detail.getStringExtra("id"));
    }

    @Test
    public void installedHospitalsLoadTheNextPageAndOpenTheCustomerDetail() {
        addFinished(true);
        ReturnMoneyActivity screen = Work.open(ReturnMoneyActivity.class, R.id.cl_install_hospital);
        RecyclerView rv = screen.findViewById(R.id.rv);
        Work.rows(rv, 20);
        ((SmartRefreshLayout) screen.findViewById(R.id.srl)).autoLoadMore();
        List<List<String>> rows = Work.rows(rv, 21);
        // Hospital rows show the name, the site type and the contract number.
        assertTrue(rows.get(20).toString(), rows.get(20).containsAll(List.of("妇幼保健院", "大型ID站点", "HT-H-0002")));

        Work.tapRow(rv, 20);
        Intent detail = Tests.startedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Hospital rows open the customer detail with the installed-hospital source type.
        assertEquals("from_install_hospital", detail.getStringExtra("type"));
        assertEquals("105", detail.getStringExtra("id"));
    }
}
