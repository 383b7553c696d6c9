/*
 * Tests the agent contract detail screen, which shows a basic-information tab followed by one tab
 * per site. twoSites() posts straight to the backend to add a second site for agent 203 and, when
 * asked, a refund on the first site (pact 3), and then opens that contract's detail. The tests
 * check the tab titles, which header sections each selected tab shows, and the fields of the pager
 * pages. page() asks the pager adapter for the fragment at a position and returns that fragment's
 * view.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.util.ToAnotherActivity;

import backend.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agent contract detail: the basic-information tab, then one tab per site. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetail1ActivityTest {

    @Test
    public void agentContractDetailHasOneTabPerSite() throws Exception {
        // With one seeded site plus the added one, the screen holds the base-information tab and
        // two site tabs.
        WorkDetail1Activity detail = twoSites(false);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("代理商基本信息", tab(tabs, 0));
        assertEquals("代理站点1", tab(tabs, 1));
        assertEquals("代理站点2", tab(tabs, 2));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The agency count shows the number of sites, here 2.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_agency_count)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_base_info).getVisibility());

        // Selecting a site tab hides the base information and shows the site section and the
        // add-return-money action.
        tabs.getTabAt(2).select();
        assertEquals(View.GONE, detail.findViewById(R.id.cl_base_info).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_site).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_add_return_money).getVisibility());
        // The completion-contract action shows for site 1 but not for site 2.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_completion_contract).getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_completion_contract).getVisibility());
    }

    @Test
    public void sitePageShowsItsOwnSiteAndItsRefund() throws Exception {
        WorkDetail1Activity detail = twoSites(true);
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(2).select();
        View page = page(detail, 2);
        assertEquals("株洲站", Work.text(page, R.id.tv_agent_site_name));
        assertEquals("5000", Work.text(page, R.id.tv_agent_price));
        // The new site has nothing returned yet.
        assertEquals("0", Work.text(page, R.id.tv_already));
        assertEquals("全款合同", Work.text(page, R.id.tv_contact_type));
        assertEquals(View.GONE, page.findViewById(R.id.cl_refund).getVisibility());
        View first = page(detail, 1);
        // The first site shows 5000 returned and, because of the refund posted by twoSites(true),
        // its refund section.
        assertEquals("5000", Work.text(first, R.id.tv_already));
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_refund).getVisibility());
        assertEquals("搬迁", Work.text(first, R.id.tv_refund_reason));
        // Two rows, matching the two comma-separated paths in the refund post's refund field.
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rv_refund_apply_form)).getAdapter().getItemCount());
    }

    @Test
    public void basicInfoPageShowsTheAgent() throws Exception {
        View page = page(twoSites(false), 0);
        assertEquals("刘海", Work.text(page, R.id.tv_agent_name));
        assertEquals("13700000203", Work.text(page, R.id.tv_contact));
        assertEquals("个人", Work.text(page, R.id.tv_agent_type));
    }

    @Test
    public void failedDetailRequestShowsTheErrorText() {
        // Arranged before the screen opens, so its first agent_details request fails.
        Tests.server().failNext("inside/v2/Client/agent_details");
        Steps.login(1, "张伟", "经理");
        // A bare activity serves only to call the navigation helper; Steps.open builds the detail
        // it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToAnotherActivity.INSTANCE.toDetailActivity(host, "from_sign_contract_agent", "203", 1);
        WorkDetail1Activity detail = Steps.open(WorkDetail1Activity.class);
        // The error text appears on the screen itself rather than ending the activity.
        Tests.waitUntil(() -> Tests.texts(detail).contains("加载失败，请稍后重试"));
    }

    /**
     * Opens agent 203's contract after adding a second site, 株洲站 (5000, nothing returned yet),
     * and if asked a refund of the first site, 长沙岳麓站 (5000 returned).
     */
    private static WorkDetail1Activity twoSites(boolean refund) throws Exception {
        BackEnd server = Tests.server();
        Steps.login(1, "张伟", "经理");
        // The insert must answer with code 200 before the detail is opened; the agency_name is
        // percent-encoded.
        assertTrue(Steps.post(server.baseUrl() + "inside/v2/Cloudlmage/insert_agent_pact",
                "userid=1&kid=203&status=3&price=5000&flag=1&order_code=HT-A-0009&pactimg=uploads/seed/pact_203_1.png"
                        + "&agency_name=%E6%A0%AA%E6%B4%B2%E7%AB%99").contains("\"code\":200"));
        // When refund is false, the || short-circuits and no refund is posted; pact_id 3 is the
        // first site's contract.
        assertTrue(!refund || Steps.post(server.baseUrl() + "inside/v2/Cloudlmage/refund", "userid=1&kid=203&pact_id=3&cause=%E6%90%AC%E8%BF%81"
                + "&refund=uploads/seed/apply_2.png,uploads/seed/receipt_2.png&refund_ok=uploads/seed/receipt_3.png").contains("\"code\":200"));
        return Steps.contractDetail("203");
    }

    private static View page(WorkDetail1Activity detail, int position) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Uses the same adapter call the pager itself makes, so it returns the fragment for that
        // position and its view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static String tab(TabLayout tabs, int i) {
        // Tab titles sit in a custom view, so the text is read from its tv rather than from the
        // tab itself.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText().toString();
    }
}
