package com.velrovo.ebocode.acty.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.device.ChargeStatus;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;
import robot.SimulatedRobot;

/** The home tab after login: one card per robot of the user; the selected robot connects from its card. */
@RunWith(RobolectricTestRunner.class)
public class RobotCardTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    static Device login(String email) {
        Device device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
        device.type("editTextPwd", "secret12");
        device.click("textByBottomIv", 0);
        device.click("btnConfirm", 0);
        device.pass(3000);
        return device;
    }

    @Test
    public void cardShowsRobotOnlineWithItsBattery() {
        CloudState.User user = cloud.state().addUser("card@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(user.id, "UIDCARD000000001", "Kitchen Ebo", "EBO Air");
        SimulatedRobot robot = Robots.installFor(cloud).stream().filter(r -> r.uid.equals("UIDCARD000000001")).findFirst().get();
        robot.battery = 64;
        robot.docked = true;
        Device device = login("card@example.com");
        assertNotNull("model on the card", device.find("Air", 0));
        // the card holds the robot's name (the app keeps that line hidden)
        assertTrue(((TextView) device.top().findViewById(R.id.eboNameTv)).getText().toString().startsWith("Kitchen Ebo("));
        for (int i = 0; i < 200 && DeviceHelper.currentDevice.status.messageLive.getValue() == null; i++) {
            device.pass(500);
        }
        assertNotNull("live view of the connected robot", device.find("onlineView", 0));
        assertNull(device.find("offlineTv", 0));
        assertEquals(5, DeviceHelper.currentDevice.status.state);
        assertEquals(64, ((ChargeStatus) DeviceHelper.currentDevice.status.messageLive.getValue()).percent);
    }

    @Test
    public void robotNotOnTheNetworkShowsDisconnectedAndReconnectsFromItsCard() {
        CloudState.User user = cloud.state().addUser("gone@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(user.id, "UIDNOTONTHENET01", "Far Ebo", "EBO SE");
        Device device = login("gone@example.com");
        for (int i = 0; i < 200 && !"Connection failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            device.pass(500);
        }
        device.pass(500);
        assertNotNull("model on the card", device.find("SE", 0));
        assertNull(device.find("onlineView", 0));
        assertNotNull(device.find("Disconnected", 0));
        Robots.installFor(cloud);
        device.click("reconnectTv", 0);
        for (int i = 0; i < 200 && device.find("onlineView", 0) == null; i++) {
            device.pass(500);
        }
        assertNotNull("live view after reconnecting", device.find("onlineView", 0));
        assertNull(device.find("reconnectTv", 0));
    }
}
