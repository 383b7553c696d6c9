/*
 * Exercises the intention, signed-contract and C-class lists, each opened from its entry view as
 * user 1, together with their type and scope filter popups and the customer search. names() reads
 * each row's hospital name or agent name, whichever block the row shows, and filter() opens a
 * popup from its bar and taps an entry, so tests compare ordered name lists before and after
 * filtering. The search tests type queries and check matches, the not-found hint, and that a reply
 * for earlier text does not refill the list.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The intention, C-class and signed-contract lists with their filter popups, and the search over them. */
@RunWith(RobolectricTestRunner.class)
public class PotentialCustomerTest {

    @Before
    public void setUp() {
        Tests.server();
        Work.login(1);
    }

    /** The customer names of the rows (hospital or agent block, whichever shows). */
    private static List<String> names(RecyclerView rv, int count) {
        // findViewHolderForAdapterPosition returns null for a position without a bound view, so
        // the rows are waited for first.
        Work.rows(rv, count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Each row carries both blocks and shows one of them; the visible block decides which
            // name view is read.
            boolean hospital = row.findViewById(R.id.cl_hospital).getVisibility() == View.VISIBLE;
            names.add(Work.text(row, hospital ? R.id.tv_hospital_name : R.id.tv_agent));
        }
        return names;
    }

    /** Opens a filter popup and taps one of its entries. */
    private static void filter(PotentialCustomerActivity screen, int bar, int entry) {
        screen.findViewById(bar).performClick();
        // The latest popup shown in the app; its entry list is rv_screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = popup.getContentView().findViewById(R.id.rv_screen);
        // Waits for every entry, so the tap lands on a bound row.
        Work.rows(entries, entries.getAdapter().getItemCount());
        Work.tapRow(entries, entry);
    }

    @Test
    public void intentionCustomersFilteredToAgents() {
        PotentialCustomerActivity screen = Work.open(PotentialCustomerActivity.class, R.id.cl_potential_customer);
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Four intention customers, hospitals and an agent, in this order; entry 1 of the type
        // popup keeps only the agent.
        assertEquals(List.of("仁爱医院", "陈志强", "北郊医院", "广州市第一人民医院"), names(rv, 4));
        filter(screen, R.id.cl_type, 1);
        assertEquals("代理商客户", Work.text(screen, R.id.tv_type));
        assertEquals(List.of("陈志强"), names(rv, 1));

        Work.tapRow(rv, 0);
        Intent detail = Tests.startedActivity();
        // An agent row opens WorkDetailActivity with the from_potential_customer_agent type.
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("from_potential_customer_agent", detail.getStringExtra("type"));
    }

    @Test
    public void signedContractsFilteredToTheUsersOwn() {
        PotentialCustomerActivity screen = Work.open(PotentialCustomerActivity.class, R.id.cl_sign_contract);
        RecyclerView rv = screen.findViewById(R.id.rv);
        names(rv, 4);
        // Entry 1 of the scope popup narrows the four signed contracts to the user's own two.
        filter(screen, R.id.cl_scope, 1);
        assertEquals("只看自己", Work.text(screen, R.id.tv_scope));
        assertEquals(List.of("市中心医院", "刘海"), names(rv, 2));
    }

    @Test
    public void cClassCustomersOfTheUserAndStaffWithoutFilters() {
        PotentialCustomerActivity screen = Work.open(PotentialCustomerActivity.class, R.id.cl_c_customer);
        // The C-class list has no type bar and shows its three customers unfiltered.
        assertEquals(View.GONE, screen.findViewById(R.id.cl_type).getVisibility());
        assertEquals(List.of("吴勇", "康复医院", "华康医疗器械有限公司"), names(screen.findViewById(R.id.rv), 3));
    }

    @Test
    public void searchShowsMatchesAsTheTextIsTypedAndSaysWhenThereAreNone() {
        PotentialCustomerActivity list = Work.open(PotentialCustomerActivity.class, R.id.cl_potential_customer);
        list.findViewById(R.id.cl_search).performClick();
        SearchCustomerActivity screen = Work.open(SearchCustomerActivity.class, Tests.startedActivity());
        RecyclerView rv = screen.findViewById(R.id.rv);

        Work.type(screen, R.id.et, "陈");
        // A one-character query matches part of a name; the row opens customer 201.
        assertTrue(Work.rows(rv, 1).get(0).contains("陈志强"));
        Work.tapRow(rv, 0);
        assertEquals("201", Tests.startedActivity().getStringExtra("id"));

        Work.type(screen, R.id.et, "没有这个客户");
        // A query with no match empties the list and shows the 未搜索到该客户 hint.
        Work.rows(rv, 0);
        Tests.waitUntil(() -> Tests.texts(screen).contains("未搜索到该客户"));
    }

    @Test
    public void aReplyToTextTypedBeforeIsDropped() {
        PotentialCustomerActivity list = Work.open(PotentialCustomerActivity.class, R.id.cl_potential_customer);
        list.findViewById(R.id.cl_search).performClick();
        SearchCustomerActivity screen = Work.open(SearchCustomerActivity.class, Tests.startedActivity());
        Work.type(screen, R.id.et, "陈");
        // The second query is typed right after the first; the empty result must stand, so a late
        // reply to 陈 must not refill the list.
        Work.type(screen, R.id.et, "没有这个客户");
        Tests.waitUntil(() -> Tests.texts(screen).contains("未搜索到该客户"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
