/*
 * Drives the contract-upload screen end to end against the in-process backend: a test opens a
 * customer or contract detail, taps its upload or add-site button, fills fields, adds photos,
 * submits, and then reads the newest row of the server's "pacts" table and its stored files. Each
 * helper waits for the asynchronous step it starts before returning. upload() waits until the site
 * types have loaded, so pick() calls made after it have rows to choose from. photo() and card()
 * return only once the upload shows on screen, and submit() returns only after the success toast,
 * so lastPact() reads a row that already exists.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uploading a contract from the customer detail, or adding a site from the contract detail. */
@RunWith(RobolectricTestRunner.class)
public class UploadContractActivityTest {
    /**
     * Backend from Tests.server(); after a submit its table() and file() show what the screen
     * sent.
     */
    private BackEnd server;

    @Before
    public void setUp() {
        // setUp logs in user 1 (a manager) before each test; a test may log in again to switch
        // users.
        server = Tests.server();
        Steps.login(1, "张伟", "经理");
    }

    /** Opens the upload screen from the detail and waits for the site and contract types. */
    private static UploadContractActivity upload(android.app.Activity detail, int button) {
        // Steps.open then builds whichever activity this click started.
        detail.findViewById(button).performClick();
        UploadContractActivity upload = Steps.open(UploadContractActivity.class);
        // The site types arrive asynchronously; without this wait, picking on tv_site_type would
        // find no rows.
        Tests.waitUntil(() -> !model(upload).getSiteType().isEmpty());
        return upload;
    }

    private static AddPictureViewModel model(UploadContractActivity upload) {
        // The view model is scoped to the activity, so this returns the instance the screen itself
        // uses and shows its live state.
        return ViewModelProviders.of(upload).get(AddPictureViewModel.class);
    }

    private static void type(UploadContractActivity upload, int field, String text) {
        ((TextView) upload.findViewById(field)).setText(text);
    }

    private static void pick(UploadContractActivity upload, int field, int index) throws Exception {
        // Tapping the field opens the picker; Steps.pick(index) then chooses that row.
        upload.findViewById(field).performClick();
        Steps.pick(index);
    }

    /** Adds one photo to the grid and waits until its upload is listed. */
    private static void photo(UploadContractActivity upload, int grid) throws Exception {
        RecyclerView rv = upload.findViewById(grid);
        // The count is taken before adding, so the wait below ends only once one more item is
        // listed.
        int before = rv.getAdapter().getItemCount();
        Steps.photo(upload, Steps.addTile(upload, grid));
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() > before);
    }

    private static void card(UploadContractActivity upload, int slot, int remove) throws Exception {
        // ID-card photos go straight onto the slot view rather than into a grid.
        Steps.photo(upload, upload.findViewById(slot));
        // The slot's remove icon turning visible marks the end of that photo's upload.
        Tests.waitUntil(() -> upload.findViewById(remove).getVisibility() == View.VISIBLE);
    }

    private JsonObject lastPact() {
        // Parses the whole table and takes its last element, the row the submit appended; on an
        // empty table get(-1) throws.
        JsonArray pacts = JsonParser.parseString(server.table("pacts")).getAsJsonArray();
        return pacts.get(pacts.size() - 1).getAsJsonObject();
    }

    private static void submit(UploadContractActivity upload) {
        upload.findViewById(R.id.tv_execute).performClick();
        // The submit asks for confirmation first; the success toast follows only after that.
        Steps.confirm();
        Steps.toast("上传成功");
        assertTrue(upload.isFinishing());
    }

    @Test
    public void uploadAHospitalContract() throws Exception {
        // Opens hospital customer 101 from the potential-customer list.
        WorkDetailActivity detail = Steps.detail("from_potential_customer_hospital", "101", 1);
        UploadContractActivity upload = upload(detail, R.id.tv_upload_contract);
        // Site-type row 1 reads 中型ID站点, as the next line checks.
        pick(upload, R.id.tv_site_type, 1);
        assertEquals("中型ID站点", ((TextView) upload.findViewById(R.id.tv_site_type)).getText().toString());
        type(upload, R.id.et_contract_num, "HT-H-0101");
        photo(upload, R.id.rv_contract_img);
        photo(upload, R.id.rv_survey_form);
        submit(upload);
        // The detail that launched the upload finishes as well.
        assertTrue(detail.isFinishing());
        JsonObject pact = lastPact();
        assertEquals(101, pact.get("kid").getAsInt());
        // The stored hospital contract gets status 2.
        assertEquals(2, pact.get("status").getAsInt());
        assertEquals("HT-H-0101", pact.get("order_code").getAsString());
        assertNotNull(server.file(pact.get("pactimg").getAsString()));
        assertNotNull(server.file(pact.get("hos_sg_img").getAsString()));
    }

    @Test
    public void uploadACompanyAgentContractWithIdCardAndLicence() throws Exception {
        // Overrides setUp's login with user 2.
        Steps.login(2, "李娜", "普通员工");
        WorkDetailActivity detail = Steps.detail("from_c_customer_agent", "202", 1);
        // With agent type 公司 on the detail, the upload screen labels the card slots as the legal
        // person's ID card.
        assertEquals("公司", ((TextView) detail.findViewById(R.id.tv_agent_type)).getText().toString());
        UploadContractActivity upload = upload(detail, R.id.tv_upload_contract4);
        assertEquals("法人身份证照片", ((TextView) upload.findViewById(R.id.tv_card)).getText().toString());
        type(upload, R.id.et_proxy_site, "深圳南山站");
        pick(upload, R.id.tv_site_type, 0);
        // Picking site-type row 0 fills the agent price as 20000元; that value is stored as price
        // 20000 below.
        assertEquals("20000元", ((TextView) upload.findViewById(R.id.tv_agent_price)).getText().toString());
        pick(upload, R.id.tv_contract_type, 0);
        type(upload, R.id.et_contract_num, "HT-A-0202");
        photo(upload, R.id.rv_contract_img);
        photo(upload, R.id.rv_agent_license);
        card(upload, R.id.iv_front_card, R.id.iv_remove1);
        card(upload, R.id.iv_back_card, R.id.iv_remove2);
        submit(upload);
        JsonObject pact = lastPact();
        assertEquals(202, pact.get("kid").getAsInt());
        assertEquals(20000, pact.get("price").getAsInt());
        assertEquals("深圳南山站", pact.get("agency_name").getAsString());
        // front, dorsal and business_img hold the server paths of the two card sides and the
        // licence grid.
        assertNotNull(server.file(pact.get("front").getAsString()));
        assertNotNull(server.file(pact.get("dorsal").getAsString()));
        assertNotNull(server.file(pact.get("business_img").getAsString()));
    }

    @Test
    public void addASiteFromTheContractDetail() throws Exception {
        WorkDetail1Activity contract = Steps.contractDetail("203");
        UploadContractActivity upload = upload(contract, R.id.tv_add_site);
        // The ID-card section is hidden when the screen is reached from a contract detail.
        assertEquals(View.GONE, upload.findViewById(R.id.cl_agent_card).getVisibility());
        type(upload, R.id.et_proxy_site, "株洲站");
        pick(upload, R.id.tv_site_type, 2);
        pick(upload, R.id.tv_contract_type, 1);
        // The typed deposit is stored as handsel_price.
        type(upload, R.id.tv_deposit, "1000");
        type(upload, R.id.et_contract_num, "HT-A-0203");
        photo(upload, R.id.rv_contract_img);
        submit(upload);
        assertTrue(contract.isFinishing());
        JsonObject pact = lastPact();
        assertEquals(203, pact.get("kid").getAsInt());
        assertEquals("株洲站", pact.get("agency_name").getAsString());
        assertEquals(1000, pact.get("handsel_price").getAsInt());
        // No price is typed in this test; the stored 5000 follows from the choices made above.
        assertEquals(5000, pact.get("price").getAsInt());
    }

    @Test
    public void removingTheFrontIdCardPhotoClearsTheFrontSlot() throws Exception {
        WorkDetailActivity detail = Steps.detail("from_potential_customer_agent", "201", 1);
        UploadContractActivity upload = upload(detail, R.id.tv_upload_contract);
        // Agent 201 gets the plain agent ID-card label.
        assertEquals("代理商身份证照片", ((TextView) upload.findViewById(R.id.tv_card)).getText().toString());
        card(upload, R.id.iv_front_card, R.id.iv_remove1);
        card(upload, R.id.iv_back_card, R.id.iv_remove2);
        // The paths are captured before removal so they can be looked up on the server afterwards.
        String front = model(upload).getCard_front_imgs();
        String back = model(upload).getCard_back_imgs();
        upload.findViewById(R.id.iv_remove1).performClick();
        Tests.waitUntil(() -> upload.findViewById(R.id.iv_remove1).getVisibility() == View.GONE);
        // Removing the front leaves the back slot's remove icon showing.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_remove2).getVisibility());
        assertEquals("", model(upload).getCard_front_imgs());
        assertEquals(back, model(upload).getCard_back_imgs());
        // The removed front photo is no longer on the server, while the back is kept.
        assertNull(server.file(front));
        assertNotNull(server.file(back));
    }
}
