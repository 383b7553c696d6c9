package com.ixdarix.yykywd.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.base.BaseActivity;
import com.ixdarix.yykywd.ui.DongtaibobaoActivity;
import com.ixdarix.yykywd.ui.YewutongzhiActivity;
import com.ixdarix.yykywd.ui.customer.MyCustomerActivity;
import com.ixdarix.yykywd.ui.customer.QueryHuikuanActivity;
import com.ixdarix.yykywd.ui.home.fragment.BusinessLinesFragment;
import com.ixdarix.yykywd.ui.home.fragment.HomeFragment;
import com.ixdarix.yykywd.ui.work.fragment.WorkFragment;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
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

    @Before
    public void setUp() {
        Tests.server();
        Hawk.put("uid", "1");
    }

    /** Opens the screen with the bundle {"id": id} the older screens pass on (none if id is null). */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (id != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            intent.putExtra(BaseActivity.BUNDLE, bundle);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void shows(Activity activity, String text) {
        Tests.waitUntil(() -> Tests.texts(activity).stream().anyMatch(t -> t.contains(text)));
    }

    /** Taps the view; the older screens drop a tap within 500 ms (wall clock) of the last one. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        Tests.advance(Duration.ofMillis(50));
    }

    private static Activity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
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
        args.putString(BusinessLinesFragment.ARGS_PAGE, "1");
        page.setArguments(args);
        Activity line = host(page);
        shows(line, "业务计划：");
        tap(line.findViewById(R.id.tv_starttime));
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(confirm.get(0));
        tap(line.findViewById(R.id.tv_shaixuan));
        assertNotEquals("时间格式不对", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldWorkListsShowTheUsersBusinesses() {
        Activity work = host(new WorkFragment());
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
        assertEquals("请选择跟进类型", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.ll_type));
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(confirm.get(0));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_show).getVisibility());
        ((TextView) form.findViewById(R.id.et_name)).setText("黄强");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900000103");
        tap(form.findViewById(R.id.bt_save));
        Intent next = Tests.startedActivity();
        assertEquals(BusinessGoActivity.class.getName(), next.getComponent().getClassName());
        shows(Robolectric.buildActivity(BusinessGoActivity.class, next).setup().get(), "康复医院");
    }

    @Test
    public void deletingAPlanClosesItAndListsItAsDeleted() throws InterruptedException {
        BusinessPlan2Activity plan = open(BusinessPlan2Activity.class, "1");
        tap(plan.findViewById(R.id.bt_delete));
        DeletePlanActivity delete = Robolectric.buildActivity(DeletePlanActivity.class, Tests.startedActivity()).setup().get();
        tap(delete.findViewById(R.id.bt_delete));
        assertEquals("请填写删除说明", ShadowToast.getTextOfLatestToast());
        ((TextView) delete.findViewById(R.id.et_delremark)).setText("医院已合并");
        tap(delete.findViewById(R.id.bt_delete));
        Tests.waitUntil(plan::isFinishing);
        assertTrue(delete.isFinishing());
        shows(open(YiDeletePlanActivity.class, null), "广州市第一人民医院");
    }
}
