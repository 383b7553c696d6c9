/*
 * Drives the older screens under Robolectric and checks that each one shows data from the server
 * returned by Tests.server(). Screens are built straight from intents by open, and fragments are
 * hosted in a bare activity by host; shows waits for a text anywhere on a screen. tap, press and
 * confirm work the forms: they click, and tap and press first sleep past the screens' tap filter,
 * then advance the clock so posted work runs. shoot covers the camera path, and failedUpload pairs
 * with server.failNext, which makes the next request to a path fail. Some tests switch the Hawk
 * uid to 2 to reach another user's rows.
 */
package com.ixdarix.yykywd.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.adapter.MoreGvBean;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.ui.DongtaibobaoActivity;
import com.ixdarix.yykywd.ui.YewutongzhiActivity;
import com.ixdarix.yykywd.ui.customer.MyCustomerActivity;
import com.ixdarix.yykywd.ui.customer.QueryHuikuanActivity;
import com.ixdarix.yykywd.ui.home.fragment.BusinessLinesFragment;
import com.ixdarix.yykywd.ui.home.fragment.HomeFragment;
import com.ixdarix.yykywd.ui.work.fragment.WorkFragment;
import com.orhanobut.hawk.Hawk;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackEnd;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older screens (old home, old work module, customer details), opened directly since nothing
 * in the app starts them: each shows a row or field it got from the stand-in server. They read the
 * user id under the Hawk key "uid" (the older login's key), so the tests store it there.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * Calling Tests.server() reseeds the data, so each test starts from the same rows; kept for
     * failNext, insert and table.
     */
    private BackEnd server;

    @Before
    public void setUp() {
        server = Tests.server();
        // Tests reach user 2 by overwriting this before opening the next screen.
        Hawk.put("uid", "1");
    }

    /** Opens the screen with the bundle {"id": id} the older screens pass on (none if id is null). */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The id travels inside a nested Bundle under BaseActivity.BUNDLE, not as a top-level
        // extra: open(X, "3") gives extras {BUNDLE: {"id": "3"}}.
        if (id != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtra(BaseActivity.BUNDLE, bundle);
        }
        // setup() runs create, start and resume, so the screen is resumed when returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void shows(Activity activity, String text) {
        // Matches any text containing the fragment, so a label plus its value matches on part of
        // it.
        Tests.waitUntil(() -> Tests.texts(activity).stream().anyMatch(t -> t.contains(text)));
    }

    /** Taps the view; the older screens drop a tap within 500 ms (wall clock) of the last one. */
    private static void tap(View view) throws InterruptedException {
        // 600 ms clears the 500 ms window with margin. The filter uses the wall clock, so
        // advancing Robolectric's clock would not get past it.
        Thread.sleep(600);
        view.performClick();
        // 50 ms on the scheduler clock lets the click's posted work run.
        Tests.advance(Duration.ofMillis(50));
    }

    /** Clicks the view that shows the text in the latest dialog (a picker's 确定). */
    private static void press(String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // Searches the dialog's whole view tree and taps the first match, so the text should be
        // unique in that dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** Taps the positive button of the latest tip. */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unlike tap, no sleep comes before this click.
        Tests.advance(Duration.ofMillis(50));
    }

    /**
     * Taps the photo grid's add cell, picks 拍照 and lets the camera write a picture (ending in the
     * byte shot) where it was told; returns the path the grid then lists.
     */
    private static String shoot(Activity form, int shot) throws Exception {
        Thread.sleep(10); // a real shot takes longer than the millisecond a capture's name counts
        GridView grid = form.findViewById(R.id.gridView);
        // The grid is measured 1000 px wide with unbounded height and then laid out, so it creates
        // its cell views; getChildAt needs them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
        // The add cell is the adapter's last item. With no photos the count is 1 and add is 0;
        // after one shot the count is 2 and add is 1.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getChildAt(add), add, add);
        // Item 0 of the chooser is 拍照.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The capture intent carries the output Uri the form expects the camera to write to.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        // The app's FileProvider shares external storage under "external" (res/xml/provider_paths.xml).
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the provider Uri back to a file: dropping "/external" from a path like
        // /external/a/b leaves a/b under external storage.
        Files.write(Paths.get(Environment.getExternalStorageDirectory().getPath(), output.getPath().substring("/external".length())),
                new byte[]{1, 2, 3, (byte) shot});
        // Delivering RESULT_OK makes the form list the written file in the grid.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // After the result the photo sits at index add, where the add cell was.
        return ((MoreGvBean) grid.getAdapter().getItem(add)).getPhoto();
    }

    /** Saves the form while the upload answers with a server error: the failure shows and the progress closes. */
    private void failedUpload(Activity form, String path) throws InterruptedException {
        // Only the next request to this path answers with a server error.
        server.failNext(path);
        // Cleared so an earlier toast cannot satisfy the wait below.
        ShadowToast.reset();
        tap(form.findViewById(R.id.bt_save));
        // Saving first shows a tip, and its positive button sends the upload.
        confirm();
        Tests.waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress shown during the upload; after the failure it must be
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
    }

    private static Activity host(Fragment fragment) {
        // A plain AppCompatActivity hosts the fragment, so it runs without the app's own screens.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void oldHomeShowsLinesReportsAndCounts() {
        Activity home = host(new HomeFragment());
        shows(home, "销售一部");
        shows(home, "跟进客户：北郊医院");
        shows(home, "计划:");
        shows(home, "业务计划：1");
        // The id picks the entry: "0" and "2" show different customers.
        shows(open(DongtaibobaoActivity.class, "0"), "跟进客户：陈志强");
        shows(open(DongtaibobaoActivity.class, "2"), "跟进客户：孙丽");
        shows(open(YewutongzhiActivity.class, null), "跟进客户：陈志强");
    }

    @Test
    public void oldHomePageMadeByNewInstanceOpens() {
        shows(host(BusinessLinesFragment.newInstance(0)), "计划:");
    }

    @Test
    public void oldHomeFiltersWithOnlyAStartDatePicked() throws InterruptedException {
        // a line's page as the old home's tabs make it
        BusinessLinesFragment page = new BusinessLinesFragment();
        Bundle args = new Bundle();
        // The page index goes in as a string under ARGS_PAGE, as the tabs pass it.
        args.putString(BusinessLinesFragment.ARGS_PAGE, "1");
        page.setArguments(args);
        Activity line = host(page);
        shows(line, "业务计划：");
        tap(line.findViewById(R.id.tv_starttime));
        ArrayList<View> confirm = new ArrayList<>();
        // Confirming the picker unchanged sets only the start date; the end date stays unset.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(confirm.get(0));
        tap(line.findViewById(R.id.tv_shaixuan));
        // Filtering with only a start date must not be refused as a bad time format.
        assertNotEquals("时间格式不对", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldWorkListsShowTheUsersBusinesses() {
        Activity work = host(new WorkFragment());
        // getText returns a CharSequence, hence contentEquals.
        Tests.waitUntil(() -> "1".contentEquals(((TextView) work.findViewById(R.id.tv_pact)).getText()));
        shows(open(BusinessPlanActivity.class, null), "广州市第一人民医院");
        shows(open(YiDeletePlanActivity.class, null), "仁爱医院");
        shows(open(CustomerCallActivity.class, null), "拜访广州市第一人民医院");
        shows(open(BusinessGoActivity.class, null), "北郊医院");
        shows(open(CooperationYetActivity.class, null), "康复医院");
        shows(open(SignedContractActivity.class, null), "妇幼保健院");
        shows(open(ReceivableActivity.class, null), "市中心医院");
        shows(open(WorkApplylistActivity.class, null), "妇幼保健院");
        shows(open(WorkPactlistActivity.class, null), "市中心医院");
        shows(open(SelectImgActivity.class, null), "李娜");
        // The last screen's rows belong to user 2.
        Hawk.put("uid", "2");
        shows(open(CooperationCgActivity.class, null), "HT-H-0002");
    }

    @Test
    public void oldDetailsShowEachStepTheBusinessReached() {
        shows(open(BusinessPlan2Activity.class, "1"), "JH00001");
        shows(open(CustomerCall2Activity.class, "1"), "JH00001");
        shows(open(YiDeletePlan2Activity.class, "4"), "客户改期");
        shows(open(NoHezuoActivity.class, "3"), "暂无预算");
        shows(open(CooperationYetDetailActivity.class, "3"), "预算暂缓");
        shows(open(QuerySignedctActivity.class, "7"), "合作申请书已提交");
        shows(open(QueryWorkApplyActivity.class, "2"), "申请特价");
        shows(open(QueryWorkPactActivity.class, "2"), "HT-H-0001");
        shows(open(MyCustomerActivity.class, "2"), "已签合同");
        // the contract's own remark, not the application's
        shows(open(QueryReceivableActivity.class, "2"), "已签约");
        Hawk.put("uid", "2");
        shows(open(CooperationCgDetailActivity.class, "5"), "HT-H-0002");
        shows(open(QueryHuikuanActivity.class, "5"), "全部回款");
    }

    @Test
    public void detailsOfAPlanNotVisitedYetOpen() {
        // Plan 1 has reached no later step, and its details must still open.
        shows(open(QueryReceivableActivity.class, "1"), "JH00001");
        shows(open(MyCustomerActivity.class, "1"), "计划中");
    }

    @Test
    public void formsOpenWithTheirLayouts() {
        shows(open(CreatePlanActivity.class, null), "业务负责人");
        shows(open(CustomerCall3Activity.class, "7"), "合作申请书照片");
        shows(open(UploadHtmessageActivity.class, "7"), "合同照片");
        shows(open(ReasonMiaoshuActivity.class, "3"), "合作失败原因");
        shows(open(AddReceivableActivity.class, "2"), "回款类型");
        shows(open(DeletePlanActivity.class, "1"), "删除说明");
        shows(open(BusinessToGoActivity.class, "3"), "跟进类型");
    }

    @Test
    public void followUpNeedsATypeThenMovesTheBusinessToStillFollowing() throws InterruptedException {
        BusinessToGoActivity form = open(BusinessToGoActivity.class, "3");
        tap(form.findViewById(R.id.bt_save));
        // Saving without a type is refused with this toast.
        assertEquals("请选择跟进类型", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.ll_type));
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Confirming the type picker reveals the contact fields in ll_show, which are then filled
        // before saving.
        tap(confirm.get(0));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_show).getVisibility());
        ((TextView) form.findViewById(R.id.et_name)).setText("黄强");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900000103");
        tap(form.findViewById(R.id.bt_save));
        // The save starts BusinessGoActivity, which is built from the recorded intent to check the
        // business is listed there.
        Intent next = Tests.startedActivity();
        assertEquals(BusinessGoActivity.class.getName(), next.getComponent().getClassName());
        shows(Robolectric.buildActivity(BusinessGoActivity.class, next).setup().get(), "康复医院");
    }

    @Test
    public void deletingAPlanClosesItAndListsItAsDeleted() throws InterruptedException {
        BusinessPlan2Activity plan = open(BusinessPlan2Activity.class, "1");
        tap(plan.findViewById(R.id.bt_delete));
        // The plan's delete button starts DeletePlanActivity; building it from the recorded intent
        // keeps its extras.
        DeletePlanActivity delete = Robolectric.buildActivity(DeletePlanActivity.class, Tests.startedActivity()).setup().get();
        tap(delete.findViewById(R.id.bt_delete));
        assertEquals("请填写删除说明", ShadowToast.getTextOfLatestToast());
        ((TextView) delete.findViewById(R.id.et_delremark)).setText("医院已合并");
        tap(delete.findViewById(R.id.bt_delete));
        // A successful delete closes both the plan details and the delete form.
        Tests.waitUntil(plan::isFinishing);
        assertTrue(delete.isFinishing());
        shows(open(YiDeletePlanActivity.class, null), "广州市第一人民医院");
    }

    @Test
    public void photoFormsKeepEachCameraShotAndShowAFailedUpload() throws Exception {
        // Granting the camera permission lets 拍照 start the capture directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomerCall3Activity apply = open(CustomerCall3Activity.class, "7");
        UploadHtmessageActivity pact = open(UploadHtmessageActivity.class, "7");
        for (Activity form : new Activity[]{apply, pact}) {
            String first = shoot(form, 1);
            // Two shots in a row must get different paths; the sleep in shoot keeps their names
            // apart.
            assertNotEquals(first, shoot(form, 2));
            // Byte 3 of the first file is still 1, so the second shot did not overwrite it.
            assertEquals(1, Files.readAllBytes(Paths.get(first))[3]);
        }
        failedUpload(apply, "business/work/business_apply");
        ((TextView) pact.findViewById(R.id.et_number)).setText("HT-H-0009");
        ((TextView) pact.findViewById(R.id.et_money)).setText("50000");
        failedUpload(pact, "business/work/business_pact");
    }

    @Test
    public void applicationRowsKeepNoGreenBadgeOfAnEarlierRow() {
        // Seconds, the unit of the inserted row's create_time and apply_time.
        long now = System.currentTimeMillis() / 1000;
        // Adds a state-5 application for user 1, so the list first shows a 合作成功 row.
        server.insert("biz", "{\"uid\": 1, \"hname\": \"康复医院\", \"topname\": \"拜访康复医院\", \"state\": 5, \"del\": 1,"
                + " \"create_time\": " + now + ", \"apply_time\": " + now + ", \"apply_state\": 5}");
        ActivityController<WorkApplylistActivity> screen = Robolectric.buildActivity(WorkApplylistActivity.class).setup();
        RecyclerView rv = screen.get().findViewById(R.id.rv_list);
        shows(screen.get(), "合作成功");
        Tests.server(); // reseeded: the state-5 application is gone
        // Stopping and restarting makes the screen load the list again from the reseeded data.
        screen.pause().stop().restart().start().resume();
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Sized 480 by 5000 so both rows are laid out and have view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 5000);
        // Rows reused from the earlier list must show the red state color, not the badge the
        // removed row had.
        int red = screen.get().getResources().getColor(R.color.red_e8);
        for (int i = 0; i < 2; i++) {
            TextView state = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_state);
            assertNotEquals("合作成功", state.getText().toString());
            assertEquals(red, state.getCurrentTextColor());
        }
    }

    @Test
    public void aFailedPlanRequestIsShownAndCanBeSentAgain() throws InterruptedException {
        CreatePlanActivity form = open(CreatePlanActivity.class, null);
        ((TextView) form.findViewById(R.id.et_name)).setText("康复医院");
        tap(form.findViewById(R.id.et_time));
        press("确定");
        tap(form.findViewById(R.id.et_end));
        press("确定");
        // Only the first create_plan request fails.
        server.failNext("inside/work/create_plan");
        tap(form.findViewById(R.id.bt_save));
        confirm();
        Tests.waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The same form sends again after the failure, and this time it closes.
        tap(form.findViewById(R.id.bt_save));
        confirm();
        Tests.waitUntil(form::isFinishing);
        // The saved plan is in the biz table under a visit title built from the hospital name.
        assertTrue(server.table("biz").contains("拜访康复医院"));
    }
}
