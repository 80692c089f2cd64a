package com.velrovo.ebocode.device.super_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.news.MessageCentreTest;
import com.velrovo.ebocode.acty.main.me.MePath;

import phone.Device;

/** A member of a shared robot opens its super owner from the card, sees the members and leaves the share. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSuperTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    static void tap(Device device, String key) {
        assertTrue(key, MePath.tap(device, key));
        device.pass(500);
    }

    @Test
    public void memberSeesSuperOwnerAndMembersThenLeaves() {
        CloudState.User owner = cloud.state().addUser("boss@example.com", null, null, "secret12", "US");
        CloudState.User member = cloud.state().addUser("mate@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOSUP-000001-AAAAA", "Attic EBO", "EBO SE");
        cloud.state().shareRobot(robot.id, member.id, 70);
        Device device = MessageCentreTest.login("mate@example.com", "secret12");
        tap(device, "superIv");
        assertEquals(DeviceSuperAct.class, device.top().getClass());
        assertNotNull(device.find(owner.nickname, 0));
        assertNotNull(device.find("Attic EBO", 0));
        tap(device, member.nickname);
        assertEquals(SuperInviteRemoveAct.class, device.top().getClass());
        assertTrue(device.find("removeBt", 0).isEnabled());
        tap(device, "removeBt");
        tap(device, "btnCancel");
        assertFalse(robot.sharedWith.containsKey(member.id));
    }
}
