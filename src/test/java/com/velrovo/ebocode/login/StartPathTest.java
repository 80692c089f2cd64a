/*
 * Checks how the app starts. On the first start the splash screen shows a privacy dialog, and
 * agreeing to it leads to login. A legal page opened from the dialog returns to the dialog on
 * back, and a stored login takes the next start straight to the main screen. The last test relies
 * on a second Device seeing what the first one stored.
 */
package com.velrovo.ebocode.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.accout.WebViewActivity;
import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.dialog.PrivacyTipsDialog;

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
        // The launcher activity is the splash screen.
        assertTrue(device.launch() instanceof SplashActivity);
        assertNotNull("privacy dialog", device.dialog());
        // The click is asserted to have found agreeBt, and the pass then lets the login screen
        // open.
        assertTrue(device.click("agreeBt", 0));
        device.pass(500);
        assertEquals(SignLoginActivity.class, device.top().getClass());
    }

    /** A legal page opened from the privacy dialog covers it; back returns to the dialog. */
    @Test
    public void legalPageFromThePrivacyDialogGoesBackToIt() {
        Device device = new Device();
        device.launch();
        // titleTv2 in the dialog opens a legal page in the app's web view.
        assertTrue(device.click("titleTv2", 0));
        assertEquals(WebViewActivity.class, device.top().getClass());
        assertNull("the dialog stays with the screen under the page", device.dialog());
        device.back();
        assertEquals(SplashActivity.class, device.top().getClass());
        assertTrue(device.dialog() instanceof PrivacyTipsDialog);
    }

    @Test
    public void loginIsStoredAndTheNextStartOpensMainScreen() {
        cloud.state().addUser("bo@example.com", null, null, "secret12", "US");
        // Logging in once stores the login for later starts.
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login("bo@example.com", "secret12");
        device.pass(2000);
        assertEquals(MainActivityKt.class, device.top().getClass());

        // A new device starts the app again, and with the stored login it skips login and opens
        // the main screen.
        Device nextStart = new Device();
        nextStart.launch();
        nextStart.pass(1000);
        assertEquals(MainActivityKt.class, nextStart.top().getClass());
    }
}
