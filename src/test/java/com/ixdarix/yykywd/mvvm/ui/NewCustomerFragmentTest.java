/*
 * Checks the Customers tab of the main screen under Robolectric: each category chip lists the
 * logged-in user's agents or hospitals, load-more pages the agent list and refresh resets it, and
 * the open-sea list shows its count. Each test sets up the server, logs in through Steps.login,
 * opens MainActivity, switches to the tab and waits for the first list. tapAndWait then taps a
 * chip, waits for a given text and returns every text under the refresh layout for the assertions.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.ui.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Customers tab: the agent and hospital lists by category chip, and the open sea with its count. */
@RunWith(RobolectricTestRunner.class)
public class NewCustomerFragmentTest {

    @Before
    public void setUp() {
        // Called for its effect of setting up this test's server; the returned server is not
        // needed here.
        Tests.server();
    }

    /**
     * Logs the user in, opens the main screen and its Customers tab, waits for the first list and
     * returns the tab's view.
     */
    static View customersTab(int id, String name, String level, String firstRow) {
        Steps.login(id, name, level);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mMain_rb3).performClick();
        // Advances the test clock 10 ms so that the tab switch takes effect before the fragment is
        // looked up by its tag; requireView throws if the fragment has no view yet.
        Tests.advance(java.time.Duration.ofMillis(10));
        View tab = main.getSupportFragmentManager().findFragmentByTag("NewCustomerFragment").requireView();
        shows(tab, firstRow);
        return tab;
    }

    /** Taps the view of the tab and waits until the list shows the text. */
    static List<String> tapAndWait(View tab, int view, String text) {
        tab.findViewById(view).performClick();
        return shows(tab, text);
    }

    private static List<String> shows(View tab, String text) {
        // Reads every text under the refresh layout, so both chip labels and row texts count as
        // shown.
        View list = tab.findViewById(R.id.srl);
        Tests.waitUntil(() -> Tests.texts(list).contains(text));
        return Tests.texts(list);
    }

    @Test
    public void agentChipsListTheUsersAgentsOfEachCategory() {
        // User 2 has nothing in the first list, so the tab opens on 暂无数据.
        View main = customersTab(2, "李娜", "普通员工", "暂无数据");
        List<String> c = tapAndWait(main, R.id.rl_c_client, "华康医疗器械有限公司");
        assertTrue(c.contains("C类客户"));
        assertFalse(c.contains("健民贸易有限公司"));
        // The signed-contract chip lists nothing for this user.
        tapAndWait(main, R.id.rl_sign_contract_client, "暂无数据");
        List<String> done = tapAndWait(main, R.id.rl_return_money_complete, "健民贸易有限公司");
        assertTrue(done.contains("回款完成"));
        assertFalse(done.contains("华康医疗器械有限公司"));
    }

    @Test
    public void hospitalChipsListTheUsersHospitalsOfEachCategory() {
        View main = customersTab(1, "张伟", "经理", "陈志强");
        List<String> intention = tapAndWait(main, R.id.ll_hospital, "广州市第一人民医院");
        assertTrue(intention.contains("北郊医院"));
        assertFalse(intention.contains("仁爱医院"));
        assertFalse(intention.contains("陈志强"));
        tapAndWait(main, R.id.rl_c_client, "康复医院");
        List<String> signed = tapAndWait(main, R.id.rl_sign_contract_client, "市中心医院");
        assertTrue(signed.contains("签订合同"));
        tapAndWait(main, R.id.rl_return_money_complete, "暂无数据");
        // For hospitals, the label of the last chip reads 安装医院.
        assertEquals("安装医院", ((TextView) main.findViewById(R.id.tv_return_money_complete)).getText().toString());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() throws Exception {
        // Twenty-one agents, agent10 to agent30, posted for user 1 to the app's add endpoint
        // before the tab opens.
        String url = Tests.server().baseUrl() + "inside/CloudImage/add_agent_client";
        for (int i = 10; i < 31; i++) {
            Steps.post(url, "uid=1&status=1&agentname=agent" + i + "&phone=136000000" + i + "&area=x&source=y&flag=1");
        }
        View tab = customersTab(1, "张伟", "经理", "agent30");
        RecyclerView rv = tab.findViewById(R.id.rv_agent);
        // A page holds 20 rows; load more raises the count to 22, and refresh drops it back to the
        // first 20, with agent30 among them.
        assertEquals(20, rv.getAdapter().getItemCount());
        SmartRefreshLayout srl = tab.findViewById(R.id.srl);
        srl.autoLoadMore();
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 22);
        srl.autoRefresh();
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        shows(tab, "agent30");
    }

    @Test
    public void agentRowShowsItsContactLineAgainAfterTheOpenSea() {
        int now = (int) (System.currentTimeMillis() / 1000);
        // A cast customer (sea 1, uid 0) added by user 1, so it is listed in the open sea.
        Tests.server().insert("customers", "{\"client_type\":2,\"agentname\":\"郑小龙\",\"phone\":\"13655501234\",\"status\":1,\"uid\":0,"
                + "\"add_uid\":1,\"claim_uid\":0,\"stage\":1,\"sea\":1,\"create_time\":" + now + ",\"update_time\":" + now + ",\"cast_time\":" + now + "}");
        View main = customersTab(1, "张伟", "经理", "陈志强");
        tapAndWait(main, R.id.ll_open_sea, "郑小龙");
        // After the open sea, the agent list must again show the contact phone of 陈志强.
        assertTrue(tapAndWait(main, R.id.ll_agent, "陈志强").contains("13700000201"));
    }

    @Test
    public void openSeaListsEveryCastCustomerWithTheCount() {
        View main = customersTab(1, "张伟", "经理", "陈志强");
        List<String> sea = tapAndWait(main, R.id.ll_open_sea, "周强");
        assertTrue(sea.contains("东区卫生服务中心"));
        assertFalse(sea.contains("陈志强"));
        // The open sea shows its count in brackets and hides the category chips.
        assertEquals("（2）", ((TextView) main.findViewById(R.id.tv_open_sea_num)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_classify).getVisibility());
    }
}
