/*
 * Tests the customer detail screen against the in-process backend: what it shows, its
 * throw-to-sea, set-C and install-complete actions, the process-tracking web page, contract
 * pictures, and the error text shown when a request fails. Most action tests follow the same
 * order: tap the action, confirm the dialog, wait for the toast, assert the detail is finishing,
 * then open another screen to check that the change took effect. setUp obtains the server and logs
 * in user 1 before every test. The last test checks that saving a missing picture ends without an
 * uncaught exception or a success toast.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.ui.WebActivity;
import com.ixdarix.yykywd.util.ToAnotherActivity;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The customer detail: what it shows, its actions, the process-tracking page and the pictures. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest {
    /**
     * The backend, also used to build expected URLs and to make requests fail.
     */
    private BackEnd server;

    @Before
    public void setUp() {
        server = Tests.server();
        Steps.login(1, "张伟", "经理");
    }

    @Test
    public void hospitalDetailShowsTheCustomer() {
        WorkDetailActivity detail = Steps.detail("from_potential_customer_hospital", "101", 1);
        // Collects every visible text of the screen, so each check below is a containment test.
        List<String> texts = Tests.texts(detail);
        assertTrue(texts.contains("意向客户详情"));
        assertTrue(texts.contains("广州市第一人民医院"));
        assertTrue(texts.contains("三级甲等"));
        assertTrue(texts.contains("刘建国"));
        assertTrue(texts.contains("意向客户"));
        assertTrue(texts.contains("张伟"));
    }

    @Test
    public void throwToOpenSeaThenTheOpenSeaListsIt() {
        WorkDetailActivity detail = Steps.detail("from_potential_customer_hospital", "108", 1);
        detail.findViewById(R.id.tv_throw).performClick();
        Steps.confirm();
        Steps.toast("已扔至公海");
        assertTrue(detail.isFinishing());
        // Opens the customers tab as user 1 and waits for a customer to list before going on.
        View main = NewCustomerFragmentTest.customersTab(1, "张伟", "经理", "陈志强");
        NewCustomerFragmentTest.tapAndWait(main, R.id.ll_open_sea, "北郊医院");
        // After the throw, the open-sea count reads （3）.
        assertEquals("（3）", ((TextView) main.findViewById(R.id.tv_open_sea_num)).getText().toString());
    }

    @Test
    public void setCClassMovesTheCustomerToTheCChip() {
        WorkDetailActivity detail = Steps.detail("from_potential_customer_agent", "201", 1);
        detail.findViewById(R.id.tv_set_c).performClick();
        Steps.confirm();
        Steps.toast("已设为C类客户");
        assertTrue(detail.isFinishing());
        // Reopened from the C-customer list, the same customer now shows as a C-class customer.
        WorkDetailActivity again = Steps.detail("from_c_customer_agent", "201", 1);
        assertTrue(Tests.texts(again).contains("C类客户"));
    }

    @Test
    public void installCompleteEndsTheSignedHospital() {
        WorkDetailActivity detail = Steps.detail("from_sign_contract_hospital", "104", 1);
        // For a signed hospital, the save button reads 安装完成.
        assertEquals("安装完成", ((TextView) detail.findViewById(R.id.tv_save)).getText().toString());
        detail.findViewById(R.id.tv_save).performClick();
        Steps.confirm();
        Steps.toast("安装完成");
        assertTrue(detail.isFinishing());
        // The customer then opens from the installed-hospital list, here with trailing argument 0.
        assertTrue(Tests.texts(Steps.detail("from_install_hospital", "104", 0)).contains("安装完成"));
    }

    @Test
    public void processTrackingPageShowsTheFollowUps() throws Exception {
        WorkDetailActivity detail = Steps.detail("from_potential_customer_hospital", "101", 1);
        detail.findViewById(R.id.cl_business_process_tracking).performClick();
        Intent intent = Tests.startedActivity();
        // The tracking page's URL carries the customer id and type=1.
        String url = server.baseUrl() + "h5bus/business?id=101&type=1";
        assertEquals(url, intent.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertTrue(Tests.texts(web).contains("业务流程跟踪"));
        // The shadow WebView only records the URL it was told to load, so the page itself is
        // fetched separately below.
        assertEquals(url, shadowOf(Steps.find(web.findViewById(R.id.fl_web), WebView.class)).getLastLoadedUrl());
        String page = Steps.get(url);
        assertTrue(page.contains("广州市第一人民医院"));
        assertTrue(page.contains("介绍了新型号，对方希望下月安排演示"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contractPictureOpensAndSaves() {
        WorkDetailActivity detail = Steps.detail("from_sign_contract_hospital", "104", 1);
        detail.findViewById(R.id.tv_hos_contract_img).performClick();
        ContractImgActivity pictures = Steps.open(ContractImgActivity.class);
        androidx.recyclerview.widget.RecyclerView rv = pictures.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Measuring and laying out makes the list create its row views; without it getChildAt(0)
        // would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(0).performClick();
        PicDetailActivity picture = Steps.open(PicDetailActivity.class);
        // The picture screen receives the full URL of the contract image.
        assertEquals(server.baseUrl() + "uploads/seed/pact_104_1.png", picture.getIntent().getStringExtra("img"));
        // The title's right-hand button saves the picture.
        picture.findViewById(R.id.common_title_right_tv).performClick();
        Steps.toast("图片保存成功");
    }

    @Test
    public void failedDetailRequestShowsTheErrorText() {
        // Only the next hos_details request fails, so the detail's first load gets the error.
        server.failNext("inside/Client/hos_details");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This helper starts WorkDetailActivity, which Steps.open builds next.
        ToAnotherActivity.INSTANCE.toReturnMoneyDetailActivity(host, "from_potential_customer_hospital", "101", 0, 1, 0);
        WorkDetailActivity detail = Steps.open(WorkDetailActivity.class);
        Tests.waitUntil(() -> Tests.texts(detail).contains("加载失败，请稍后重试"));
    }

    @Test
    public void savingAPictureThatIsNotThereEndsWithoutCrashOrToast() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // A temporary default handler collects exceptions thrown on background threads, which
        // would otherwise go unnoticed by the test.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicDetailActivity.class)
                    .putExtra("img", server.baseUrl() + "uploads/seed/missing.png");
            PicDetailActivity picture = Robolectric.buildActivity(PicDetailActivity.class, intent).setup().get();
            // Snapshot of the live threads, so the threads started by the save can be told apart.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            picture.findViewById(R.id.common_title_right_tv).performClick();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Threads created without a name get a "Thread-" name; each new one is joined for
                // up to 10 seconds so the save has ended.
                if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(10_000);
            }
        } finally {
            // Restored in finally so later tests get the original handler back.
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        // Lets any toast posted back to the main thread run before the checks.
        Tests.advance(java.time.Duration.ofMillis(100));
        assertEquals(List.of(), uncaught);
        assertTrue(!"图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
