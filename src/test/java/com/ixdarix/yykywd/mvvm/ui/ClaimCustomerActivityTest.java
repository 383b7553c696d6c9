/*
 * Claims open-sea customers through their detail screens. claim taps the detail's claim button,
 * takes the screen it started, and waits until a given field is prefilled from the customer. The
 * hospital test then changes the type and situation and confirms. It reopens the same id as an
 * own-list customer and finds the claimed values on that detail.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.view_model.AddCustomerViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Claiming an open-sea customer from its detail. */
@RunWith(RobolectricTestRunner.class)
public class ClaimCustomerActivityTest {

    @Before
    public void setUp() {
        Tests.server();
        Steps.login(1, "张伟", "经理");
    }

    /**
     * The field is passed in because hospitals and agents prefill different fields.
     */
    private static ClaimCustomerActivity claim(WorkDetailActivity detail, int filled) {
        detail.findViewById(R.id.tv_claim).performClick();
        ClaimCustomerActivity claim = Steps.open(ClaimCustomerActivity.class);
        TextView field = claim.findViewById(filled);
        Tests.waitUntil(() -> field.getText().length() > 0);
        return claim;
    }

    @Test
    public void claimAnOpenSeaHospital() throws Exception {
        WorkDetailActivity detail = Steps.detail("从客户界面公海医院跳转", "106", 0);
        ClaimCustomerActivity claim = claim(detail, R.id.et_visit_name);
        assertEquals("东区卫生服务中心", ((TextView) claim.findViewById(R.id.tv_hospital_name)).getText().toString());
        // Picker entries come from the view model's hospital types, so the tap waits until they
        // are loaded; pick(1) takes the second entry.
        Tests.waitUntil(() -> !ViewModelProviders.of(claim).get(AddCustomerViewModel.class).getHospitalType().isEmpty());
        claim.findViewById(R.id.tv_hospital_type).performClick();
        Steps.pick(1);
        assertEquals("民营医院", ((TextView) claim.findViewById(R.id.tv_hospital_type)).getText().toString());
        ((TextView) claim.findViewById(R.id.et_hospital_situation)).setText("社区中心计划采购");
        claim.findViewById(R.id.tv_execute).performClick();
        Steps.confirm();
        Steps.toast("认领成功");
        assertTrue(claim.isFinishing());
        // A successful claim closes the open-sea detail as well as the claim screen.
        assertTrue(detail.isFinishing());
        WorkDetailActivity mine = Steps.detail("from_potential_customer_hospital", "106", 1);
        assertTrue(Tests.texts(mine).contains("业务认领人"));
        assertTrue(Tests.texts(mine).contains("社区中心计划采购"));
        assertTrue(Tests.texts(mine).contains("民营医院"));
    }

    @Test
    public void personalAgentShowsAsPersonal() {
        // The personal agent type shows as 个人 on both the detail and the claim form.
        WorkDetailActivity detail = Steps.detail("从客户界面公海代理商跳转", "205", 0);
        assertEquals("个人", ((TextView) detail.findViewById(R.id.tv_agent_type)).getText().toString());
        ClaimCustomerActivity claim = claim(detail, R.id.et_contact);
        assertEquals("个人", ((TextView) claim.findViewById(R.id.tv_agent_type)).getText().toString());
    }
}
