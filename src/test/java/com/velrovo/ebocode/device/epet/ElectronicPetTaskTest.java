/*
 * Tests the e-pet task screens on a robot connected through SecurityCruiseTest.connect. openTasks
 * clears the first-run guide and opens the task list; each test then edits tasks in the app and
 * reads back what the simulated robot stored. Tasks saved from the custom settings screen land in
 * the robot's tasks(6) list, and the default task's settings land in tasks(4). The asserts compare
 * the wheel positions that were picked with the TimedTaskSet fields.
 */
package com.velrovo.ebocode.device.epet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.velrovo.ebocode.device.security.SecurityCruiseTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mavlink.messages.TimedTaskSet;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** E-pet tasks: the robot's task list (enable, disable, delete) and one task's settings. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicPetTaskTest {

    /** From the robot menu's e-pet row to its task list. */
    static Device openTasks(String email, String uid) throws Exception {
        Device device = SecurityCruiseTest.connect(email, uid);
        MePath.tap(device, "E-pet");
        // Waits for the e-pet screen with no dialog left over before the guide's buttons are
        // tapped.
        MePath.until(device, () -> device.top() instanceof ElectronicPetAct && device.dialog() == null);
        // the first-run guide covers the screen until its three steps are read
        MePath.tap(device, "okBt1");
        MePath.tap(device, "okBt2");
        MePath.tap(device, "okBt3");
        MePath.tap(device, "setIv");
        // the robot's lists are read behind a loading dialog
        MePath.until(device, () -> device.top() instanceof ElectronicPetTaskListAct && device.dialog() == null);
        return device;
    }

    @Test
    public void taskIsSwitchedOffOnAndDeleted() throws Exception {
        Device device = openTasks("pettasks@example.com", "UIDPETTASK000001");
        SimulatedRobot robot = Robots.get("UIDPETTASK000001");
        MePath.tap(device, "addIv");
        assertTrue(device.top() instanceof ElectronicPetCustomSettingsAct);
        MePath.tap(device, "saveIv");
        MePath.until(device, () -> device.top() instanceof ElectronicPetTaskListAct && device.find("deleteIv", 0) != null);
        // Saving without any changes still adds one task to the robot.
        assertEquals(1, robot.tasks(6).size());

        // switch 0 is the default task's, 1 the new task's
        Thread.sleep(550);
        assertTrue(device.click("itemSw", 1));
        // Each toggle waits for the robot to store the new enable value and for the loading dialog
        // to close before the next click.
        MePath.until(device, () -> robot.tasks(6).get(0).enable == 0 && device.dialog() == null);
        assertEquals(0, robot.tasks(6).get(0).enable);
        // Another real half-second pause before the same switch is clicked again.
        Thread.sleep(550);
        device.click("itemSw", 1);
        MePath.until(device, () -> robot.tasks(6).get(0).enable == 1 && device.dialog() == null);
        assertEquals(1, robot.tasks(6).get(0).enable);

        // the row's delete shows once the row is swiped to the left
        device.drag("leftTimeTv", -150, 0, 300);
        MePath.tap(device, "deleteIv");
        // With the last task gone, its row and its delete button leave the list.
        MePath.until(device, () -> robot.tasks(6).isEmpty() && device.find("deleteIv", 0) == null);
        assertTrue(robot.tasks(6).isEmpty());
        assertNull(device.find("leftTimeTv", 0));
    }

    @Test
    public void taskSettingsAreSavedAndAFullRobotRefusesThem() throws Exception {
        Device device = openTasks("petset@example.com", "UIDPETTASK000002");
        SimulatedRobot robot = Robots.get("UIDPETTASK000002");
        MePath.tap(device, "addIv");
        MePath.tap(device, "startTimeLayout");
        ((SecurityWheelView) device.find("startHourWheelView", 0)).setCurrentItem(19);
        ((SecurityWheelView) device.find("startMinuteWheelView", 0)).setCurrentItem(45);
        device.back();
        // Every picker below uses the same modeWheelView id, so each one is looked up fresh after
        // its row opens it and is closed with back.
        MePath.tap(device, "modeSetLayout");
        ((SecurityWheelView) device.find("modeWheelView", 0)).setCurrentItem(2);
        device.back();
        MePath.tap(device, "timeSetLayout");
        ((SecurityWheelView) device.find("modeWheelView", 0)).setCurrentItem(3);
        device.back();
        MePath.tap(device, "audioEffectSetLayout");
        ((SecurityWheelView) device.find("modeWheelView", 0)).setCurrentItem(1);
        device.back();
        // A tap turns the laser on, which is stored as param5 = 1.
        MePath.tap(device, "laserSetLayout");
        MePath.tap(device, "repeatSetLayout");
        // Saturday alone gives wdays 0b1000000 = 64 (bit 6), while Sunday alone gives 1 (bit 0),
        // as the default task test shows.
        MePath.tap(device, "Saturday");
        device.back();
        // The family option is stored as param4 = 0.
        MePath.tap(device, "interactiveFamilyTv");
        assertNotNull(device.find("19:45", 0));
        assertNotNull(device.find("Saturday", 0));

        // A robot with no room for tasks refuses the save; the app shows a toast and keeps the
        // settings screen open with the picks intact.
        robot.taskCapacity = 0;
        MePath.tap(device, "saveIv");
        MePath.until(device, () -> "Setup failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(device.top() instanceof ElectronicPetCustomSettingsAct);

        // With room again, saving from the same screen stores every pick.
        robot.taskCapacity = 10;
        MePath.tap(device, "saveIv");
        MePath.until(device, () -> device.top() instanceof ElectronicPetTaskListAct);
        // The only custom task, since the failed save stored nothing.
        TimedTaskSet task = robot.tasks(6).get(0);
        assertEquals(19, task.start_hour);
        assertEquals(45, task.start_minute);
        assertEquals(0b1000000, task.wdays);
        assertEquals(2, task.param1); // skill
        assertEquals(1, task.param2); // effect
        assertEquals(3, task.param3); // play time
        assertEquals(0, task.param4); // with the family
        assertEquals(1, task.param5); // laser
        assertNotNull(device.find("19:45", 0));
    }

    @Test
    public void defaultTaskSettingsAreSaved() throws Exception {
        Device device = openTasks("petdefault@example.com", "UIDPETTASK000003");
        SimulatedRobot robot = Robots.get("UIDPETTASK000003");
        // The default task row opens its own settings screen, whose picks go to tasks(4) rather
        // than tasks(6).
        MePath.tap(device, "defaultLayout");
        assertTrue(device.top() instanceof ElectronicPetSettingsAct);
        MePath.tap(device, "skillRow");
        ((SecurityWheelView) device.find("modeWheelView", 0)).setCurrentItem(3);
        device.back();
        MePath.tap(device, "playTimesRow");
        ((SecurityWheelView) device.find("modeWheelView", 0)).setCurrentItem(2);
        device.back();
        MePath.tap(device, "playTimeRow");
        ((SecurityWheelView) device.find("modeWheelView", 0)).setCurrentItem(4);
        device.back();
        MePath.tap(device, "repeatDaysRow");
        // Sunday alone gives wdays 1, bit 0.
        MePath.tap(device, "Sunday");
        device.back();
        MePath.tap(device, "saveIv");
        MePath.until(device, () -> device.top() instanceof ElectronicPetTaskListAct && device.find("Pet skills", 0) != null);

        TimedTaskSet task = robot.tasks(4).get(0);
        assertEquals(3, task.param1); // skill
        assertEquals(2, task.param2); // play times
        assertEquals(4, task.param3); // play time
        assertEquals(1, task.wdays);
        assertNotNull(device.find("Pet skills", 0));
    }
}
