/*
 * Checks the card screen against the server from Tests.server(). setUp logs in and starts
 * CardWebActivity. Each test then reads the card page the web view was pointed at over a separate
 * HTTP fetch, to see what the server holds. The editing tests go through ReviseCardActivity, which
 * the card's revise button starts, and compare the page before and after a save. A refused save
 * must leave the page's original position in place.
 */
package com.ixdarix.yykywd.ui.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The card page from the server, sharing it to WeChat, and editing the card. */
@RunWith(RobolectricTestRunner.class)
public class CardWebActivityTest {
    /**
     * Page paths are appended to it as is; every URL the tests build or expect starts with it.
     */
    private String base;
    private CardWebActivity card;

    @Before
    public void setUp() {
        base = Tests.server().baseUrl();
        // Logging in comes before the activity is built; the page URL asserted below carries
        // uid=1.
        Tests.logIn();
        // as Mine's card entry starts it (MineFragmentTest)
        card = Robolectric.buildActivity(CardWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardWebActivity.class)).setup().get();
    }

    /**
     * Fetches outside the web view, so assertions see the HTML the server returns at that moment.
     * It is decoded as UTF-8 so the Chinese text compares equal.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showsTheUsersCardPageAndSharesItToWeChat() throws Exception {
        // The web view is the first child of the fl_web container rather than a view found by id.
        WebView web = (WebView) ((ViewGroup) card.findViewById(R.id.fl_web)).getChildAt(0);
        // Robolectric's WebView renders nothing; its shadow only records the last URL it was asked
        // to load.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(base + "h5bus/namecard?uid=1", url);
        assertTrue(get(url).contains("销售经理"));

        card.findViewById(R.id.bt_sharewx).performClick();
        // Each share button ends in the same not-installed toast under Robolectric; waitUntil lets
        // that toast arrive later than the click.
        Tests.waitUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the second wait cannot pass on the first button's toast.
        ShadowToast.reset();
        card.findViewById(R.id.bt_sharepyq).performClick();
        Tests.waitUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the editor the way the app does: the revise click records a started intent, which is
     * then built into an activity. It returns only once the position field shows the server's
     * value, so callers edit loaded fields.
     */
    private ReviseCardActivity revise() {
        card.findViewById(R.id.bt_revise).performClick();
        ReviseCardActivity revise = Robolectric.buildActivity(ReviseCardActivity.class, Tests.startedActivity()).setup().get();
        Tests.waitUntil(() -> "销售经理".equals(text(revise, R.id.et_position)));
        return revise;
    }

    private static String text(ReviseCardActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void save(ReviseCardActivity a) throws InterruptedException {
        Thread.sleep(600); // the save button drops taps within 500 ms of the last one
        a.findViewById(R.id.bt_save).performClick();
        // Advances the clock so work posted by the click runs before the caller checks anything.
        Tests.advance(Duration.ofMillis(10));
    }

    @Test
    public void editedCardIsWhatTheCardPageShows() throws Exception {
        ReviseCardActivity revise = revise();
        assertEquals("zhangwei@example.com", text(revise, R.id.et_mail));
        ((EditText) revise.findViewById(R.id.et_position)).setText("华南大区经理");
        ((EditText) revise.findViewById(R.id.et_wechat)).setText("zw_2024");
        save(revise);
        Tests.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save closes the editor.
        assertTrue(revise.isFinishing());
        String page = get(base + "h5bus/namecard?uid=1");
        assertTrue(page.contains("华南大区经理"));
        assertTrue(page.contains("微信：zw_2024"));
    }

    @Test
    public void emptyPositionOrABadMailIsRefused() throws Exception {
        ReviseCardActivity revise = revise();
        ((EditText) revise.findViewById(R.id.et_position)).setText("");
        save(revise);
        // No wait here: the empty-position refusal is already the latest toast when the click
        // returns.
        assertEquals("职位不能为空，请认真填写", ShadowToast.getTextOfLatestToast());
        ((EditText) revise.findViewById(R.id.et_position)).setText("大区经理");
        ((EditText) revise.findViewById(R.id.et_mail)).setText("not-a-mail");
        save(revise);
        // The mail refusal is waited for, so it may come after the click returns.
        Tests.waitUntil(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal saved anything: the editor stays open and the page still has the
        // original position.
        assertFalse(revise.isFinishing());
        assertTrue(get(base + "h5bus/namecard?uid=1").contains("销售经理"));
    }
}
