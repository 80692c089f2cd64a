package com.velrovo.ebocode.device.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.news.MessageCentreTest;

import phone.Device;

/** The owner shares a robot with a second user: me tab, authorization list, members, search by EBO ID, invite. */
@RunWith(RobolectricTestRunner.class)
public class InviteByUserTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** A user's tap: the app ignores taps less than 500 ms (wall clock) after the last one. */
    static void tap(Device device, String id) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(id + " on " + device.describe(), device.click(id, 0));
        device.pass(1000);
    }

    @Test
    public void ownerInvitesUserByEboId() {
        CloudState.User owner = cloud.state().addUser("owner@example.com", null, null, "secret12", "US");
        CloudState.User friend = cloud.state().addUser("friend@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOINV-000001-AAAAA", "Hall EBO", "EBO SE");
        Device device = MessageCentreTest.login("owner@example.com", "secret12");
        tap(device, "btn_me");
        tap(device, "authorizationLayout");
        tap(device, "Hall EBO");
        assertEquals(InviteMembersAct.class, device.top().getClass());
        tap(device, "idGroup");
        device.type("editText", friend.username);
        tap(device, "searchIv");
        tap(device, friend.nickname);
        assertEquals(InviteByEboIdLevelAct.class, device.top().getClass());
        tap(device, "actionBt");

        CloudState.Invite invite = cloud.state().invites.values().stream().filter(i -> i.robotId == robot.id).findFirst().get();
        assertEquals(robot.id, invite.robotId);
        assertEquals(friend.id, invite.memberId);
        assertEquals(11, invite.status);
        assertEquals(1, cloud.state().unreadCount(friend.id));
    }
}
