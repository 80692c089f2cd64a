package com.velrovo.ebocode.device.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.acty.main.me.MePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** Security patrol: the robot's slots listed, added, switched off and deleted; the robot answering each change. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCruiseTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** Logs a new user with one Air robot (IPC v2.4.30) in and waits until its card is connected. */
    public static Device connect(String email, String uid) throws Exception {
        CloudServer cloud = CloudServer.startForApp();
        CloudState.User user = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user.id, uid, "Hall Ebo", "EBO Air").versionIpc = "v2.4.30";
        Robots.installFor(cloud);
        Device device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
        device.type("editTextPwd", "secret12");
        device.click("textByBottomIv", 0);
        device.click("btnConfirm", 0);
        MePath.until(device, () -> DeviceHelper.currentDevice != null && DeviceHelper.currentDevice.status.state == 5);
        device.pass(1000);
        return device;
    }

    /** The robot menu's security row (ActionClickListener action 7). */
    static void openPatrol(Device device) {
        device.open(new Intent(device.top(), SecurityCruiseAct.class));
        device.pass(1500);
    }

    @Test
    public void slotIsAddedSwitchedOffAndDeleted() throws Exception {
        Device device = connect("patrol@example.com", "UIDPATROL0000001");
        SimulatedRobot robot = Robots.get("UIDPATROL0000001");
        openPatrol(device);
        assertNotNull("empty list", device.find("emptyGroup", 0));
        MePath.tap(device, "itemLayout2");
        MePath.tap(device, "saveTv");
        MePath.until(device, () -> device.top() instanceof SecurityCruiseAct && device.find("itemIv", 0) != null);
        assertEquals(1, robot.tasks(2).size());
        assertNotNull(device.find("Cruise", 0));
        assertNotNull(device.find("24h", 0));

        MePath.tap(device, "itemIv");
        MePath.until(device, () -> robot.tasks(2).get(0).enable == 0);
        assertEquals(0, robot.tasks(2).get(0).enable);

        MePath.tap(device, "deleteIv");
        MePath.until(device, () -> device.find("itemIv", 0) == null);
        assertTrue(robot.tasks(2).isEmpty());
        assertNotNull(device.find("emptyGroup", 0));
    }
}
