/*
 * Checks where WelcomeActivity sends the user. With no stored flag it goes to login, with a flag
 * and a phone the server knows it goes to Main, and with an unknown phone it goes to login after
 * stored data is cleared.
 */
package com.ixdarix.yykywd.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Splash routing by the stored flag and the server's check of the stored phone. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        Tests.server();
    }

    private String routeFrom(String flag, String phone) {
        // A null flag writes nothing to Hawk, as on a fresh install; otherwise flag and phone are
        // stored before the activity starts.
        if (flag != null) {
            Hawk.put("ISLOGFLAG", flag);
            Hawk.put("phone", phone);
        }
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return Tests.startedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallGoesToLoginAfterTwoSeconds() {
        assertEquals(LoginActivity.class.getName(), routeFrom(null, null));
    }

    @Test
    public void knownPhoneGoesToMain() {
        assertEquals(MainActivity.class.getName(), routeFrom("MainActivity", "13800000001"));
        assertEquals("13800000001", Hawk.get("phone"));
    }

    @Test
    public void unknownPhoneClearsUserDataAndGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), routeFrom("MainActivity", "13900000000"));
        // Routing to login also removed the stored phone.
        assertNull(Hawk.get("phone"));
    }
}
