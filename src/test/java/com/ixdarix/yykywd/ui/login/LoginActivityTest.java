/*
 * Drives LoginActivity by typing into fields and tapping views, then checks the started intent,
 * Hawk entries, toasts and dialogs. The et_sms field holds the password in the default mode, and
 * the code after cl_code_login switches modes. tap asserts clickability first, because the login
 * button is kept unclickable until the inputs are valid.
 */
package com.ixdarix.yykywd.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.ui.UserAgreementActivity;
import com.ixdarix.yykywd.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by password or SMS code against the stand-in server, and the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Kept to read the last SMS code the server produced for a phone.
     */
    private BackEnd server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = Tests.server();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Lets work posted after the text change run before the next step.
        Tests.advance(java.time.Duration.ofMillis(50));
    }

    private void tap(int id) {
        // performClick runs the listener even on an unclickable view, so the check is made here.
        assertTrue("view is enabled", activity.findViewById(id).isClickable());
        activity.findViewById(id).performClick();
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_sms, "123456");
        tap(R.id.bt_login);
        assertEquals(MainActivity.class.getName(), Tests.startedActivity().getComponent().getClassName());
        // Login stores name, department, level and id in Hawk; the id is stored as a string.
        assertEquals("张伟", Hawk.get("name"));
        assertEquals("销售一部", Hawk.get("department"));
        assertEquals("经理", Hawk.get("level"));
        assertEquals("1", Hawk.get("id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type(R.id.et_phone, "13800000001");
        type(R.id.et_sms, "000000");
        tap(R.id.bt_login);
        // The answer arrives asynchronously, so the test waits for any toast before comparing it.
        Tests.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownPhoneShowsTheNotRegisteredDialog() {
        type(R.id.et_phone, "13900000000");
        type(R.id.et_sms, "123456");
        tap(R.id.bt_login);
        Tests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("手机号不存在目前仅限于示例内部员工使用", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void loginStaysDisabledWithATenDigitPhone() {
        // Ten digits keep the button unclickable; eleven make it clickable with the same password.
        type(R.id.et_phone, "1380000000");
        type(R.id.et_sms, "123456");
        assertFalse(activity.findViewById(R.id.bt_login).isClickable());
        type(R.id.et_phone, "13800000001");
        assertTrue(activity.findViewById(R.id.bt_login).isClickable());
    }

    @Test
    public void smsCodeFromTheServerLogsInAfterTheCountdownStarts() {
        // Switches to code login before sending.
        tap(R.id.cl_code_login);
        type(R.id.et_phone, "13800000002");
        tap(R.id.tv_sendsms);
        TextView send = activity.findViewById(R.id.tv_sendsms);
        // After the send, the button counts down and is unclickable.
        Tests.waitUntil(() -> send.getText().toString().endsWith("s后重发"));
        assertFalse(send.isClickable());

        // A code that is surely wrong: 0001 if the real one is 0000, otherwise 0000.
        type(R.id.et_sms, "0000".equals(server.lastSmsCode("13800000002")) ? "0001" : "0000");
        tap(R.id.bt_login);
        Tests.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.et_sms, server.lastSmsCode("13800000002"));
        tap(R.id.bt_login);
        assertEquals(MainActivity.class.getName(), Tests.startedActivity().getComponent().getClassName());
        assertEquals("李娜", Hawk.get("name"));
    }

    @Test
    public void agreementLinksOpenTheAgreementTexts() {
        assertAgreement(R.id.tv_user_agreement, "user_agreement", R.string.user_agreement);
        assertAgreement(R.id.tv_privacy_policy, "privacy_policy", R.string.privacy_policy);
    }

    private void assertAgreement(int link, String type, int text) {
        TextView view = activity.findViewById(link);
        Spanned spanned = (Spanned) view.getText();
        // The first ClickableSpan is clicked directly, which runs its handler without touch
        // events.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(view);
        Intent intent = Tests.startedActivity();
        assertEquals(type, intent.getStringExtra("type"));
        // Built from the started intent, so the agreement screen reads the same type extra.
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        TextView tv = agreement.findViewById(R.id.tv);
        assertEquals(agreement.getString(text), tv.getText().toString());
    }
}
