/*
 * Robolectric tests of the home tab inside MainActivity, using the server from Tests.server() and
 * a user logged in before each activity is built. setUp waits for a department label, so every
 * test starts with the tab strip filled. Tests reach a department page through page(), which
 * selects a ViewPager item and blocks until that page's counts and tv_hk_num have loaded. pick()
 * drives the date dialog wheel by wheel so the date-range search can be exercised. Assertions read
 * rendered texts, visibility, the pie chart's center text and entry count, and started intents.
 */
package com.ixdarix.yykywd.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.ui.DynamicBroadcastActivity;
import com.ixdarix.yykywd.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Home: one tab per department, a department's statistics and reports, site statistics by date range. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {
    /**
     * Built fresh in setUp for each test; every helper finds its views through it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Server and login come before the activity is built, so its first loads find both.
        Tests.server();
        Tests.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab strip is filled from the server's answer, so tests wait for the last department
        // label before touching the ViewPager.
        Tests.waitUntil(() -> Tests.texts(activity).contains("渠道二部"));
    }

    /** The page of the department tab at this position, once its data is shown. */
    private View page(int position) {
        ViewPager vp = activity.findViewById(R.id.vp);
        // Selecting the item makes the adapter create the page, and the 50 ms advance lets the
        // switch run.
        vp.setCurrentItem(position);
        Tests.advance(Duration.ofMillis(50));
        // The adapter's item for this position is a Fragment, and its view is the page.
        View page = ((Fragment) vp.getAdapter().instantiateItem(vp, position)).getView();
        // The page counts as loaded only once both hold: a count label is shown and tv_hk_num is
        // non-empty. Returning earlier would let tests read blank fields.
        Tests.waitUntil(() -> Tests.texts(page).stream().anyMatch(t -> t.startsWith("意向客户：")));
        Tests.waitUntil(() -> text(page, R.id.tv_hk_num).length() > 0);
        return page;
    }

    /**
     * Casts to TextView, so the id must name a TextView on this page.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void departmentTabsComeFromTheServer() {
        // Labels come in order: the fixed first tab for all departments at position 0, then one
        // tab per department from the server.
        List<String> texts = Tests.texts(activity.findViewById(R.id.x_tabLayout));
        assertEquals(List.of("全部", "销售一部", "渠道二部"), texts);
        // Name and position sit outside the pager, so they are read from the decor view; position
        // joins department and level with " | ".
        assertEquals("张伟", text(activity.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("销售一部 | 经理", text(activity.getWindow().getDecorView(), R.id.tv_position));
    }

    @Test
    public void departmentPageShowsItsCountsAndLatestReports() {
        View page = page(1);
        assertTrue(Tests.texts(page).containsAll(List.of("意向客户：1", "C类客户：2", "签订合同客户：1", "回款完成客户：1")));
        // A single department's page hides the open-sea count, which only the all-departments page
        // shows.
        assertEquals(View.GONE, page.findViewById(R.id.tv_open_sea_customer).getVisibility());
        PieChart pie = page.findViewById(R.id.pieChart);
        // The center text is the sum of the four counts above: 1 + 2 + 1 + 1 = 5.
        assertEquals("5", pie.getCenterText().toString());
        // Tapping rl_hospital_customer1 replaces the upper figures: another set of counts, a total
        // of 6 over four slices, and a visible install-complete row.
        page.findViewById(R.id.rl_hospital_customer1).performClick();
        assertTrue(Tests.texts(page).containsAll(List.of("意向客户：3", "C类客户：1", "安装完成：1")));
        assertEquals("6", pie.getCenterText().toString());
        assertEquals(4, pie.getData().getEntryCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_install_complete).getVisibility());

        // Only texts containing the full-width colon are report titles; other texts in the list
        // are dropped, and the order compared is the list's order.
        List<String> reports = Tests.texts(page.findViewById(R.id.rv));
        assertEquals(List.of("跟进客户：北郊医院", "跟进客户：陈志强", "跟进客户：仁爱医院", "跟进客户：广州市第一人民医院", "跟进客户：吴勇"),
                reports.stream().filter(t -> t.contains("：")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void goingBackAndForthBetweenDepartmentTabsKeepsTheirFigures() {
        // Tabs 0, 1, 0, 1: the second visit to tab 1 must still show its own figure, not the
        // figures of tab 0.
        page(0);
        page(1);
        page(0);
        assertTrue(Tests.texts(page(1)).contains("意向客户：1"));
    }

    @Test
    public void allDepartmentsPageShowsTheOpenSea() {
        View page = page(0);
        assertEquals("公海客户：1", text(page, R.id.tv_open_sea_customer));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_open_sea_customer).getVisibility());
    }

    /** Opens the date picker of the field, turns its year, month and day wheels to the date and confirms. */
    private void pick(View page, int field, LocalDate date) {
        // Clicking the field opens the dialog, which is then taken as the latest dialog.
        page.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int[] target = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
        // w counts wheels in tree order, and the first three are taken as year, month and day.
        int w = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && w < 3) {
                NumberPicker wheel = (NumberPicker) v;
                // Wanted labels match the wheel's displayed values: the year with its suffix, and
                // the month and day zero-padded to two digits, so month 3 becomes "03" plus the
                // month character.
                String wanted = w == 0 ? target[0] + "年" : String.format("%02d", target[w]) + (w == 1 ? "月" : "日");
                int index = List.of(wheel.getDisplayedValues()).indexOf(wanted);
                int old = wheel.getValue();
                // setValue does not call the change listener, so the listener the shadow holds is
                // called with the old and new values, as a scroll would call it.
                wheel.setValue(index);
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
                w++;
            }
        }
        // Confirms by clicking any view whose text equals the confirm label; contentEquals
        // compares the label with the CharSequence directly.
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
    }

    /**
     * Depth-first, parent before children, so the order of views decides which NumberPicker counts
     * as the year wheel.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void siteStatisticsFollowTheDateRange() {
        View page = page(0);
        // rl_agent_customer2 and rl_hospital_customer2 switch the lower block between the fields
        // read next.
        page.findViewById(R.id.rl_agent_customer2).performClick();
        assertEquals("15000", text(page, R.id.tv_hk_num));
        page.findViewById(R.id.rl_hospital_customer2).performClick();
        assertEquals("2", text(page, R.id.tv_sign_site_num));

        LocalDate today = LocalDate.now();
        // Eleven days back to today; the search gives other figures than the unfiltered ones (1
        // site, 9000 against 2 and 15000), so the range visibly takes effect.
        pick(page, R.id.tv_start_time, today.minusDays(11));
        pick(page, R.id.tv_end_time, today);
        // The start field shows the date in the ISO form that LocalDate.toString gives.
        assertEquals(today.minusDays(11).toString(), text(page, R.id.tv_start_time));
        page.findViewById(R.id.tv_search).performClick();
        // The search result arrives later, so the test waits for the site count to change.
        Tests.waitUntil(() -> text(page, R.id.tv_sign_site_num).equals("1"));
        page.findViewById(R.id.rl_agent_customer2).performClick();
        assertEquals("9000", text(page, R.id.tv_hk_num));
        assertEquals("2", text(page, R.id.tv_dhk_num));

        // tv_all drops the range: the figures return to the unfiltered 15000 and the start field
        // is emptied.
        page.findViewById(R.id.tv_all).performClick();
        Tests.waitUntil(() -> text(page, R.id.tv_hk_num).equals("15000"));
        assertEquals("", text(page, R.id.tv_start_time));
    }

    @Test
    public void searchRefusesAMissingOrReversedRange() {
        View page = page(0);
        // Guards are checked in order: no start, no end, and an end before the start. Each one
        // shows up as the latest toast.
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("请选择查询时间", ShadowToast.getTextOfLatestToast());
        pick(page, R.id.tv_start_time, LocalDate.now());
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // An end one day before the start is refused.
        pick(page, R.id.tv_end_time, LocalDate.now().minusDays(1));
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensTheBroadcastOfTheDepartment() {
        // tv_more on department 1's page starts the broadcast screen with the department id as a
        // string extra.
        page(1).findViewById(R.id.tv_more).performClick();
        Intent intent = Tests.startedActivity();
        assertEquals(DynamicBroadcastActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
    }

    @Test
    public void statisticTabsTappedBeforeThePageHasDataDoNothing() {
        // Created directly and added outside the pager, the fragment has no loaded data, so
        // tapping both statistic tabs must leave the count labels unfilled.
        BusinessFragment fragment = BusinessFragment.Companion.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View page = fragment.getView();
        page.findViewById(R.id.rl_hospital_customer1).performClick();
        page.findViewById(R.id.rl_hospital_customer2).performClick();
        assertTrue(Tests.texts(page).stream().noneMatch(t -> t.startsWith("意向客户：")));
    }
}
