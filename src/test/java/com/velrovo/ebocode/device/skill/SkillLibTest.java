/*
 * Runs one skill through the skill library on a simulated robot. The skill is set, switched off
 * and deleted, and each step is checked against the timed tasks that the robot stores under key 5.
 * The waits come before the assertions because each change reaches the robot only after the app
 * sends it.
 */
package com.velrovo.ebocode.device.skill;

import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.velrovo.ebocode.custom.wheel.view.WheelView;
import com.velrovo.ebocode.device.reminder.ReminderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cloud.CloudServer;
import cloud.CloudState;
import mavlink.messages.TimedTaskSet;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** The skill library from the robot card's menu: a skill is set on the robot, switched off and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SkillLibTest {
    @Test
    public void skillIsSetSwitchedOffAndDeleted() throws Exception {
        CloudState.User user = CloudServer.startForApp().state().addUser("skill@example.com", null, null, "secret12", "US");
        // Logs in the new user, connects a simulated robot with this uid and opens the skill
        // library from the card's menu.
        Device device = ReminderTest.openMenu(user, "UIDSKILL00000001", "EBO Air", "Skill library");
        SimulatedRobot robot = Robots.get("UIDSKILL00000001");
        // The list is filled only after it is loaded, so the Nap entry is awaited before it is
        // tapped.
        until(device, () -> device.find("Nap", 0) != null);
        System.out.println(device.describe());
        tap(device, "Nap");
        System.out.println(device.describe());
        ((WheelView) device.find("startHourWheelView", 0)).setCurrentItem(22);
        ((WheelView) device.find("startMinuteWheelView", 0)).setCurrentItem(30);
        // The repeat screen toggles days, and backIv returns to the form, where Monday is shown as
        // Mon.
        tap(device, "repeatCL");
        tap(device, "Monday");
        tap(device, "backIv");
        assertNotNull(device.find("Mon", 0));
        // Saving returns to the list, which then shows the skill's start time 22:30.
        tap(device, "saveIv");
        until(device, () -> device.top() instanceof SkillLibListAct && device.find("22:30", 0) != null);
        List<TimedTaskSet> tasks = robot.tasks(5);
        assertEquals(1, tasks.size());
        assertEquals(22, tasks.get(0).start_hour);
        // A repeat on Monday alone is stored as wdays 2.
        assertEquals(2, tasks.get(0).wdays);
        assertEquals(1, tasks.get(0).enable);
        System.out.println(device.describe());

        // The row's switch clears the task's enable flag on the robot and keeps the task.
        tap(device, "itemSwitchCompat");
        until(device, () -> robot.tasks(5).get(0).enable == 0);
        assertEquals(0, robot.tasks(5).get(0).enable);
        // the row's delete shows once the row is swiped to the left
        device.drag("time1Tv", -150, 0, 300);
        tap(device, "deleteIv");
        // Deleting removes the task from the robot and the row from the list.
        until(device, () -> robot.tasks(5).isEmpty() && device.find("22:30", 0) == null);
        assertEquals(0, robot.tasks(5).size());
        System.out.println(device.describe());
    }
}
