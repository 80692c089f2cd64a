/*
 * Checks the main screen's add button in three tests: the model list, the dialog for an account
 * not yet activated, and the full pairing of an older model over the home network. Two static
 * helpers, loginAndOpenAddMenu and a throttle-aware tap, are imported by other add-flow tests, so
 * changing their waits or the screen they end on affects those tests too. Each test adds its own
 * user to the shared cloud server and afterwards reads the server's state to see what the app did.
 */
package com.velrovo.ebocode.acty.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.main.MainActivityKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.LanRobot;

/** Main screen's add button → model list from the cloud. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTypeActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /**
     * Logs in and waits two seconds of simulated time for the main screen. It then opens the add
     * menu and waits 1.5 s more on the screen the menu's entry opens.
     */
    public static Device loginAndOpenAddMenu(String email) {
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login(email, "secret12");
        device.pass(2000);
        assertEquals(MainActivityKt.class, device.top().getClass());
        tap(device, "addDeviceIv");
        assertTrue(tap(device, "addDeviceView"));
        device.pass(1500);
        return device;
    }

    /** A tap after a real half second: the app's ClickThrottle drops taps closer than 500 ms of wall time. */
    public static boolean tap(Device device, String key) {
        try {
            // A real sleep and not simulated time: the throttle reads the wall clock, so
            // device.pass would not get a tap through. 520 ms leaves 20 ms over the 500 ms limit.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and still makes the tap.
            Thread.currentThread().interrupt();
        }
        return device.click(key, 0);
    }

    @Test
    public void addButtonListsTheCloudsModels() {
        cloud.state().addUser("add@example.com", null, null, "secret12", "US");
        Device device = loginAndOpenAddMenu("add@example.com");
        assertEquals(AddTypeActivity.class, device.top().getClass());
        // Every model label must be on screen; the label is the failure message, so a missing one
        // is named.
        for (String label : new String[]{"SE", "Air", "PE", "Pro", "S"}) {
            assertNotNull(label, device.find(label, 0));
        }
    }

    @Test
    public void accountNotActivatedGetsTheDialogAndCanResendTheMail() {
        CloudState.User user = cloud.state().addUser("new@example.com", null, null, "secret12", "US");
        // Turned off before login so the app meets an unactivated account when the add menu is
        // opened.
        user.activated = false;
        Device device = loginAndOpenAddMenu("new@example.com");
        assertNotNull("activation dialog", device.dialog());
        // Cancel on this dialog is what the assertions tie to resending: afterwards the server
        // holds exactly one activation token and the app shows the resent toast.
        assertTrue(device.click("btnCancel", 0));
        device.pass(1000);
        assertEquals(1, cloud.state().activationTokens.size());
        assertEquals(device.app().getString(com.zenlero.ebo.intl.R.string.txt_email_has_been_resent), ShadowToast.getTextOfLatestToast());
    }

    /** An older model: Wi-Fi, the hint, the QR code read by the robot, then LAN pairing, P2P and the binding. */
    @Test
    public void olderModelPairsOverTheHomeNetworkAndIsBound() throws Exception {
        CloudState.User user = cloud.state().addUser("lan@example.com", null, null, "secret12", "US");
        Device device = loginAndOpenAddMenu("lan@example.com");
        assertTrue(tap(device, "Pro"));
        device.pass(1000);
        device.type("editSsid", "Home");
        device.type("editPassword", "wifi-pass1");
        tap(device, "btnConfirm");
        assertEquals(Add3HintScanctivity.class, device.top().getClass());
        // A second confirm, on the hint screen, leads to the QR code screen.
        tap(device, "btnConfirm");
        // the code is drawn on a worker thread; the robot looks once the screen shows it
        Add4QrCodectivity qrCode = (Add4QrCodectivity) device.top();
        com.velrovo.ebocode.acty.main.me.MePath.until(device, () -> qrCode.qrImageView.getDrawable() != null);
        // A robot on the LAN that can join only the Wi-Fi named Home with this password, matching
        // what was typed above.
        LanRobot robot = new LanRobot("LANPRO00000000000001", "ebo catpal pro", "SN700001").inRangeOf("Home", "wifi-pass1");
        // The robot reads the code from a screenshot of the phone; the test requires it to accept
        // the code.
        assertTrue(robot.lookAt(device.screenshot(java.io.File.createTempFile("lan-qr", ".png"))));
        // Waits up to 60 steps of 500 ms, 30 s of simulated time, for the LAN pairing and the
        // binding to reach the success screen.
        for (int i = 0; i < 60 && device.top().getClass() != Add6SuccessActivity.class; i++) device.pass(500);
        assertEquals(Add6SuccessActivity.class, device.top().getClass());
        // The robot records what the app sent it over TCP: the user's id as text and the API host.
        assertEquals("user id sent over TCP", String.valueOf(user.id), robot.user);
        assertEquals("domain set over TCP", com.velrovo.ebocode.https.ServerApi.host, robot.domain);
        assertEquals("LANPRO00000000000001", cloud.state().robotsOf(user.id).get(0).uid);
        assertEquals("SN700001", cloud.state().robotsOf(user.id).get(0).sn);
        assertEquals("the firmware the robot runs", robot.versionIpc, cloud.state().robotsOf(user.id).get(0).versionIpc);
    }
}
