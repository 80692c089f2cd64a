package com.velrovo.ebocode.device.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.acty.news.MessageCentreTest;

import phone.Device;

/** The owner shares a robot with a second user: me tab, authorization list, members, search by EBO ID, invite; the pushed invite and answer. */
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

        // the invitation is pushed to the friend's phone once they log in on it; their refusal to the owner's
        device = MessageCentreTest.login("friend@example.com", "secret12");
        assertEquals(owner.nickname + " invites you to use a robot", pushed(device));
        tap(device, "cancelIv");
        assertEquals(33, invite.status);
        device = MessageCentreTest.login("owner@example.com", "secret12");
        assertEquals(friend.nickname + " declined your invitation to share Hall EBO", pushed(device));
    }

    /** The text of the dialog a pushed invite, request or answer shows on the main screen. */
    static String pushed(Device device) {
        MePath.until(device, () -> device.find("tipsContentTv", 0) != null);
        return ((android.widget.TextView) device.find("tipsContentTv", 0)).getText().toString();
    }

    /** The refusals a user meets: an unknown ID, inviting yourself, a member again, and a robot at its share limit. */
    @Test
    public void inviteRefusals() {
        CloudState.User owner = cloud.state().addUser("sharer@example.com", null, null, "secret12", "US");
        CloudState.User member = cloud.state().addUser("member@example.com", null, null, "secret12", "US");
        CloudState.User extra = cloud.state().addUser("extra@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOINV-000002-AAAAA", "Den EBO", "EBO SE");
        cloud.state().invite(robot.id, member.id, 6, 0).status = 22;
        cloud.state().shareRobot(robot.id, member.id, 6);
        Device device = MessageCentreTest.login("sharer@example.com", "secret12");
        tap(device, "btn_me");
        tap(device, "authorizationLayout");
        tap(device, "Den EBO");
        tap(device, "idGroup");
        device.type("editText", "99999999");
        tap(device, "searchIv");
        toast(device, "User not found");
        refused(device, owner, "You cannot invite yourself");
        refused(device, member, "You have already invited this user");
        for (int i = 1; i < cloud.state().maxShares; i++) {
            cloud.state().invite(robot.id, cloud.state().addUser("m" + i + "@example.com", null, null, "secret12", "US").id, 6, 0);
        }
        refused(device, extra, "This robot has reached its sharing limit");
        assertEquals(cloud.state().maxShares, cloud.state().invites.values().stream().filter(i -> i.robotId == robot.id).count());
    }

    /** Finds the user on the search screen, invites them and comes back after the app's refusal. */
    static void refused(Device device, CloudState.User user, String message) {
        device.type("editText", user.username);
        tap(device, "searchIv");
        tap(device, user.nickname);
        tap(device, "actionBt");
        toast(device, message);
        assertEquals(InviteByEboIdLevelAct.class, device.top().getClass());
        device.back();
    }

    static void toast(Device device, String message) {
        MePath.until(device, () -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(message, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
