/*
 * Drives the add-customer forms through the real activities and checks the rows that the shared
 * server stores. Each test logs in and opens the chooser from the Work tab. It then taps a
 * hospital or agent card and takes the form from the activity the chooser started. The helpers
 * fill each picker field by confirming its first entry. Results are read back from the server's
 * customers table as JSON, newest row last, or from toasts and dialogs in the refused cases.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.view_model.AddCustomerViewModel;
import com.ixdarix.yykywd.ui.MainActivity;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

/** Adding a hospital or an agent customer from the Work tab: own list or open sea, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest {
    private BackEnd server;

    @Before
    public void setUp() {
        // Fetched in every test so that each test reads the same server the app calls.
        server = Tests.server();
        Work.login(1);
    }

    /**
     * Returns only after the form's view model has loaded its agent types, so pickers opened
     * afterwards have entries. waitUntil throws AssertionError if that takes longer than 10 s.
     */
    private <T extends android.app.Activity> T form(Class<T> screen, int card) {
        AddCustomerActivity choose = Work.open(AddCustomerActivity.class, R.id.cl_add_customer);
        choose.findViewById(card).performClick();
        T form = Work.open(screen, Tests.startedActivity());
        AddCustomerViewModel model = new ViewModelProvider((androidx.fragment.app.FragmentActivity) form).get(AddCustomerViewModel.class);
        Tests.waitUntil(() -> !model.getAgentType().isEmpty());
        return form;
    }

    /** Taps a picker field and confirms its first entry. */
    private void choose(android.app.Activity screen, int field) {
        // The field is tapped again on every pass, because a tap made before the options arrive
        // opens no dialog.
        Tests.waitUntil(() -> {
            screen.findViewById(field).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Work.pick();
    }

    private JsonObject lastCustomer() {
        // The table comes back as JSON text. On an empty table, rows.size() - 1 is -1 and get
        // throws.
        JsonArray rows = JsonParser.parseString(server.table("customers")).getAsJsonArray();
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Fills the agent fields in form order, and each picker takes its first entry. The open-sea
     * test checks the resulting region and source.
     */
    private AddAgentCustomerActivity agentForm(String name, String phone) {
        AddAgentCustomerActivity screen = form(AddAgentCustomerActivity.class, R.id.cl_add_agent);
        choose(screen, R.id.tv_agent_type);
        Work.type(screen, R.id.et_agent_name, name);
        Work.type(screen, R.id.et_contact, phone);
        choose(screen, R.id.tv_agent_region);
        choose(screen, R.id.tv_agent_source);
        return screen;
    }

    @Test
    public void addsAHospitalToTheOwnList() {
        AddHospitalCustomerActivity screen = form(AddHospitalCustomerActivity.class, R.id.cl_add_hospital);
        assertEquals("业务创建人：张伟", Work.text(screen, R.id.tv_founder));
        Work.type(screen, R.id.et_hospital_name, "天河区中医院");
        screen.findViewById(R.id.tv_hospital_type).performClick();
        // Opens the hospital-type picker with a single tap, relying on the options loaded in form.
        // It finds the picker's divider to check its colour before confirming.
        View divider = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(ContextCompat.getColor(screen, R.color.gray_d7), ((ColorDrawable) divider.getBackground()).getColor());
        Work.pick();
        choose(screen, R.id.tv_hospital_rating);
        choose(screen, R.id.tv_visit_time);
        Work.type(screen, R.id.et_visit_name, "林医生");
        Work.type(screen, R.id.et_visitor_position, "设备科主任");
        Work.type(screen, R.id.et_visit_phone, "13900000999");
        Work.type(screen, R.id.et_hospital_situation, "有采购计划");
        screen.findViewById(R.id.tv_save).performClick();
        Work.answer(Work.OK);
        Work.toast("新增成功");
        assertTrue(screen.isFinishing());

        JsonObject c = lastCustomer();
        assertEquals("天河区中医院", c.get("hos_name").getAsString());
        assertEquals("公立医院", c.get("type_name").getAsString());
        assertEquals("三级甲等", c.get("grade_name").getAsString());
        // The visit time is stored as epoch seconds at local midnight of the picked day, so the
        // expected value is built with the JVM's default zone.
        assertEquals(LocalDate.of(2019, 11, 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), c.get("call_time").getAsLong());
        assertEquals(1, c.get("uid").getAsInt());
        // sea 0 with uid 1 is the own-list case; the agent test below expects sea 1 with uid 0.
        assertEquals(0, c.get("sea").getAsInt());
    }

    /** The options picker's divider: the one-pixel plain view under its title bar. */
    private static View find(ViewGroup group) {
        // Searches depth-first in child order. The first non-group child whose class is exactly
        // View (not a subclass) and whose background is a ColorDrawable wins. Returns null when
        // none is found.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ViewGroup) {
                View found = find((ViewGroup) v);
                if (found != null) return found;
            } else if (v.getClass() == View.class && v.getBackground() instanceof ColorDrawable) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void addsAnAgentToTheOpenSea() {
        AddAgentCustomerActivity screen = agentForm("黄明", "13700000999");
        assertEquals("广东省—广州市", Work.text(screen, R.id.tv_agent_region));
        screen.findViewById(R.id.tv_add).performClick();
        Work.answer(Work.OK);
        Work.toast("新增成功");
        assertTrue(screen.isFinishing());

        JsonObject c = lastCustomer();
        assertEquals("黄明", c.get("agentname").getAsString());
        assertEquals("广东省—广州市", c.get("area").getAsString());
        assertEquals("展会", c.get("source").getAsString());
        assertEquals(1, c.get("sea").getAsInt());
        assertEquals(0, c.get("uid").getAsInt());
    }

    @Test
    public void anAgentAlreadyAddedIsReportedAndNotStoredAgain() {
        // Counted before the form opens, so a stored duplicate would show as a larger count.
        int before = server.count("customers");
        AddAgentCustomerActivity screen = agentForm("陈志强", "13700000201");
        screen.findViewById(R.id.tv_save).performClick();
        Work.answer(Work.OK);
        // The refusal arrives from the server asynchronously, so the test waits until the latest
        // dialog is an AlertDialog before reading its title.
        Tests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("此代理商已被添加", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        assertFalse(screen.isFinishing());
        assertEquals(before, server.count("customers"));
    }

    @Test
    public void customerTilesNeedThePermission() {
        // User 3 lacks the customer rights. The toast shadow is reset before each tile so the
        // check reads that tile's toast, and no activity may have been started.
        Work.login(3);
        MainActivity main = Work.workTab();
        for (int tile : new int[]{R.id.cl_add_customer, R.id.cl_potential_customer}) {
            ShadowToast.reset();
            main.findViewById(tile).performClick();
            Work.toast("暂无权限");
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
