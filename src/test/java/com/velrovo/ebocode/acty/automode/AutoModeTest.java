/*
 * Checks the auto-play clock list of a simulated EBO Pro. openList starts a server, binds the
 * robot to a new user, installs the simulated robots for that server and waits until the home card
 * shows the robot online. One test adds, edits and deletes a clock through the UI and reads the
 * robot's own alarm map to see what it holds. The other fills that map to 20 and tries to add one
 * more. The robot is handed back through a one-element array because the helper returns the
 * device.
 */
package com.velrovo.ebocode.acty.automode;

import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.custom.wheel.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import mavlink.messages.AlarmSetMessage;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** Auto-play clocks from the robot card's menu: add, edit and delete on the robot, and its limit of 20. */
@RunWith(RobolectricTestRunner.class)
public class AutoModeTest {
    /** An EBO Pro whose firmware has the mode, laser and auto-shoot settings, with its clock list open. */
    private static Device openList(String email, String uid, SimulatedRobot[] robot) throws Exception {
        // A new server for each call, so the two tests share no users or robots.
        CloudServer cloud = CloudServer.startForApp();
        CloudState.User user = cloud.state().addUser(email, null, null, "secret12", "US");
        // Sets the robot's MCU firmware to v1.5.0, the version the helper's comment ties to the
        // mode, laser and auto-shoot settings.
        cloud.state().addRobot(user.id, uid, "Hall Ebo", "EBO Pro").versionMcu = "v1.5.0";
        // Picks the simulated robot with this uid from those installed for the server; get() fails
        // the test if none matches.
        robot[0] = Robots.installFor(cloud).stream().filter(r -> r.uid.equals(uid)).findFirst().get();
        Device device = MePath.openMeTab(email, "secret12");
        tap(device, "btnHome");
        // The home card must show the robot online before its menu is used.
        until(device, () -> device.find("onlineView", 0) != null);
        return device;
    }

    @Test
    public void aClockIsAddedEditedAndDeleted() throws Exception {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        Device device = openList("auto@example.com", "UIDAUTO000000001", robot);
        tap(device, "Auto mode");
        tap(device, "btn_right");
        ((WheelView) device.find("wheelHour", 0)).setCurrentItem(7);
        ((WheelView) device.find("wheelMin", 0)).setCurrentItem(30);
        // Each row holds a setting's key and then the option labels to tap, after which btn_left
        // closes the picker. The repeat row picks two days and the others one option each.
        for (String[] pick : new String[][]{{"rl_auto_repeat", "Monday", "Friday"}, {"rl_auto_duration", "5 min"},
                {"rl_auto_mode", "Favourites"}, {"rl_lase", "Laser off"}}) {
            tap(device, pick[0]);
            for (int i = 1; i < pick.length; i++) tap(device, pick[i]);
            tap(device, "btn_left");
        }
        tap(device, "btn_auto_enable_switch");
        tap(device, "btn_auto_shooting_switch");
        tap(device, "tv_right");
        until(device, () -> device.find("07:30", 0) != null);
        AlarmSetMessage clock = robot[0].alarms.values().iterator().next();
        // With Monday and Friday picked, the robot holds the day value 2 + 32.
        assertEquals(2 + 32, clock.wdays);
        // The 5 min choice arrives as 5 × 60 = 300 seconds.
        assertEquals(300, clock.duration_s);
        assertEquals(2 + 32, clock.play_mode);
        assertEquals(1, clock.state);
        // The list shows the days as Friday then Monday with a trailing space.
        assertNotNull(device.find("Friday Monday ", 0));

        // The edit changes only the hour, from 7 to 8. The checks after it find the same id, still
        // one clock, and the duration and mode unchanged.
        tap(device, "07:30");
        ((WheelView) device.find("wheelHour", 0)).setCurrentItem(8);
        tap(device, "tv_right");
        until(device, () -> device.find("08:30", 0) != null);
        assertEquals(1, robot[0].alarms.size());
        assertEquals(8, robot[0].alarms.get(clock.id).hour);
        assertEquals(300, robot[0].alarms.get(clock.id).duration_s);
        assertEquals(2 + 32, robot[0].alarms.get(clock.id).play_mode);

        tap(device, "08:30");
        tap(device, "tex_auto_mode_delete");
        // After the delete the list screen must be on top and no longer show the time.
        until(device, () -> device.top() instanceof DeviceAutoModeListActivity && device.find("08:30", 0) == null);
        assertTrue(robot[0].alarms.isEmpty());
    }

    @Test
    public void aFullListTakesNoMoreClocks() throws Exception {
        SimulatedRobot[] robot = new SimulatedRobot[1];
        Device device = openList("full@example.com", "UIDAUTO000000002", robot);
        // Twenty clocks go straight into the robot's map, with ids 100 to 119 and hours 0 to 19,
        // without going through the app.
        for (int i = 0; i < 20; i++) {
            AlarmSetMessage clock = new AlarmSetMessage();
            clock.id = 100 + i;
            clock.hour = (short) i;
            clock.duration_s = 60;
            robot[0].alarms.put(clock.id, clock);
        }
        tap(device, "Auto mode");
        RecyclerView list = (RecyclerView) device.find("recyclerView_clocks", 0);
        // Waits until all 20 clocks are listed, so the limit check below sees the full count.
        until(device, () -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
        tap(device, "btn_right");
        // String.valueOf turns a missing toast into the text null, so the assertion fails with a
        // message instead of throwing.
        assertEquals("You can add at most 20 clocks", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The add screen did not open, so the list stays on top.
        assertTrue(device.top() instanceof DeviceAutoModeListActivity);
    }
}
