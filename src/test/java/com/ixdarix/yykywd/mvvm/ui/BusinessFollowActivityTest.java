/*
 * Records follow-ups from a customer detail and checks the row the shared server stores. follow
 * opens the detail for a given customer type and id and taps one of its follow buttons. It then
 * waits until the follow-type field shows a type instead of its placeholder, which marks the types
 * as loaded. Submissions are read back as the newest row of the follows table. Refused cases check
 * the toast and that the row count is unchanged.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.view_model.BusinessFollowViewModel;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recording a follow-up from the customer detail. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFollowActivityTest {
    private BackEnd server;

    @Before
    public void setUp() {
        server = Tests.server();
        Steps.login(1, "张伟", "经理");
    }

    /**
     * Fails with AssertionError after 10 s if the field keeps its placeholder, for example when
     * the type list cannot load.
     */
    private BusinessFollowActivity follow(String type, String id, int button) {
        WorkDetailActivity detail = Steps.detail(type, id, 1);
        detail.findViewById(button).performClick();
        BusinessFollowActivity follow = Steps.open(BusinessFollowActivity.class);
        TextView followType = follow.findViewById(R.id.tv_follow_type);
        Tests.waitUntil(() -> !followType.getText().toString().equals("请选择"));
        return follow;
    }

    private static void type(BusinessFollowActivity follow, int field, String text) {
        ((TextView) follow.findViewById(field)).setText(text);
    }

    private JsonObject lastFollow() {
        JsonArray follows = JsonParser.parseString(server.table("follows")).getAsJsonArray();
        return follows.get(follows.size() - 1).getAsJsonObject();
    }

    @Test
    public void phoneFollowUpOfAnAgent() {
        BusinessFollowActivity follow = follow("from_potential_customer_agent", "201", R.id.tv_business_follow);
        assertEquals("电话回访", ((TextView) follow.findViewById(R.id.tv_follow_type)).getText().toString());
        type(follow, R.id.et_follow_situation, "电话确认下周面谈");
        // Only the next agent follow call fails. The first submit leaves an error with the screen
        // still open, and the second submit stores the row.
        server.failNext("inside/client/agent_chase");
        follow.findViewById(R.id.tv_execute).performClick();
        BusinessFollowViewModel model = new ViewModelProvider(follow).get(BusinessFollowViewModel.class);
        Tests.waitUntil(() -> model.getError().getValue() != null);
        assertFalse(follow.isFinishing());
        follow.findViewById(R.id.tv_execute).performClick();
        Steps.toast("提交成功");
        assertTrue(follow.isFinishing());
        JsonObject saved = lastFollow();
        assertEquals(201, saved.get("kid").getAsInt());
        // The default phone follow type of an agent is stored as type_id "1"; the C-class hospital
        // revisit below stores "11".
        assertEquals("1", saved.get("type_id").getAsString());
        assertEquals("电话确认下周面谈", saved.get("content").getAsString());
    }

    @Test
    public void revisitOfACClassHospitalSendsTheEditedVisitor() {
        BusinessFollowActivity follow = follow("from_c_customer_hospital", "103", R.id.tv_business_follow4);
        assertEquals("再次拜访", ((TextView) follow.findViewById(R.id.tv_follow_type)).getText().toString());
        // The visitor name comes prefilled from the customer. The typed values replace it and are
        // what gets stored.
        assertEquals("黄强", ((TextView) follow.findViewById(R.id.et_visit_name)).getText().toString());
        type(follow, R.id.et_visit_name, "李医生");
        type(follow, R.id.et_visitor_phone, "13911112222");
        type(follow, R.id.et_follow_situation, "院方重启预算");
        follow.findViewById(R.id.tv_execute).performClick();
        Steps.toast("提交成功");
        JsonObject saved = lastFollow();
        assertEquals(103, saved.get("kid").getAsInt());
        assertEquals("11", saved.get("type_id").getAsString());
        assertEquals("李医生", saved.get("name").getAsString());
        assertEquals("13911112222", saved.get("phone").getAsString());
        assertEquals("院方重启预算", saved.get("content").getAsString());
    }

    @Test
    public void revisitWithoutVisitorNameIsRefused() {
        BusinessFollowActivity follow = follow("from_potential_customer_hospital", "101", R.id.tv_business_follow);
        int before = server.count("follows");
        // A single space counts as no name, so the visitor name is checked after trimming.
        type(follow, R.id.et_visit_name, " ");
        type(follow, R.id.et_follow_situation, "再次拜访设备科");
        follow.findViewById(R.id.tv_execute).performClick();
        Steps.toast("请填写拜访人姓名");
        assertFalse(follow.isFinishing());
        assertEquals(before, server.count("follows"));
    }

    @Test
    public void followTypeTappedBeforeTheTypesArriveOpensNothing() {
        WorkDetailActivity detail = Steps.detail("from_potential_customer_agent", "201", 1);
        // Failing the type list leaves the field at its placeholder; a tap then opens no picker
        // and changes nothing.
        server.failNext("inside/client/chase_type");
        detail.findViewById(R.id.tv_business_follow).performClick();
        BusinessFollowActivity follow = Steps.open(BusinessFollowActivity.class);
        follow.findViewById(R.id.tv_follow_type).performClick();
        assertEquals("请选择", ((TextView) follow.findViewById(R.id.tv_follow_type)).getText().toString());
    }
}
