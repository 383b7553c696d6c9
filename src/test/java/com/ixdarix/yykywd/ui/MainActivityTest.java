/*
 * Tests MainActivity's bottom-tab switching, back-press exit and version check against the server.
 * start() writes the installed versionCode into Robolectric's package info before building the
 * activity, then waits for the home tab's departments. Installed version 0 leads to the update
 * dialog, and 1 leads to none. shownTab asserts that exactly one fragment is visible and returns
 * its tag.
 */
package com.ixdarix.yykywd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The tab shell: bottom buttons, double back to exit, and the update check against the server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Tests.server();
        Tests.logIn();
    }

    private MainActivity start(int installedVersion) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Set before the activity is built, so the activity sees this version from its first read.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = installedVersion;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab's departments arrive after the version answer was asked for
        Tests.waitUntil(() -> Tests.texts(activity).contains("销售一部"));
        // The extra 300 ms lets work queued after the departments appear run before tests inspect
        // dialogs.
        Tests.advance(Duration.ofMillis(300));
        return activity;
    }

    private String shownTab(MainActivity activity) {
        String shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // Fails as soon as a second fragment is found not hidden.
                assertNull("one tab shows", shown);
                shown = f.getTag();
            }
        }
        return shown;
    }

    @Test
    public void bottomButtonsSwitchTheFourTabs() {
        MainActivity activity = start(1);
        assertEquals("NewHomeFragment", shownTab(activity));
        // Buttons and expected tags pair by index; ending on mMain_rb returns to home, and all
        // four fragments are still in the manager afterwards.
        int[] buttons = {R.id.mMain_rb2, R.id.mMain_rb3, R.id.mMain_rb4, R.id.mMain_rb};
        String[] tabs = {"NewWorkFragment", "NewCustomerFragment", "MineFragment", "NewHomeFragment"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Tests.advance(Duration.ofMillis(50));
            assertEquals(tabs[i], shownTab(activity));
        }
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
    }

    private void back(MainActivity activity) {
        // Sends down then up, as a real key press does, through the activity's key handling.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws InterruptedException {
        MainActivity activity = start(1);
        // The first press only warns.
        back(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(2100); // the activity reads the wall clock
        // More than 2 s has passed, so this press warns again, and the press right after it,
        // within 2 s, finishes.
        back(activity);
        assertFalse("a press after 2 s only warns again", activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerOffersTheUpdate() {
        // Installed 0 is below the server's version.
        start(0);
        Tests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void downloadedPackageNotSignedLikeTheAppIsNotOffered() {
        MainActivity activity = start(0);
        Tests.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Storage permissions are granted before the positive button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // The download has ended once the single notification reports progress 100.
        Tests.waitUntil(() -> nm.getActiveNotifications().length == 1
                && shadowOf(nm.getActiveNotifications()[0].getNotification()).getProgress() == 100);
        // The test waits for the downloaded file to be deleted. The dialog is then dismissed, and
        // no newer dialog replaces it as the latest.
        File apk = FileUtils.getFile("yykywd.apk");
        Tests.waitUntil(() -> !apk.exists());
        Tests.advance(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sameVersionOnTheServerShowsNoDialog() {
        start(1);
        // With equal versions no dialog was ever created, so the latest is null.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
