/*
 * Settings tests with a logged-in user and the server. Each entry is followed into the activity it
 * starts, which is built from the started intent. A change counts as successful when a later real
 * login through logsIn behaves accordingly, so a changed password or phone must be what the server
 * accepts next. changePassword fills the first three EditTexts in tree order as old, new and
 * repeated password.
 */
package com.ixdarix.yykywd.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.ui.ModifyPwdActivity;
import com.ixdarix.yykywd.ui.MainActivity;
import com.ixdarix.yykywd.ui.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Settings: change the password, change the phone in two steps, log out; then the login that follows. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private BackEnd server;
    private SetActivity set;

    @Before
    public void setUp() {
        server = Tests.server();
        Tests.logIn();
        // as Mine's settings entry starts it (MineFragmentTest)
        set = Robolectric.buildActivity(SetActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).setup().get();
    }

    /**
     * Asserts the intended class, then builds it from the same intent so its extras carry over.
     */
    private <T extends Activity> T next(int entry, Class<T> type) {
        set.findViewById(entry).performClick();
        Intent intent = Tests.startedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view whose listener drops taps within 500 ms of the last one. */
    private static void tap(Activity a, int id) throws InterruptedException {
        // 600 ms is more than the 500 ms the listener ignores, so the tap always counts.
        Thread.sleep(600);
        a.findViewById(id).performClick();
        Tests.advance(Duration.ofMillis(10));
    }

    /** Logs in through the login screen and tells whether Main opens. */
    private static boolean logsIn(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_sms, pwd);
        Tests.advance(Duration.ofMillis(50));
        login.findViewById(R.id.bt_login).performClick();
        // Stops at whichever comes first: finishing, meaning Main was opened, or a toast, meaning
        // refusal. Callers reset toasts first, so an old toast cannot end the wait.
        Tests.waitUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }

    private void changePassword(String old, String pwd, String again) {
        ModifyPwdActivity a = next(R.id.tv_modify_pwd, ModifyPwdActivity.class);
        List<EditText> fields = new ArrayList<>();
        collect(a.getWindow().getDecorView(), fields);
        // Field order follows the layout tree; the first three EditTexts are taken as old, new and
        // repeat.
        fields.get(0).setText(old);
        fields.get(1).setText(pwd);
        fields.get(2).setText(again);
        a.findViewById(R.id.tv_execute).performClick();
        // The result comes from the server, so the test waits for its toast.
        Tests.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Depth-first collection of EditTexts only, in the order they appear in the tree.
     */
    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() {
        changePassword("123456", "abc12345", "abc12345");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Cleared so the next login's wait cannot be satisfied by this toast.
        ShadowToast.reset();
        // The old password is refused after the change.
        assertFalse(logsIn("13800000001", "123456"));
        ShadowToast.reset();
        assertTrue(logsIn("13800000001", "abc12345"));
    }

    @Test
    public void wrongOldPasswordChangesNothing() {
        changePassword("000000", "abc12345", "abc12345");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The failed change left the original password working.
        assertTrue(logsIn("13800000001", "123456"));
    }

    @Test
    public void phoneChangedInTwoStepsIsTheOneTheNextLoginNeeds() throws InterruptedException {
        ChangePhotonumberActivity old = next(R.id.tv_change_phone, ChangePhotonumberActivity.class);
        // The first step shows the stored phone, prefilled.
        assertEquals("13800000001", ((TextView) old.findViewById(R.id.et_phone)).getText().toString());
        tap(old, R.id.tv_sendsms);
        // The code exists only after the server has handled the send.
        Tests.waitUntil(() -> server.lastSmsCode("13800000001") != null);
        type(old, R.id.et_sms, server.lastSmsCode("13800000001"));
        tap(old, R.id.bt_next);
        Intent intent = Tests.startedActivity();
        assertEquals(NewPhototnumberActivity.class.getName(), intent.getComponent().getClassName());
        // Moving to the new phone step finishes the first step.
        assertTrue(old.isFinishing());

        NewPhototnumberActivity fresh = Robolectric.buildActivity(NewPhototnumberActivity.class, intent).setup().get();
        type(fresh, R.id.et_phone, "13900000009");
        fresh.findViewById(R.id.tv_sendsms).performClick();
        Tests.waitUntil(() -> server.lastSmsCode("13900000009") != null);
        type(fresh, R.id.et_sms, server.lastSmsCode("13900000009"));
        fresh.findViewById(R.id.bt_sure).performClick();
        Tests.waitUntil(fresh::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The new phone is also written to Hawk.
        assertEquals("13900000009", Hawk.get("phone"));

        ShadowToast.reset();
        // The new phone logs in with the unchanged password.
        assertTrue(logsIn("13900000009", "123456"));
    }

    @Test
    public void wrongCodeForTheOldPhoneStopsAtTheFirstStep() throws InterruptedException {
        ChangePhotonumberActivity old = next(R.id.tv_change_phone, ChangePhotonumberActivity.class);
        tap(old, R.id.tv_sendsms);
        Tests.waitUntil(() -> server.lastSmsCode("13800000001") != null);
        // A code that is surely wrong: 0001 if the real one is 0000, otherwise 0000.
        type(old, R.id.et_sms, "0000".equals(server.lastSmsCode("13800000001")) ? "0001" : "0000");
        tap(old, R.id.bt_next);
        Tests.waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
    }

    @Test
    public void logOutClearsTheUserAndGoesBackToLogin() {
        // A MainActivity is built so the test can see that logout finishes it too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        set.findViewById(R.id.bt_logout).performClick();
        // Logout clears the stored id and name before going back to login.
        assertNull(Hawk.get("id"));
        assertNull(Hawk.get("name"));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals(LoginActivity.class.getName(), Tests.startedActivity().getComponent().getClassName());
    }
}
