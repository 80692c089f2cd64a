/*
 * Checks the alert settings reached from the patrol screen's settings icon. Each settings screen
 * shows the robot's current value, and on save writes the choice to a robot parameter. A second
 * test has the robot report movement during a patrol slot and follows the cloud's alert to a
 * notification and the message centre. Connecting and opening the patrol screen come from
 * SecurityCruiseTest's connect and openPatrol.
 */
package com.velrovo.ebocode.device.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.main.me.MePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** Alert settings: the robot's sensitivity and push interval read and set through its parameters. */
@RunWith(RobolectricTestRunner.class)
public class SecurityAlertTest {

    @Test
    public void sensitivityAndPushIntervalAreReadAndSet() throws Exception {
        Device device = SecurityCruiseTest.connect("alert@example.com", "UIDALERT00000001");
        SimulatedRobot robot = Robots.get("UIDALERT00000001");
        SecurityCruiseTest.openPatrol(device);
        MePath.tap(device, "setIv");
        assertTrue(device.top() instanceof SecurityTypeChooseAct);

        // The 1000 ms pass lets the robot's current sensitivity load before the selected row is
        // checked.
        MePath.tap(device, "itemLayout1");
        device.pass(1000);
        // the robot holds 4: level 2, the first row
        assertTrue(device.find("itemLayout1", 0).isSelected());
        // The third row saves sensitivity 0. Saving returns to SecurityTypeChooseAct, which the
        // wait uses.
        MePath.tap(device, "itemLayout3");
        MePath.tap(device, "saveIv");
        MePath.until(device, () -> device.top() instanceof SecurityTypeChooseAct);
        assertEquals(0f, robot.paramValue("security_fixed-sensitivity"), 0f);

        MePath.tap(device, "itemLayout2");
        device.pass(1000);
        // the robot's 5 min interval is checked
        assertTrue(((android.widget.RadioButton) device.find("pushTv3", 0)).isChecked());
        // The next choice after the robot's 5 min is saved as 600.
        MePath.tap(device, "pushTv4");
        MePath.tap(device, "saveIv");
        MePath.until(device, () -> device.top() instanceof SecurityTypeChooseAct);
        assertEquals(600f, robot.paramValue("security_fixed-notify_interval"), 0f);
    }

    /** In a patrol slot the robot sees movement: the cloud's alert reaches the phone as a notification and the message centre's warnings. */
    @Test
    public void movementSeenOnPatrolArrivesAsAnAlert() throws Exception {
        Device device = SecurityCruiseTest.connect("seen@example.com", "UIDALERT00000002");
        SecurityCruiseTest.openPatrol(device);
        // Adds a slot with itemLayout2 then saveTv, as slotIsAddedSwitchedOffAndDeleted does. The
        // back press leaves the patrol screen before the robot is told it sees movement.
        MePath.tap(device, "itemLayout2");
        MePath.tap(device, "saveTv");
        MePath.until(device, () -> device.find("itemIv", 0) != null);
        device.back();
        Robots.command("UIDALERT00000002", "sees movement");
        MePath.until(device, () -> !device.notifications().isEmpty());
        assertEquals("Movement detected during the security patrol",
                device.notifications().get(0).getNotification().extras.getString(android.app.Notification.EXTRA_TEXT));

        // The alert text must appear under the message centre's Detection warning entry as well as
        // in the notification.
        MePath.tap(device, "btnMessage");
        MePath.until(device, () -> device.find("Detection warning", 0) != null);
        assertTrue(device.find("Movement detected during the security patrol", 0) != null);
    }
}
