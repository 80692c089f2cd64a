/*
 * Drives the robot's About screen against an in-process cloud and simulated robots. Each test adds
 * a user and a robot with its own email and uid to the one class-wide cloud and sets the firmware
 * versions the cloud offers. It then logs in through MePath and reaches About either through the
 * home card's firmware popup or through the robot menu. Every step waits with MePath.until for the
 * app's asynchronous answer before it asserts, and the asserts check both the screen and the cloud
 * and robot records the app changed.
 */
package com.velrovo.ebocode.device.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.device.report.EboReportResultActivity;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** The robot menu's About: the robot's info, rename, self-check, log upload, and the firmware upgrade from the home popup. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAboutTest {
    /**
     * Shared by all tests in the class, and its state keeps every user and robot added, so each
     * test needs its own email and robot uid.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Started once before any test runs, so no test can count on an empty cloud.
        cloud = CloudServer.startForApp();
    }

    @Test
    public void aboutRenamesChecksUploadsLogsAndUpgradesTheRobot() throws Exception {
        CloudState.User user = cloud.state().addUser("about@example.com", null, null, "secret12", "US");
        CloudState.Robot record = cloud.state().addRobot(user.id, "UIDABOUT00000001", "Hall Ebo", "EBO Air");
        // The pair of versions the cloud offers for this model key. After an upgrade the robot
        // reports the second as its IPC version and the cloud record takes the first as its MCU
        // version, as the last two asserts check.
        cloud.state().firmwares.put("ebo catpal air", new String[]{"v1.6.0", "v2.5.0"});
        // Picks the installed robot whose uid matches the one just added; get() throws if no such
        // robot was installed.
        SimulatedRobot robot = Robots.installFor(cloud).stream().filter(r -> r.uid.equals(record.uid)).findFirst().get();
        robot.charging = true;
        Device device = MePath.openMeTab(user.email, "secret12");
        MePath.tap(device, "btnHome");
        // Waits for the current device's status state to reach 5 and for a popup to be up;
        // latestPopup ignores popups that were already dismissed.
        MePath.until(device, () -> DeviceHelper.currentDevice.status.state == 5 && latestPopup() != null);
        // the server has newer firmware: the card's popup leads to About
        MePath.tap(device, "rightBt");
        DeviceAboutAct about = (DeviceAboutAct) device.top();
        assertNotNull(device.find("isNewGrade", 0));
        MePath.until(device, () -> about.getPendingItems().toString().contains("MB free"));
        String rows = about.getPendingItems().toString();
        // Each value is also the assert's message, so a failure names the row that is missing.
        for (String value : new String[]{robot.sn, "v1.0.6", robot.wifiSsid, robot.ipv4, robot.mac, "32768.0 MB"}) {
            assertTrue(value, rows.contains(value));
        }
        assertNotNull("the rows below the name show too", device.find(robot.sn, 0));

        MePath.tap(device, "Hall Ebo");
        // The rename dialog is held so the second attempt can reuse the same field and confirm
        // button after the first one fails.
        Dialog input = device.dialog();
        // A name the cloud rejects: the app shows the server error toast, and the record keeps its
        // old name.
        device.type("et", "A name far too long for the cloud to keep");
        MePath.tap(device, "removeYesTv");
        MePath.until(device, () -> "Server error".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Hall Ebo", record.name);
        ((TextView) input.findViewById(R.id.et)).setText("Den Ebo");
        // A real half-second pause before the same confirm button is clicked a second time.
        Thread.sleep(550);
        input.findViewById(R.id.removeYesTv).performClick();
        MePath.until(device, () -> !input.isShowing()); // the app has handled the cloud's answer
        assertEquals("Den Ebo", record.name);

        MePath.until(device, () -> about.isRebooting); // the robot's charging report has come in
        MePath.tap(device, "reportView");
        MePath.until(device, () -> device.top() instanceof EboReportResultActivity);
        assertTrue(device.top() instanceof EboReportResultActivity);
        MePath.until(device, () -> device.find("superIv", 0) != null); // the robot's info has come in
        assertNotNull("the avatar keeps its own place beside the super owner's badge", device.find("avatarIv", 0));
        MePath.until(device, () -> device.find("reportLayout", 0).getLayoutParams().height > 0);
        assertTrue("the report is fitted to the screen below its top", device.find("reportLayout", 0).getLayoutParams().height > 0);
        device.back();

        // The settings icon asks to upload the robot's logs; its confirm button shares the
        // removeYesTv id with the rename dialog.
        MePath.tap(device, "setIv");
        MePath.tap(device, "removeYesTv");
        MePath.until(device, () -> "Uploaded successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Uploaded successfully", String.valueOf(ShadowToast.getTextOfLatestToast()));

        upgrade(device);
        MePath.until(device, () -> device.find("Upgraded", 0) != null);
        assertEquals("v2.5.0", robot.versionIpc);
        assertEquals("v1.6.0", record.versionMcu);
    }

    @Test
    public void aRobotLowOnBatteryOnItsDockRefusesTheUpgrade() {
        CloudState.User user = cloud.state().addUser("lowbattery@example.com", null, null, "secret12", "US");
        CloudState.Robot record = cloud.state().addRobot(user.id, "UIDABOUT00000002", "Low Ebo", "EBO Air");
        cloud.state().firmwares.put("ebo catpal air", new String[]{"v1.6.0", "v2.5.0"});
        SimulatedRobot robot = Robots.installFor(cloud).stream().filter(r -> r.uid.equals(record.uid)).findFirst().get();
        // With the battery this low while docked, the robot refuses the upgrade, the app shows it
        // as a failure, and the IPC version stays at its starting value.
        robot.battery = 10;
        robot.docked = true;
        Device device = MePath.openMeTab(user.email, "secret12");
        MePath.tap(device, "btnHome");
        MePath.until(device, () -> DeviceHelper.currentDevice.status.state == 5 && latestPopup() != null);
        MePath.tap(device, "leftBt"); // the firmware popup over the card: Cancel
        // About is reached through the robot menu here, since the firmware popup was cancelled.
        MePath.tap(device, "About device");
        upgrade(device);
        MePath.until(device, () -> device.find("Low battery. EBO is charging on its dock.", 0) != null);
        assertNotNull(device.find("Firmware upgrade failed", 0));
        assertEquals("1.0.0", robot.versionIpc);
    }

    /** After the upgrade the robot restarts and reports its new versions; once the list is pulled down, About shows them. */
    @Test
    public void aboutShowsTheVersionsTheRobotReportsAfterItsUpgrade() {
        CloudState.User user = cloud.state().addUser("upgraded@example.com", null, null, "secret12", "US");
        CloudState.Robot record = cloud.state().addRobot(user.id, "UIDABOUT00000003", "Desk Ebo", "EBO Air");
        cloud.state().firmwares.put("ebo catpal air", new String[]{"v1.6.0", "v2.5.0"});
        SimulatedRobot robot = Robots.installFor(cloud).stream().filter(r -> r.uid.equals(record.uid)).findFirst().get();
        robot.charging = true;
        // A short restart lets the robot come back and report its new versions while the test is
        // still waiting.
        robot.restartMs = 1000;
        Device device = MePath.openMeTab(user.email, "secret12");
        MePath.tap(device, "btnHome");
        MePath.until(device, () -> DeviceHelper.currentDevice.status.state == 5 && latestPopup() != null);
        MePath.tap(device, "rightBt");
        upgrade(device);
        MePath.until(device, () -> device.find("Upgraded", 0) != null);
        MePath.tap(device, "gotItBt"); // "Firmware upgraded. EBO restarts now." leads back to the card
        MePath.until(device, () -> device.find("reconnectTv", 0) != null);
        MePath.tap(device, "btnHome"); // the home tab again pulls the list down: the card connects
        MePath.until(device, () -> device.find("onlineView", 0) != null);
        MePath.tap(device, "About device");
        DeviceAboutAct about = (DeviceAboutAct) device.top();
        // The rows now show the versions the robot reported after its restart, so both new
        // versions must appear.
        MePath.until(device, () -> about.getPendingItems().toString().contains("v2.5.0"));
        String rows = about.getPendingItems().toString();
        assertTrue(rows, rows.contains("v2.5.0") && rows.contains("v1.6.0"));
        // With the robot on the newest versions, tapping upgrade again gives a toast instead of a
        // new upgrade.
        MePath.tap(device, "upgradeView");
        MePath.until(device, () -> "The firmware is up to date".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("The firmware is up to date", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the latest popup only while it is still showing, so a popup that was shown and then
     * dismissed reads as null.
     */
    private static PopupWindow latestPopup() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /**
     * Taps the upgrade row, waits for the confirmation dialog's text and confirms it; callers then
     * wait for the outcome themselves.
     */
    private static void upgrade(Device device) {
        MePath.tap(device, "upgradeView");
        MePath.until(device, () -> device.find("Upgrade the firmware now? EBO restarts when done.", 0) != null);
        MePath.tap(device, "removeYesTv");
    }
}
