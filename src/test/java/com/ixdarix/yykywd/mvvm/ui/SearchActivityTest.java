/*
 * Runs the search screen as user 1: a name search with the default agent type, a phone search
 * after the type popup is switched to hospitals, and a search with no match. search() sets the
 * text, taps the search button, waits for an expected text under the refresh layout and returns
 * all the texts there.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Customer search by name or phone, for agents or hospitals. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        Tests.server();
        Steps.login(1, "张伟", "经理");
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private List<String> search(String text, String expected) {
        ((TextView) activity.findViewById(R.id.et_search)).setText(text);
        activity.findViewById(R.id.tv_search).performClick();
        View rv = activity.findViewById(R.id.srl);
        // Waits on a text that the result must contain, since the rows fill in only after the
        // reply arrives.
        Tests.waitUntil(() -> Tests.texts(rv).contains(expected));
        return Tests.texts(rv);
    }

    @Test
    public void agentByNameOpensTheOpenSeaDetail() {
        List<String> rows = search("周强", "周强");
        // 周强 is an open-sea agent: the row carries the open-sea label and opens detail 205 with
        // the open-sea type string.
        assertTrue(rows.contains("公海客户"));
        Steps.tapRow(activity.findViewById(R.id.rv), "周强");
        Intent detail = Tests.startedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("205", detail.getStringExtra("id"));
        assertEquals("从客户界面公海代理商跳转", detail.getStringExtra("type"));
    }

    @Test
    public void hospitalByPhoneAfterChoosingTheHospitalType() {
        activity.findViewById(R.id.tv_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Switches to hospitals before searching; the phone 13900000104 matches 市中心医院, with
        // contact 周敏, and no other hospital.
        popup.getContentView().findViewById(R.id.tv_hospital).performClick();
        List<String> rows = search("13900000104", "市中心医院");
        assertTrue(rows.contains("周敏"));
        assertFalse(rows.contains("广州市第一人民医院"));
    }

    @Test
    public void noMatchShowsTheNotFoundHint() {
        search("不存在的客户", "未搜索到该客户");
        // With no match, the hint is visible and the adapter holds no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
