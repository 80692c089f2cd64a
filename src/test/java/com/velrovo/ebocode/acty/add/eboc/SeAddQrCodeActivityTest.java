/*
 * Walks the newer robot's add flow from the add menu to the result screen and checks what the
 * robot and the cloud server end up holding. openQrCode and passUntil carry each test to a given
 * screen while simulated time passes. The robot object then reads the QR code from a screenshot,
 * and the app's bind-status polling decides which result is shown. The tests cover a successful
 * binding, a robot on current firmware with a newer release, a robot still bound to another
 * account, and a robot given the wrong Wi-Fi password.
 */
package com.velrovo.ebocode.acty.add.eboc;

import static com.velrovo.ebocode.acty.add.AddTypeActivityTest.loginAndOpenAddMenu;
import static com.velrovo.ebocode.acty.add.AddTypeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.device.about.DeviceAboutAct;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.NewRobot;

/** Adding a newer robot: reset tips, Wi-Fi, bind key, QR code read by the robot, bind status, result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeAddQrCodeActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** From the main screen to the QR code: model SE, the tips' checkbox, Wi-Fi name and password. */
    static Device openQrCode(String email, String ssid, String password) {
        Device device = loginAndOpenAddMenu(email);
        assertTrue(tap(device, "SE"));
        assertEquals(SeAdd1Activity.class, device.top().getClass());
        // Confirm stays disabled until the tips' checkbox is ticked. The checkbox click goes
        // straight to the device, not through the throttled tap.
        assertFalse(device.find("btnConfirm", 0).isEnabled());
        device.click("checkbox", 0);
        assertTrue(device.find("btnConfirm", 0).isEnabled());
        tap(device, "btnConfirm");
        assertEquals(SeAddSetWifiActivity.class, device.top().getClass());
        device.type("editSsid", ssid);
        device.type("editPassword", password);
        tap(device, "btnConfirm");
        passUntil(device, SeAddQrCodeActivity.class, 5000);
        return device;
    }

    /** Lets time pass until the screen is the given one (the first bind-status poll waits 15 s). */
    static void passUntil(Device device, Class<?> screen, long maxMillis) {
        // Checks in 500 ms steps and stops at the first step that reaches maxMillis. With 5000
        // that is at most ten steps, and a value that is not a multiple of 500 rounds up to the
        // next step. The final assertion names the screen actually shown.
        for (long t = 0; t < maxMillis && device.top().getClass() != screen; t += 500) {
            device.pass(500);
        }
        assertEquals(screen, device.top().getClass());
    }

    static String text(Device device, int id) {
        // Looks up the localized string for a resource id, so expected texts follow the app's own
        // resources.
        return device.app().getString(id);
    }

    @Test
    public void robotReadsTheQrCodeAndIsBoundToTheUser() throws Exception {
        CloudState.User user = cloud.state().addUser("se@example.com", null, null, "secret12", "US");
        Device device = openQrCode("se@example.com", "Home", "wifi-pass1");
        // The robot can join the Home network with the same password the user typed, so the
        // binding can complete.
        NewRobot robot = new NewRobot(cloud, "NEWSE0000000000000001", "ebo catpal se", "SN900001").inRangeOf("Home", "wifi-pass1");
        assertTrue(robot.lookAt(device.screenshot(new File("/tmp/se-add-qr.png"))));
        // 20 s covers the first bind-status poll after 15 s plus a few polls after it.
        passUntil(device, SeCheckAddStateActivity.class, 20000);
        assertNotNull(device.find(text(device, R.string.txt_add_success), 0));
        assertEquals("NEWSE0000000000000001", cloud.state().robotsOf(user.id).get(0).uid);
        // the add flow closes and the home tab shows the new robot's card
        passUntil(device, MainActivityKt.class, 3000);
        // The card loads after the screen changes, so the test waits for its model text.
        MePath.until(device, () -> device.find("eboTypeTv", 0) != null);
        assertNotNull(device.find("eboTypeTv", 0));
    }

    /** A robot as users have it: its model's current firmware (the card offers sleep/wake), the Wi-Fi it joined, and a newer release in the cloud. */
    @Test
    public void addedRobotRunsCurrentFirmwareAndReportsTheWifiItJoined() throws Exception {
        cloud.state().addUser("current@example.com", null, null, "secret12", "US");
        Device device = openQrCode("current@example.com", "Attic", "wifi-pass2");
        NewRobot robot = new NewRobot(cloud, "NEWSE0000000000000004", "ebo catpal se", "SN900004").inRangeOf("Attic", "wifi-pass2");
        assertTrue(robot.lookAt(device.screenshot(new File("/tmp/se-add-qr.png"))));
        // One 25 s wait covers the binding, the result screen and the return to the main screen.
        passUntil(device, MainActivityKt.class, 25000);
        // Both the online state and the firmware dot must be shown before the checks below run.
        MePath.until(device, () -> device.find("onlineView", 0) != null && device.find("iconTipsIv", 0) != null);
        assertNotNull("sleep/wake", device.find("sleepIv", 0));
        assertNotNull("About's newer-firmware dot", device.find("iconTipsIv", 0));
        MePath.tap(device, "About device");
        DeviceAboutAct about = (DeviceAboutAct) device.top();
        // The about screen's pending items fill in after it opens; they must include Attic, the
        // Wi-Fi name the robot joined.
        MePath.until(device, () -> about.getPendingItems().toString().contains("Attic"));
        assertTrue(about.getPendingItems().toString().contains("Attic"));
    }

    @Test
    public void robotStillBoundToAnotherAccountNeedsAReset() throws Exception {
        CloudState.User other = cloud.state().addUser("first@example.com", null, null, "secret12", "US");
        // The robot is already bound to the first account before the second user tries to add it.
        cloud.state().addRobot(other.id, "NEWSE0000000000000002", "EBO SE", "ebo catpal se");
        CloudState.User user = cloud.state().addUser("second@example.com", null, null, "secret12", "US");
        Device device = openQrCode("second@example.com", "Home", "wifi-pass1");
        NewRobot robot = new NewRobot(cloud, "NEWSE0000000000000002", "ebo catpal se", "SN900002").inRangeOf("Home", "wifi-pass1");
        // The robot refuses the code, so lookAt returns false. The app's polling still reaches the
        // result screen, which shows the reset message while the second user gets no robot.
        assertFalse(robot.lookAt(device.screenshot(new File("/tmp/se-add-qr.png"))));
        passUntil(device, SeCheckAddStateActivity.class, 20000);
        assertNotNull(device.find(text(device, R.string.txt_device_need_reset_to_connect), 0));
        assertTrue(cloud.state().robotsOf(user.id).isEmpty());
    }

    @Test
    public void robotThatCannotJoinTheWifiTimesOut() throws Exception {
        cloud.state().addUser("far@example.com", null, null, "secret12", "US");
        Device device = openQrCode("far@example.com", "Home", "wrong-pass");
        // The robot knows the real password, while the user typed wrong-pass, so it can read the
        // code but not join the network.
        NewRobot robot = new NewRobot(cloud, "NEWSE0000000000000003", "ebo catpal se", "SN900003").inRangeOf("Home", "wifi-pass1");
        // the robot looks until it has read the code (the screen may still be drawing it)
        File shot = File.createTempFile("se-add-qr", ".png");
        MePath.until(device, () -> {
            try {
                // Stops once lookAt succeeds or the robot has taken a password from the code. The
                // screenshot's IOException is rethrown unchecked, since the condition lambda
                // cannot throw it.
                return robot.lookAt(device.screenshot(shot)) || robot.password != null;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // The robot read the typed password yet joined no network.
        assertEquals("wrong-pass", robot.password);
        assertEquals(null, robot.joined);
        // 15 s, then 60 polls 3 s apart
        passUntil(device, SeCheckAddStateActivity.class, 200000);
        assertNotNull(device.find(text(device, R.string.txt_connection_timed_out), 0));
    }
}
