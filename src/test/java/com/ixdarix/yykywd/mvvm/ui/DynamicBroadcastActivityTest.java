/*
 * Opens the broadcast list directly with a department id and drives its refresh layout. Paging is
 * checked by item counts: load-more appends a page, an empty page ends in a toast, and refresh
 * starts again from the first page. A second test lays out the list to read its first row.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The broadcast list of a department: first page, load-more to the end, refresh. */
@RunWith(RobolectricTestRunner.class)
public class DynamicBroadcastActivityTest {
    private DynamicBroadcastActivity activity;
    private RecyclerView rv;
    private SmartRefreshLayout srl;

    @Before
    public void setUp() {
        Tests.server();
        Tests.logIn();
    }

    /**
     * Builds the activity straight from an intent carrying the id extra, so no other screen is
     * involved.
     */
    private void open(String depid) {
        // as BusinessFragment's "more" starts it (NewHomeFragmentTest)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicBroadcastActivity.class).putExtra("id", depid);
        activity = Robolectric.buildActivity(DynamicBroadcastActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.rv);
        srl = activity.findViewById(R.id.srl);
    }

    @Test
    public void pagesOfTwentyThenRefreshFromTheFirst() {
        open("0");
        // Department "0" has 27 reports here. That is a first page of 20, a second of 7, and a
        // third, empty page that only raises the no-more toast.
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        srl.autoLoadMore();
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 27);
        srl.autoLoadMore();
        Tests.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(27, rv.getAdapter().getItemCount());
        srl.autoRefresh();
        // Refresh replaces the list with the first page instead of appending to it. The count
        // drops back to 20, and paging works again from there.
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        srl.autoLoadMore();
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 27);
    }

    @Test
    public void departmentShowsOnlyItsOwnReportsNewestFirst() {
        open("2");
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        // Rows exist as children only after a layout pass. The first child is the newest report of
        // department "2".
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals("跟进客户：孙丽", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("赵敏", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
