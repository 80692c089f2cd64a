/*
 * Tests the security patrol screens against a simulated Air robot with IPC v2.4.30. connect starts
 * a server, adds the user and robot, logs in and waits until DeviceHelper.currentDevice is
 * connected, and openPatrol opens the patrol list once its loading dialog is gone. Each test then
 * adds, switches, edits or deletes a slot, or draws the detection area. It checks the robot's side
 * through robot.tasks(n) for the slot lists and paramValue for stored parameters. The helper drag
 * sends raw touch events in view pixels to a drawing view.
 */
package com.velrovo.ebocode.device.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.custom.view.MyDrawRectView;
import com.velrovo.ebocode.custom.view.SecurityWheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;
import mavlink.messages.TimedTaskSet;

/**
 * Security patrol: the robot's slots listed, added, switched off, edited and deleted, an overlapping
 * slot kept back, and the detection area drawn on the robot's picture; the robot answering each change.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCruiseTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** Logs a new user with one Air robot (IPC v2.4.30) in and waits until its card is connected. */
    public static Device connect(String email, String uid) throws Exception {
        // Each call starts a server and registers the user and robot on it, then installs the
        // robots and logs in.
        CloudServer cloud = CloudServer.startForApp();
        CloudState.User user = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user.id, uid, "Hall Ebo", "EBO Air").versionIpc = "v2.4.30";
        Robots.installFor(cloud);
        Device device = MePath.login(email, "secret12");
        // currentDevice is checked for null first, so the wait does not throw before it is set.
        // One more second passes after the state reaches 5.
        MePath.until(device, () -> DeviceHelper.currentDevice != null && DeviceHelper.currentDevice.status.state == 5);
        device.pass(1000);
        return device;
    }

    /** The robot menu's security row (ActionClickListener action 7). */
    static void openPatrol(Device device) {
        MePath.tap(device, "Security patrol");
        // the robot's slots are read behind a loading dialog
        MePath.until(device, () -> device.top() instanceof SecurityCruiseAct && device.dialog() == null);
    }

    @Test
    public void slotIsAddedSwitchedOffAndDeleted() throws Exception {
        Device device = connect("patrol@example.com", "UIDPATROL0000001");
        SimulatedRobot robot = Robots.get("UIDPATROL0000001");
        openPatrol(device);
        assertNotNull("empty list", device.find("emptyGroup", 0));
        // itemLayout2 then saveTv adds a slot that the robot keeps in tasks(2). It is listed as
        // Patrol, 24h.
        MePath.tap(device, "itemLayout2");
        MePath.tap(device, "saveTv");
        MePath.until(device, () -> device.top() instanceof SecurityCruiseAct && device.find("itemIv", 0) != null && device.dialog() == null);
        assertEquals(1, robot.tasks(2).size());
        assertNotNull(device.find("Patrol", 0));
        assertNotNull(device.find("24h", 0));

        // The row's switch turns the slot off, which the robot stores as enable 0.
        MePath.tap(device, "itemIv");
        MePath.until(device, () -> robot.tasks(2).get(0).enable == 0);
        assertEquals(0, robot.tasks(2).get(0).enable);

        // the row's delete button lies beside it until the row is swiped to the left
        device.drag("itemLayout", -250, 0, 300);
        // The row was swiped left just before, which uncovers this delete button. Afterwards the
        // robot's list is empty and the empty view shows again.
        MePath.tap(device, "deleteIv");
        MePath.until(device, () -> device.find("itemIv", 0) == null && device.dialog() == null);
        assertTrue(robot.tasks(2).isEmpty());
        assertNotNull(device.find("emptyGroup", 0));
    }

    @Test
    public void slotTimeDaysModeAndAreaAreEdited() throws Exception {
        Device device = connect("patrol2@example.com", "UIDPATROL0000002");
        SimulatedRobot robot = Robots.get("UIDPATROL0000002");
        openPatrol(device);
        // This slot comes from itemLayout1 and is kept in the robot's tasks(1), which the checks
        // at the end read.
        MePath.tap(device, "itemLayout1");
        MePath.tap(device, "saveTv");
        MePath.until(device, () -> device.top() instanceof SecurityCruiseAct && device.find("itemIv", 0) != null && device.dialog() == null);

        MePath.tap(device, "itemLayout");
        assertTrue(device.top() instanceof SecurityCruiseSetAct);
        ((SecurityWheelView) device.find("startHourWheel", 0)).setCurrentItem(8);
        ((SecurityWheelView) device.find("startMinuteWheel", 0)).setCurrentItem(30);
        MePath.tap(device, "repeatLayout");
        MePath.tap(device, "Monday");
        MePath.tap(device, "Friday");
        device.back();
        // Chosen days join with U+3001 between them.
        assertNotNull(device.find("Monday\u3001Friday", 0));
        MePath.tap(device, "modeCL");
        assertTrue(device.top() instanceof SecurityAIRModeAct);
        MePath.tap(device, "constraintLayout2");
        MePath.tap(device, "backIv");
        assertTrue(device.top() instanceof SecurityCruiseSetAct);
        assertNotNull("the robot's area (25 to 75 %)", device.find("Selected areas", 0));
        MePath.tap(device, "areaLayout");
        assertTrue(device.top() instanceof SecurityFixedAreaAct);
        MePath.until(device, () -> device.find("cleanIv", 0) != null);
        MePath.tap(device, "cleanIv"); // the whole picture
        MePath.until(device, () -> device.top() instanceof SecurityCruiseSetAct);
        assertNotNull(device.find("Whole view", 0));
        MePath.tap(device, "saveTv");
        MePath.until(device, () -> device.top() instanceof SecurityCruiseAct);

        TimedTaskSet slot = robot.tasks(1).get(0);
        assertEquals(8, slot.start_hour);
        assertEquals(30, slot.start_minute);
        // Monday and Friday set bits 1 and 5: 0b100010, that is 34.
        assertEquals(0b100010, slot.wdays);
        // constraintLayout2 on the mode screen gives param3 4.
        assertEquals(4, slot.param3); // people only
        // Clearing the area stores the whole picture, so the second point's x becomes 100.
        assertEquals(100f, robot.paramValue("security_fixed-range_point2_x"), 0f);
        assertNotNull(device.find("08:30", 0));
    }

    @Test
    public void overlappingSlotIsNotSent() throws Exception {
        Device device = connect("patrol3@example.com", "UIDPATROL0000003");
        SimulatedRobot robot = Robots.get("UIDPATROL0000003");
        openPatrol(device);
        MePath.tap(device, "itemLayout2");
        MePath.tap(device, "saveTv");
        MePath.until(device, () -> device.top() instanceof SecurityCruiseAct && device.find("itemIv", 0) != null && device.dialog() == null);
        // a second new slot starts at the same 00:00
        MePath.tap(device, "itemLayout2");
        MePath.tap(device, "saveTv");
        // The overlap dialog shows at once. After 1000 ms, the robot still holds only the first
        // slot.
        assertNotNull(device.dialog());
        assertNotNull(device.find("The times overlap", 0));
        device.pass(1000);
        assertEquals(1, robot.tasks(2).size());
    }

    @Test
    public void detectionAreaIsDrawnOnTheVideoAndSaved() throws Exception {
        Device device = connect("area@example.com", "UIDAREA000000001");
        SimulatedRobot robot = Robots.get("UIDAREA000000001");
        openPatrol(device);
        MePath.tap(device, "pointSetLayout");
        assertTrue(device.top() instanceof SecurityFixedAreaAct);
        // the robot's picture bounds the area; its stored area (25 to 75 %) is drawn on it
        MePath.until(device, () -> device.find("drawRectView", 0) != null);
        MyDrawRectView area = (MyDrawRectView) device.find("drawRectView", 0);
        // Waits until the drawing view has a picture bound and the robot's stored area is drawn
        // from 0.25. Only then is the bottom edge, 0.75, checked.
        MePath.until(device, () -> area.getLimitRect().width() > 0 && Math.abs(area.getDrawRect().left - 0.25f) < 0.01f);
        assertEquals(0.75f, area.getDrawRect().bottom, 0.01f);

        // drawn again on the full-screen picture, saved from there; the area goes along once the
        // screen has the robot's info, as the zoom button's handler asks
        SecurityFixedAreaAct areaScreen = (SecurityFixedAreaAct) device.top();
        MePath.until(device, () -> areaScreen.getDeviceInfo() != null);
        MePath.tap(device, "zoomIv");
        assertTrue(device.top() instanceof SecurityFixedAreaFullAct);
        MyDrawRectView full = (MyDrawRectView) device.find("drawRectView", 0);
        MePath.until(device, () -> full.getLimitRect().width() > 0 && Math.abs(full.getDrawRect().left - 0.25f) < 0.01f);
        assertEquals(0.25f, full.getDrawRect().left, 0.01f);
        RectF limit = full.getLimitRect();
        // Drags from 10 % and 20 % to 60 % and 90 % of the picture bounds. The robot then stores
        // 10, 20, 60 and 90, each within 1.
        drag(full, limit.left + 0.1f * limit.width(), limit.top + 0.2f * limit.height(),
                limit.left + 0.6f * limit.width(), limit.top + 0.9f * limit.height());
        MePath.tap(device, "saveTv");
        MePath.until(device, () -> device.top() instanceof SecurityCruiseAct);
        assertEquals(10f, robot.paramValue("security_fixed-range_point1_x"), 1f);
        assertEquals(20f, robot.paramValue("security_fixed-range_point1_y"), 1f);
        assertEquals(60f, robot.paramValue("security_fixed-range_point2_x"), 1f);
        assertEquals(90f, robot.paramValue("security_fixed-range_point2_y"), 1f);
        assertNotNull(device.find("Selected areas", 0));
    }

    /** A finger pressed at one point and drawn to another. */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        // Coordinates are absolute view pixels, not fractions. From (10, 20) to (60, 90) the moves
        // go (20, 34), (30, 48) and so on every 20 ms, with the lift at 120 ms. No phone time is
        // passed here, so the caller waits.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
