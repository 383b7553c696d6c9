/*
 * Exercises the money actions reachable from one agent-site contract. Setup opens that contract's
 * detail and selects its second tab; action taps one of its buttons and returns the screen that
 * tap started. The helpers type by setting text directly and add photos through the upload flow,
 * waiting for the grid to grow. Results are read back from the shared server's tables as JSON,
 * newest row last. Two tests tap removals back to back without waiting, then wait for every
 * removal to take effect.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.view_model.WorkDetailViewModel;
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The money actions on an agent site (刘海's 长沙岳麓站: deposit contract, agent price 20000, 5000
 * returned): add a money return, complete the contract, apply for a refund.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentSiteMoneyTest {
    private BackEnd server;
    private WorkDetail1Activity contract;

    @Before
    public void setUp() {
        server = Tests.server();
        Steps.login(1, "张伟", "经理");
        // Each test starts from contract 203's detail with tab index 1 selected, and the action
        // buttons are looked up on this activity.
        contract = Steps.contractDetail("203");
        ((TabLayout) contract.findViewById(R.id.tabLayout)).getTabAt(1).select();
    }

    private <T extends Activity> T action(int button, Class<T> cls) {
        contract.findViewById(button).performClick();
        return Steps.open(cls);
    }

    /**
     * setText still runs the field's text watchers, so checks that depend on typed input, such as
     * the over-amount mark, react at once.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /** Adds one photo to the grid and waits until its upload is listed. */
    private static void photo(Activity activity, int grid) throws Exception {
        // Counts the tiles before adding, so the wait ends once the upload reply has added an
        // item. It fails with AssertionError after 10 s.
        RecyclerView rv = activity.findViewById(grid);
        int before = rv.getAdapter().getItemCount();
        Steps.photo(activity, Steps.addTile(activity, grid));
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() > before);
    }

    /** Taps the remove mark of the photo at this position, without waiting for the reply. */
    private static void remove(Activity activity, int grid, int position) {
        RecyclerView rv = activity.findViewById(grid);
        // Without a measure and layout pass, the RecyclerView has no bound holders and
        // findViewHolderForAdapterPosition returns null. A 1000 by 1000 box leaves room for the
        // rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_remove).performClick();
    }

    /**
     * Returns the view model held in the activity's ViewModelStore for this class, so the test
     * reads the photo lists the screen works with.
     */
    private static AddPictureViewModel model(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(AddPictureViewModel.class);
    }

    private JsonObject last(String table) {
        JsonArray rows = JsonParser.parseString(server.table(table)).getAsJsonArray();
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Waits for the owed amount the screen shows. For this site, agent price 20000 minus 5000
     * returned gives 15000.
     */
    private static AddReturnMoneyActivity stillNeeded(AddReturnMoneyActivity money, String owed) {
        TextView still = money.findViewById(R.id.tv_still_need);
        Tests.waitUntil(() -> still.getText().toString().equals("仍需回款金额：" + owed + "元"));
        return money;
    }

    @Test
    public void addAMoneyReturn() throws Exception {
        AddReturnMoneyActivity money = stillNeeded(action(R.id.tv_add_return_money, AddReturnMoneyActivity.class), "15000");
        type(money, R.id.et_return_money, "3000");
        photo(money, R.id.rv_receipt);
        // Only the next call to this path fails. The first submit therefore surfaces an error and
        // keeps the screen open, while the retry below goes through.
        server.failNext("inside/v2/Cloudlmage/give_back_money");
        money.findViewById(R.id.tv_execute).performClick();
        Steps.confirm();
        WorkDetailViewModel model = new ViewModelProvider(money).get(WorkDetailViewModel.class);
        Tests.waitUntil(() -> model.getError().getValue() != null);
        assertFalse(money.isFinishing());
        money.findViewById(R.id.tv_execute).performClick();
        Steps.confirm();
        Steps.toast("提交成功");
        assertTrue(money.isFinishing());
        JsonObject saved = last("returns");
        assertEquals(3, saved.get("pact_id").getAsInt());
        assertEquals(3000, saved.get("give_money").getAsInt());
        // Reopening shows the new owed amount: 15000 minus the 3000 just saved gives 12000.
        stillNeeded(action(R.id.tv_add_return_money, AddReturnMoneyActivity.class), "12000");
    }

    @Test
    public void moneyReturnAboveWhatIsOwedIsRefused() throws Exception {
        AddReturnMoneyActivity money = stillNeeded(action(R.id.tv_add_return_money, AddReturnMoneyActivity.class), "15000");
        int before = server.count("returns");
        // 15001 is one above the 15000 owed. The over mark shows right after typing, and the
        // submit is refused with a toast, storing no row.
        type(money, R.id.et_return_money, "15001");
        assertEquals(View.VISIBLE, money.findViewById(R.id.tv_over).getVisibility());
        photo(money, R.id.rv_receipt);
        money.findViewById(R.id.tv_execute).performClick();
        Steps.toast("回款金额已超过代理价格");
        assertFalse(money.isFinishing());
        assertEquals(before, server.count("returns"));
    }

    @Test
    public void completeTheDepositContract() throws Exception {
        CompletionContractActivity completion = action(R.id.tv_completion_contract, CompletionContractActivity.class);
        type(completion, R.id.et_contract_num, "HT-A-0001-2");
        photo(completion, R.id.rv_contract_img);
        completion.findViewById(R.id.tv_execute).performClick();
        Steps.confirm();
        Steps.toast("提交成功");
        assertTrue(completion.isFinishing());
        // Reads the third pacts row by position; that row is the contract the completion updates
        // with the typed number.
        JsonObject pact = JsonParser.parseString(server.table("pacts")).getAsJsonArray().get(2).getAsJsonObject();
        assertEquals("HT-A-0001-2", pact.get("order_code_1").getAsString());
        // A non-null file shows that the uploaded photo is stored under the name kept in pact_img.
        assertTrue(server.file(pact.get("pact_img").getAsString()) != null);
    }

    @Test
    public void applyForARefund() throws Exception {
        AgentRefundActivity refund = action(R.id.tv_agent_refund, AgentRefundActivity.class);
        assertTrue(Tests.texts(refund).contains("已回款金额：5000元"));
        assertTrue(Tests.texts(refund).contains("代理站点名称：长沙岳麓站"));
        photo(refund, R.id.rv_refund_apply_form);
        photo(refund, R.id.rv_refund_confirmation);
        type(refund, R.id.et_refund_reason, "站点停止运营");
        refund.findViewById(R.id.tv_execute).performClick();
        Steps.confirm();
        Steps.toast("提交成功");
        assertTrue(refund.isFinishing());
        JsonObject saved = last("refunds");
        assertEquals(3, saved.get("pact_id").getAsInt());
        // The refund amount equals what was already returned, 5000, not the agent price.
        assertEquals(5000, saved.get("money").getAsInt());
        assertEquals("站点停止运营", saved.get("cause").getAsString());
        assertTrue(!saved.get("refund").getAsString().isEmpty() && !saved.get("refund_ok").getAsString().isEmpty());
    }

    @Test
    public void twoReceiptsRemovedBeforeTheFirstReplyAreBothRemoved() throws Exception {
        AddReturnMoneyActivity money = action(R.id.tv_add_return_money, AddReturnMoneyActivity.class);
        photo(money, R.id.rv_receipt);
        photo(money, R.id.rv_receipt);
        List<String> receipt = model(money).getReceipt();
        String first = receipt.get(0);
        String second = receipt.get(1);
        remove(money, R.id.rv_receipt, 0);
        remove(money, R.id.rv_receipt, 1);
        Tests.waitUntil(receipt::isEmpty);
        assertNull(server.file(first));
        assertNull(server.file(second));
    }

    @Test
    public void refundPhotosOfBothGroupsRemovedBeforeTheFirstReplyAreEachRemoved() throws Exception {
        AgentRefundActivity refund = action(R.id.tv_agent_refund, AgentRefundActivity.class);
        photo(refund, R.id.rv_refund_apply_form);
        photo(refund, R.id.rv_refund_apply_form);
        photo(refund, R.id.rv_refund_confirmation);
        AddPictureViewModel model = model(refund);
        // The second apply-form photo is the one expected to survive removing position 0 from each
        // group.
        String kept = model.getRefundForm().get(1);
        remove(refund, R.id.rv_refund_apply_form, 0);
        remove(refund, R.id.rv_refund_confirmation, 0);
        Tests.waitUntil(() -> model.getRefundForm().size() == 1 && model.getRefundConfirmationForm().isEmpty());
        assertEquals(List.of(kept), model.getRefundForm());
    }
}
