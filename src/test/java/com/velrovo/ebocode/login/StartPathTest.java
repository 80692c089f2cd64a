package com.velrovo.ebocode.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.main.MainActivityKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import phone.Device;

/** The app's start from its manifest: privacy dialog, then login or, with a stored login, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void firstStartAsksForPrivacyConsentThenShowsLogin() {
        Device device = new Device();
        assertTrue(device.launch() instanceof SplashActivity);
        assertNotNull("privacy dialog", device.dialog());
        assertTrue(device.click("agreeBt", 0));
        device.pass(500);
        assertEquals(SignLoginActivity.class, device.top().getClass());
    }

    @Test
    public void loginIsStoredAndTheNextStartOpensMainScreen() {
        cloud.state().addUser("bo@example.com", null, null, "secret12", "US");
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login("bo@example.com", "secret12");
        device.pass(2000);
        assertEquals(MainActivityKt.class, device.top().getClass());

        Device nextStart = new Device();
        nextStart.launch();
        nextStart.pass(1000);
        assertEquals(MainActivityKt.class, nextStart.top().getClass());
    }
}
