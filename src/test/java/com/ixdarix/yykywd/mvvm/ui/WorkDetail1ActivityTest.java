package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;

import backend.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agent contract detail: the basic-information tab, then one tab per site. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetail1ActivityTest {

    @Test
    public void agentContractDetailHasOneTabPerSite() throws Exception {
        BackEnd server = Tests.server();
        Steps.login(1, "张伟", "经理");
        assertTrue(Steps.post(server.baseUrl() + "inside/v2/Cloudlmage/insert_agent_pact",
                "userid=1&kid=203&status=3&price=5000&flag=1&order_code=HT-A-0009&pactimg=uploads/seed/pact_203_1.png"
                        + "&agency_name=%E6%A0%AA%E6%B4%B2%E7%AB%99").contains("\"code\":200"));
        WorkDetail1Activity detail = Steps.contractDetail("203");
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("代理商基本信息", tab(tabs, 0));
        assertEquals("代理站点1", tab(tabs, 1));
        assertEquals("代理站点2", tab(tabs, 2));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_agency_count)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_base_info).getVisibility());

        tabs.getTabAt(2).select();
        assertEquals(View.GONE, detail.findViewById(R.id.cl_base_info).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_site).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_add_return_money).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_completion_contract).getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_completion_contract).getVisibility());
    }

    private static String tab(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText().toString();
    }
}
