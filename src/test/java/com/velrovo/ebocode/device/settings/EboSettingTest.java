/*
 * Drives the robot settings screen of a simulated phone against a local cloud and a simulated
 * robot, and checks that each change reaches the robot. Each test logs in a new user with a robot
 * under its own uid, opens the settings screen, acts on the views by their keys, and then waits
 * until the robot's parameters or timed tasks show the change. The check runs in that order
 * because the robot is updated only after the app sends the change, so every assertion on the
 * robot comes after an until. Every account and robot uid is used by one test only, so the tests
 * share no robot state.
 */
package com.velrovo.ebocode.device.settings;

import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.velrovo.ebocode.device.reminder.ReminderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cloud.CloudServer;
import cloud.CloudState;
import mavlink.messages.TimedTaskSet;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** Robot settings from the robot card's menu: switches, volume and codec, the do-not-disturb window, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class EboSettingTest {
    /** Logs in as a new user with a connected robot and opens its settings once they are read from it. */
    private static Device open(CloudState.User user, String uid) throws Exception {
        // The card menu entry opens the settings screen, but its values arrive from the robot
        // later.
        Device device = ReminderTest.openMenu(user, uid, "EBO Air", "EBO settings");
        // The default do-not-disturb text appears only once the robot's settings have been read,
        // so waiting for it keeps later finds from seeing the screen before it is filled.
        until(device, () -> device.top() instanceof EboSettingActivity && device.find("22:00-08:00", 0) != null);
        return device;
    }

    /**
     * Each call adds a user to the state of the cloud that CloudServer.startForApp returns, with
     * the password secret12 and the region US.
     */
    private static CloudState.User user(String email) throws Exception {
        return CloudServer.startForApp().state().addUser(email, null, null, "secret12", "US");
    }

    @Test
    public void switchesVolumeAndCodecReachTheRobot() throws Exception {
        Device device = open(user("set@example.com"), "UIDSETTING000001");
        SimulatedRobot robot = Robots.get("UIDSETTING000001");
        assertNotNull(device.find("Volume 60", 0));
        tap(device, "switchCompat2");
        // Turning the display switch off is sent to the robot, and the robot's display-enable
        // parameter becomes 0.
        until(device, () -> robot.paramValue("display-enable") == 0f);
        assertEquals(0f, robot.paramValue("display-enable"), 0f);
        // The switch row's label changes to Close once the robot has taken the change.
        assertNotNull(device.find("Close", 0));

        // The volume row opens a bar, and setting its progress in code sends nothing until OK is
        // tapped.
        tap(device, "constraintLayout");
        ((SeekBar) device.find("seekBar", 0)).setProgress(30);
        tap(device, "okTextView");
        until(device, () -> robot.paramValue("audio-volume") == 30f);
        assertEquals(30f, robot.paramValue("audio-volume"), 0f);
        assertNotNull(device.find("Volume 30", 0));

        // The codec is picked in a dialog and only counts once it is confirmed with removeYesTv;
        // the robot then reports encodeMode 1 for H.265.
        tap(device, "constraintLayout4");
        tap(device, "h265Layout");
        tap(device, "removeYesTv");
        until(device, () -> device.find("H.265", 0) != null);
        assertEquals(1, robot.encodeMode);
        // A change the robot takes must show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDragOnTheVolumeBarSetsTheVolumeItPointsAt() throws Exception {
        Device device = open(user("drag@example.com"), "UIDSETTING000005");
        SimulatedRobot robot = Robots.get("UIDSETTING000005");
        tap(device, "constraintLayout");
        SeekBar bar = (SeekBar) device.find("seekBar", 0);
        // the finger goes down on the bar's centre and lifts 50 px to its left
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // The expected volume is the finger's lift point measured along the track and scaled to
        // the bar's max; for example, a 1000 px bar with 20 px padding each side and max 100 has a
        // 960 px track, and the lift point 500 - 50 - 20 = 430 gives 430 * 100 / 960 = 44.8, which
        // rounds to 45.
        int volume = Math.round((bar.getWidth() / 2f - 50 - bar.getPaddingLeft()) * bar.getMax() / track);
        device.drag("seekBar", -50, 0, 300);
        assertNotNull(device.find("Volume " + volume, 0));
        tap(device, "okTextView");
        // The final volume is sent only on OK, just as in the first test.
        until(device, () -> robot.paramValue("audio-volume") == volume);
        assertEquals(volume, robot.paramValue("audio-volume"), 0f);
        device.back();
        // Opening the screen again reads the volume back from the robot, so the row shows what the
        // robot holds and not what the bar held.
        tap(device, "EBO settings");
        until(device, () -> device.top() instanceof EboSettingActivity && device.find("22:00-08:00", 0) != null);
        assertNotNull(device.find("Volume " + volume, 0));
    }

    @Test
    public void disturbWindowIsSavedOnTheRobotAndSwitchedOff() throws Exception {
        Device device = open(user("dnd@example.com"), "UIDSETTING000002");
        SimulatedRobot robot = Robots.get("UIDSETTING000002");
        tap(device, "constraintLayout3");
        // a finger turns each hour wheel one item back: 22 to 21, 8 to 7
        for (String wheel : new String[]{"wheelStartHour", "wheelEndHour"}) {
            // A drag of one item height moves the wheel one step, which is the hour a person would
            // pick by hand.
            device.drag(wheel, 0, ((SecurityWheelView) device.find(wheel, 0)).itemHeight(), 2000);
        }
        ((SecurityWheelView) device.find("wheelStartMinute", 0)).setCurrentItem(30);
        tap(device, "saveTv");
        // The end minute is left as it was, so the window is shown as 21:30-07:00.
        until(device, () -> device.top() instanceof EboSettingActivity && device.find("21:30-07:00", 0) != null);
        // The window is stored as a single timed task under key 3 on the robot.
        List<TimedTaskSet> slots = robot.tasks(3);
        assertEquals(1, slots.size());
        assertEquals(21, slots.get(0).start_hour);
        assertEquals(30, slots.get(0).start_minute);
        assertEquals(7, slots.get(0).end_hour);
        assertEquals(1, slots.get(0).enable);

        // The switch then only clears the slot's enable flag, so the slot is kept with the same
        // times.
        tap(device, "switchCompat3");
        until(device, () -> robot.tasks(3).get(0).enable == 0);
        assertEquals(0, robot.tasks(3).get(0).enable);
        assertFalse(((android.widget.CompoundButton) device.find("switchCompat3", 0)).isChecked());
    }

    @Test
    public void disturbSlotRefusedByAFullRobotShowsFailure() throws Exception {
        Device device = open(user("full@example.com"), "UIDSETTING000003");
        SimulatedRobot robot = Robots.get("UIDSETTING000003");
        // With no room for tasks, the robot refuses the slot that turning the window on would add.
        robot.taskCapacity = 0;
        tap(device, "switchCompat3");
        until(device, () -> "Setup failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Setup failed", ShadowToast.getTextOfLatestToast());
        // After the refusal, the robot holds no slot under key 3, and the switch is still checked.
        assertTrue(robot.tasks(3).isEmpty());
        assertTrue(((android.widget.CompoundButton) device.find("switchCompat3", 0)).isChecked());
    }

    @Test
    public void unbindLeavesTheServerAndTheHomeList() throws Exception {
        CloudState.User user = user("unbind@example.com");
        Device device = open(user, "UIDSETTING000004");
        CloudState state = CloudServer.startForApp().state();
        tap(device, "unBindDeviceBt");
        // The confirmation names the robot, which openMenu binds as Hall Ebo.
        assertNotNull(device.find("Unbind Hall Ebo from your account?", 0));
        // the dialog's left button, which CatCollarDialogCallback acts on, says what it does
        tap(device, "Unbind");
        // Unbinding closes the settings and returns to the main screen, where the robot's card is
        // gone.
        until(device, () -> device.top() instanceof MainActivityKt && device.find("Hall Ebo", 0) == null);
        // The server no longer lists the uid under any robot.
        assertTrue(state.robots.values().stream().noneMatch(r -> r.uid.equals("UIDSETTING000004")));
        assertNotNull(device.find("emptyView", 0));
        assertNull("no robot-off dialog over the closed settings", device.dialog());
    }
}
