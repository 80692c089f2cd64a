/*
 * Drives the home tab's robot card end to end under Robolectric, against one in-process cloud
 * server that all tests in the class share. Each test adds its own user and robot to the shared
 * cloud state, installs simulated robots, logs in through MePath, and lets device time pass until
 * the card reaches the expected view. online() is the common setup: it logs in with one robot and
 * waits for the live view. It hands the logged-in device back through a one-element array and
 * returns the robot. Because the cloud and DeviceHelper.currentDevice are static, each test uses
 * its own e-mail and UID.
 */
package com.velrovo.ebocode.acty.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.tutk.IOTC.P2PStandIn;
import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.device.ChargeStatus;
import com.velrovo.ebocode.device.live.DeviceLiveActivity;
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

/** The home tab after login: one card per robot of the user; the selected robot connects from its card. */
@RunWith(RobolectricTestRunner.class)
public class RobotCardTest {
    /**
     * Set once in startCloud and shared by every test, so users, robots and firmware records added
     * by one test stay in the state the next test sees.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /**
     * Logs in with the password every addUser call here uses, then passes 3 s more so the card can
     * load the robot list after the main screen first shows.
     */
    public static Device login(String email) {
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login(email, "secret12");
        device.pass(3000);
        return device;
    }

    @Test
    public void cardShowsRobotOnlineWithItsBatteryAfterTheAuthToken() {
        // The user must exist in the cloud state before the app logs in, and its password must
        // match the one login types.
        CloudState.User user = cloud.state().addUser("card@example.com", null, null, "secret12", "US");
        CloudState.Robot record = cloud.state().addRobot(user.id, "UIDCARD000000001", "Kitchen Ebo", "EBO Air");
        // installFor returns the simulated robots for the cloud's records; the filter keeps the
        // one with this UID, and get() throws if none matches.
        SimulatedRobot robot = Robots.installFor(cloud).stream().filter(r -> r.uid.equals("UIDCARD000000001")).findFirst().get();
        // Battery and dock are set before login, so the robot reports 64 % on its dock in its
        // first status.
        robot.battery = 64;
        robot.docked = true;
        Device device = login("card@example.com");
        assertNotNull("model on the card", device.find("Air", 0));
        // the card holds the robot's name (the app keeps that line hidden)
        assertTrue(((TextView) device.top().findViewById(R.id.eboNameTv)).getText().toString().startsWith("Kitchen Ebo("));
        // Polls at most 200 × 500 ms = 100 s of device time for the connected robot's first status
        // message; if none arrives, the loop ends at the cap and the asserts below fail.
        for (int i = 0; i < 200 && DeviceHelper.currentDevice.status.messageLive.getValue() == null; i++) {
            device.pass(500);
        }
        assertNotNull("live view of the connected robot", device.find("onlineView", 0));
        assertNull(device.find("offlineTv", 0));
        // The connected device's state must read 5 once its live view shows.
        assertEquals(5, DeviceHelper.currentDevice.status.state);
        // The first status message must be a ChargeStatus carrying the 64 set above; another
        // message type would fail the cast.
        assertEquals(64, ((ChargeStatus) DeviceHelper.currentDevice.status.messageLive.getValue()).percent);
        // The robot record keeps auth tokens by user id, so a non-null entry for this user shows
        // that the app's token reached the robot.
        assertNotNull("token issued to the app, which the robot accepted", record.userAuthTokens.get(user.id));
    }

    /** Logs in with one robot of the given model and waits until its card is live; returns the robot. */
    static SimulatedRobot online(Device[] device, String email, String uid) {
        // Model EBO Air and camera version v2.4.30 match the firmware record the firmware test
        // publishes first, so that test sees no popup until it raises the server's version.
        CloudState.User user = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user.id, uid, "Hall Ebo", "EBO Air").versionIpc = "v2.4.30";
        SimulatedRobot robot = Robots.installFor(cloud).stream().filter(r -> r.uid.equals(uid)).findFirst().get();
        // The device goes into the caller's array because the method returns the robot; callers
        // read it back as d[0].
        device[0] = login(email);
        // until gives up silently after 30 s of wall clock, so the assert on the next line turns a
        // timeout into a test failure.
        MePath.until(device[0], () -> device[0].find("onlineView", 0) != null);
        assertNotNull(device[0].find("onlineView", 0));
        return robot;
    }

    /** The robot's charge runs low (the start command's `robot <uid> battery <percent>`): the card shows its battery, then charging once docked. */
    @Test
    public void liveCardShowsTheBatteryBelowFortyAndCharging() {
        Device[] d = new Device[1];
        SimulatedRobot robot = online(d, "battery@example.com", "UIDBATTERY000001");
        // Robots.command sends the text after the UID to that robot and returns its reply; while
        // undocked, the same battery level is reported as off its dock.
        assertEquals("battery 30 %, off its dock", Robots.command(robot.uid, "battery 30"));
        // At 30 % off the dock, the card must switch its battery image to icon_power3.
        MePath.until(d[0], () -> icon(d[0]) == R.drawable.icon_power3);
        assertEquals(R.drawable.icon_power3, icon(d[0]));
        // The dock flag changes before the second command, so the same 30 % is now reported as
        // charging and the icon must become charging3.
        robot.docked = true;
        assertEquals("battery 30 %, charging on its dock", Robots.command(robot.uid, "battery 30"));
        MePath.until(d[0], () -> icon(d[0]) == R.drawable.charging3);
        assertEquals(R.drawable.charging3, icon(d[0]));
    }

    /** The resource of the card's battery icon, or 0 while it is hidden. */
    private static int icon(Device device) {
        android.widget.ImageView view = (android.widget.ImageView) device.find("imageViewCharging", 0);
        // The drawable's shadow keeps the resource id it was created from, so the test compares
        // resource ids rather than images.
        return view == null ? 0 : Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sleepAndWakeFromTheCard() {
        Device[] d = new Device[1];
        SimulatedRobot robot = online(d, "sleep@example.com", "UIDSLEEP00000001");
        // The first tap on sleepIv opens a confirmation; only its yes button puts the robot to
        // sleep.
        assertTrue(MePath.tap(d[0], "sleepIv"));
        assertTrue("asks before sleeping", MePath.tap(d[0], "removeYesTv"));
        MePath.until(d[0], () -> d[0].find("Sleeping", 0) != null);
        assertTrue(robot.isSleeping());
        assertNull(d[0].find("onlineView", 0));
        // A second tap on the same button wakes the robot without a confirmation, and the live
        // view must return.
        assertTrue(MePath.tap(d[0], "sleepIv"));
        MePath.until(d[0], () -> d[0].find("onlineView", 0) != null);
        assertFalse(robot.isSleeping());
        assertNull(d[0].find("Sleeping", 0));
    }

    @Test
    public void droppedRobotShowsDisconnectedAndReconnects() {
        Device[] d = new Device[1];
        SimulatedRobot robot = online(d, "drop@example.com", "UIDDROP000000001");
        // Removing the robot's P2P entry drops the connection, so the card must offer reconnectTv
        // and show Disconnected.
        P2PStandIn.removeRobot(robot.uid);
        MePath.until(d[0], () -> d[0].find("reconnectTv", 0) != null);
        assertNotNull(d[0].find("Disconnected", 0));
        // The robot is reinstalled before the tap; otherwise the reconnect would fail the same
        // way.
        P2PStandIn.installRobot(robot.uid, robot);
        MePath.tap(d[0], "reconnectTv");
        MePath.until(d[0], () -> d[0].find("onlineView", 0) != null);
        assertNotNull(d[0].find("onlineView", 0));
    }

    @Test
    public void firmwarePopupShowsOnceTheServerHasNewerFirmware() {
        // The second version in the record equals the robot's v2.4.30, so the first connect finds
        // nothing newer.
        cloud.state().firmwares.put("ebo catpal air", new String[]{"1.0.0", "v2.4.30"});
        // The finally block removes the record because the static cloud state outlives this test.
        try {
            Device[] d = new Device[1];
            SimulatedRobot robot = online(d, "firmware@example.com", "UIDFIRMWARE00001");
            // Waits until the app knows the robot's version, then lets 1 s more pass so that a
            // popup, if it were coming, would already show.
            MePath.until(d[0], () -> DeviceHelper.currentDevice.status.versionLiveData.getValue() != null);
            d[0].pass(1000);
            assertNull("the robot runs the server's firmware", firmwarePopup());
            // newer camera firmware is published; the next connect asks the server again
            cloud.state().firmwares.put("ebo catpal air", new String[]{"1.0.0", "v2.5.0"});
            // Drop and restore, as in the reconnect test, to force the fresh connect the new
            // record needs.
            P2PStandIn.removeRobot(robot.uid);
            MePath.until(d[0], () -> d[0].find("reconnectTv", 0) != null);
            P2PStandIn.installRobot(robot.uid, robot);
            MePath.tap(d[0], "reconnectTv");
            MePath.until(d[0], () -> firmwarePopup() != null);
            assertEquals("A firmware upgrade is available. Upgrade soon for the best experience.",
                    ((TextView) firmwarePopup().getContentView().findViewById(R.id.contentTv)).getText().toString());
        } finally {
            cloud.state().firmwares.remove("ebo catpal air");
        }
    }

    private static PopupWindow firmwarePopup() {
        // Robolectric keeps the most recently shown popup for the whole application; a dismissed
        // popup counts as none.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void homeTabShowsTheCardAgainAfterTheShareCodeScreen() {
        Device[] d = new Device[1];
        online(d, "sharecode@example.com", "UIDSHARECODE0001");
        // Me tab, then authorization, then the shared robot by its name, then the share-code
        // entry, which must open InviteShowQrCodeAct.
        assertTrue(MePath.tap(d[0], "btn_me"));
        assertTrue(MePath.tap(d[0], "authorizationLayout"));
        assertTrue(MePath.tap(d[0], "Hall Ebo"));
        assertTrue(MePath.tap(d[0], "codeGroup"));
        MePath.until(d[0], () -> d[0].top() instanceof com.velrovo.ebocode.device.invite.InviteShowQrCodeAct);
        // At most five backs until MainActivityKt is on top; the cap stops the loop if back never
        // reaches it.
        for (int i = 0; i < 5 && !(d[0].top() instanceof MainActivityKt); i++) {
            d[0].back();
        }
        // the robot list came again while the home tab was hidden
        assertTrue(MePath.tap(d[0], "btnHome"));
        MePath.until(d[0], () -> d[0].find("onlineView", 0) != null);
        assertNotNull(d[0].find("onlineView", 0));
    }

    /** Back from the live screen opened from the card: the card's video plays again with no spinner over it. */
    @Test
    public void cardHidesItsSpinnerAfterTheLiveScreen() {
        Device[] d = new Device[1];
        online(d, "livecard@example.com", "UIDLIVECARD00001");
        // Tapping the card's video surface opens the full live screen.
        assertTrue(MePath.tap(d[0], "myTextureView"));
        MePath.until(d[0], () -> d[0].top() instanceof DeviceLiveActivity);
        assertTrue("the live screen opened", d[0].top() instanceof DeviceLiveActivity);
        for (int i = 0; i < 5 && !(d[0].top() instanceof MainActivityKt); i++) {
            d[0].back();
        }
        // Both conditions are awaited together, so the asserts run only once the live view is back
        // and the spinner is gone.
        MePath.until(d[0], () -> d[0].find("onlineView", 0) != null && d[0].find("mProgressBar", 0) == null);
        assertNotNull(d[0].find("onlineView", 0));
        assertNull("no spinner over the playing video", d[0].find("mProgressBar", 0));
    }

    @Test
    public void backgroundDisconnectsTheRobot() throws Exception {
        Device[] d = new Device[1];
        online(d, "away@example.com", "UIDAWAY000000001");
        // Sends the app to the background; the wait below uses real sleeps, not device.pass.
        d[0].home();
        // At most 150 × 100 ms = 15 s of wall clock, above the 10 s the assert message names.
        for (int i = 0; i < 150 && !DeviceHelper.currentDevice.isOffline(); i++) {
            Thread.sleep(100);
        }
        assertTrue("disconnected 10 s after going to the background", DeviceHelper.currentDevice.isOffline());
    }

    @Test
    public void robotNotOnTheNetworkShowsDisconnectedAndReconnectsFromItsCard() {
        CloudState.User user = cloud.state().addUser("gone@example.com", null, null, "secret12", "US");
        // The robot exists in the cloud, but no simulated robot is installed yet, so the app
        // cannot reach it.
        cloud.state().addRobot(user.id, "UIDNOTONTHENET01", "Far Ebo", "EBO SE");
        Device device = login("gone@example.com");
        // String.valueOf turns a missing toast into the text null, so the loop keeps waiting; the
        // cap is 200 × 500 ms of device time.
        for (int i = 0; i < 200 && !"Connection failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            device.pass(500);
        }
        // Half a second more lets the card redraw after the failure toast before its views are
        // checked.
        device.pass(500);
        assertNotNull("model on the card", device.find("SE", 0));
        assertNull(device.find("onlineView", 0));
        assertNotNull(device.find("Disconnected", 0));
        // Installing now makes the robot reachable, so the reconnect tap below can connect.
        Robots.installFor(cloud);
        device.click("reconnectTv", 0);
        for (int i = 0; i < 200 && device.find("onlineView", 0) == null; i++) {
            device.pass(500);
        }
        assertNotNull("live view after reconnecting", device.find("onlineView", 0));
        // Once the robot is live, the reconnect button must be gone from the card.
        assertNull(device.find("reconnectTv", 0));
    }
}
