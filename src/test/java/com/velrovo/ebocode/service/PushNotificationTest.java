package com.velrovo.ebocode.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;

import android.widget.TextView;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.dialog.CommonTipsDialog;
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;

/** A push that is no app event, received while logged in: a notification whose tap opens the app through the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    static Device login(String email) {
        cloud.state().addUser(email, null, null, "secret12", "US");
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login(email, "secret12");
        device.pass(2000);
        return device;
    }

    /** The phone's locale has no country, so the app takes the China region and Umeng's push. */
    @Test
    public void pushShowsNotificationAndTapOpensApp() {
        Device device = login("push@example.com");
        Activity main = device.top();
        assertEquals(MainActivityKt.class, main.getClass());
        assertTrue("push token sent", cloud.state().pushDevices.values().stream().anyMatch(d -> d.appToken != null));

        device.umengPush("Firmware", "A new firmware is ready", "{\"category\":20}");
        assertEquals(1, device.notifications().size());
        Notification shown = device.notifications().get(0).getNotification();
        assertEquals("Firmware", shown.extras.getString(Notification.EXTRA_TITLE));

        assertTrue(device.tapNotification(0));
        device.pass(1000);
        assertEquals(MainActivityKt.class, device.top().getClass());
        assertNotSame(main, device.top());
        assertEquals(0, device.notifications().size());
    }

    /** A category-14 push about a robot of the list: "Got it" on its tips dialog loads the list again. */
    @Test
    public void robotPushGotItRefreshesTheRobotList() {
        CloudState.User owner = cloud.state().addUser("owner14@example.com", null, null, "secret12", "US");
        CloudState.User member = cloud.state().addUser("member14@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "UIDPUSH140000001", "Den Ebo", "EBO Air");
        robot.sharedWith.put(member.id, 2);
        Robots.installFor(cloud);
        Device device = MePath.login("member14@example.com", "secret12");
        MePath.until(device, () -> device.find("onlineView", 0) != null);
        assertNotNull("the shared robot's card, live", device.find("Air", 0));
        robot.sharedWith.remove(member.id);
        device.umengPush("Sharing ended", "The owner stopped sharing Den Ebo", "{\"category\":14,\"robot_id\":" + robot.id + "}");
        assertTrue(device.dialog() instanceof CommonTipsDialog);
        assertTrue(MePath.tap(device, "gotItBt"));
        MePath.until(device, () -> device.find("Air", 0) == null);
        assertNull("the list came again without the robot", device.find("Air", 0));
    }

    /**
     * A plain push (no payload of the app) shows no notification while the app is in front, as the app
     * asks the push SDK; in the background it gets the SDK's notification, whose tap reaches the app's
     * click handler, which opens the app.
     */
    @Test
    public void plainPushNotifiesOnlyInTheBackgroundAndTapOpensApp() {
        Device device = login("plain@example.com");
        Activity main = device.top();
        device.umengPush("Hello", "A push in front", null);
        assertEquals(0, device.notifications().size());
        device.home();
        device.umengPush("Hello", "A plain push", null);
        assertEquals("A plain push", device.notifications().get(0).getNotification().extras.getString(Notification.EXTRA_TEXT));
        assertTrue(device.tapNotification(0));
        device.pass(1000);
        assertEquals(MainActivityKt.class, device.top().getClass());
        assertNotSame(main, device.top());
    }

    /** An invite pushed through FCM (the channel outside China) shows the invite dialog on the current screen. */
    @Test
    public void fcmInviteShowsInviteDialog() {
        Device device = login("fcm@example.com");
        device.fcmPush(Map.of("category", "1", "invite_id", "9", "from_user_nickname", "Cy"), null, null);
        assertTrue(device.dialog() instanceof InviteShareTipsDialog);
        assertTrue(((TextView) device.find("tipsContentTv", 0)).getText().toString().startsWith("Cy "));
    }

    /** A region picked outside China takes the Google path; the phone has no Play services, so the app says so. */
    @Test
    public void regionOutsideChinaChecksPlayServices() {
        cloud.state().addUser("de@example.com", null, null, "secret12", "DE");
        Device device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("layoutStates", 0);
        device.type("et_search", "Germany");
        device.click("Germany", 1);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", "de@example.com");
        device.type("editTextPwd", "secret12");
        device.click("textByBottomIv", 0);
        device.click("btnConfirm", 0);
        device.pass(2000);
        com.velrovo.ebocode.acty.main.me.MePath.until(device, () -> device.top() instanceof com.velrovo.ebocode.acty.main.MainActivityKt);
        assertEquals(MainActivityKt.class, device.top().getClass());
        assertEquals("DE", util.DelayUtils.getRegion(device.app()));
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof com.velrovo.ebocode.dialog.CommonTipsDialog && d.isShowing()));
    }
}
