/*
 * Checks the owner's side of an existing share. The member detail page counts down from the
 * invite's sharing time. The duration sheet's hour and minute wheels open at that time and save
 * what they show, and its switch saves a sharing time of 0. Removing the member, for an accepted
 * invite or for an approved request, deletes the invite and ends the robot's share. Each test
 * seeds users, robot, invite and share straight into CloudServer state, then openMember walks the
 * owner's UI to that member's detail page.
 */
package com.velrovo.ebocode.device.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.MultiTypeAdapter;
import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.acty.news.MessageCentreTest;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;

import phone.Device;

/** The owner opens a member's invite detail: the sharing countdown, a permission change, then removing the member. */
@RunWith(RobolectricTestRunner.class)
public class InviteDetailTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void ownerEditsThenRemovesAMember() {
        CloudState.User owner = cloud.state().addUser("keeper@example.com", null, null, "secret12", "US");
        CloudState.User friend = cloud.state().addUser("visitor@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOINV-000003-CCCCC", "Den EBO", "EBO SE");
        CloudState.Invite invite = cloud.state().invite(robot.id, friend.id, 6, 3600);
        // Status 22 together with shareRobot below makes a member who already has the robot, as
        // inviteRefusals in InviteByUserTest also sets up.
        invite.status = 22;
        invite.value = friend.username;
        // Counting from now in seconds, 3600 s leaves about an hour on the countdown.
        invite.startTime = System.currentTimeMillis() / 1000;
        cloud.state().shareRobot(robot.id, friend.id, 6);
        Device device = openMember("keeper@example.com", "Den EBO", friend.nickname);
        String left = ((TextView) device.find("level3SelectedIv", 0)).getText().toString();
        // The pattern takes a minute field of 59 or 60 with any seconds, so a second spent on
        // login and taps still matches.
        assertTrue(left, left.matches("00:(59|60):\\d\\d"));

        InviteByUserTest.tap(device, "moreView");
        // the sheet's wheels show the member's 1 h 00 min
        SecurityWheelView hours = (SecurityWheelView) device.find("durationWheelView", 0);
        SecurityWheelView minutes = (SecurityWheelView) device.find("durationWheelView2", 0);
        assertEquals("1h", ((MultiTypeAdapter) hours.getAdapter()).getString(hours.getCurrentItem()));
        assertEquals("0min", ((MultiTypeAdapter) minutes.getAdapter()).getString(minutes.getCurrentItem()));
        // turning only the minute wheel up one item, to "1min", saves 1 h 1 min
        assertTrue(device.drag("durationWheelView2", 0, -minutes.itemHeight(), 1000));
        MePath.until(device, () -> minutes.getCurrentItem() == 1);
        InviteByUserTest.tap(device, "saveIv");
        // 3660 s is 1 h (3600) plus 1 min (60), with the hour wheel left at "1h".
        assertEquals(3660, invite.sharingTime);
        InviteByUserTest.tap(device, friend.nickname);
        InviteByUserTest.tap(device, "moreView");
        // Turning the switch on and saving replaces the timed share: sharingTime becomes 0, bit 64
        // is set in the permission, and the robot's share for the friend holds the same permission
        // value as the invite.
        InviteByUserTest.tap(device, "switchCompat");
        InviteByUserTest.tap(device, "saveIv");
        assertEquals(0, invite.sharingTime);
        assertEquals(64, invite.permission & 64);
        assertEquals(invite.permission, (int) robot.sharedWith.get(friend.id));

        InviteByUserTest.tap(device, friend.nickname);
        InviteByUserTest.tap(device, "actionBt");
        InviteByUserTest.tap(device, "removeYesTv");
        // Confirming removal deletes both the invite record and the robot's share entry for the
        // friend.
        assertFalse(cloud.state().invites.containsKey(invite.id));
        assertFalse(robot.sharedWith.containsKey(friend.id));
    }

    /** Removing a member whose request the owner approved (state 2): the dialog asks its question, and Confirm removes. */
    @Test
    public void removeDialogAsksBeforeRemovingAnApprovedMember() {
        CloudState.User owner = cloud.state().addUser("warden@example.com", null, null, "secret12", "US");
        CloudState.User friend = cloud.state().addUser("lodger@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOINV-000005-EEEEE", "Attic EBO", "EBO SE");
        CloudState.Invite request = cloud.state().request(robot.id, friend.id, 6, 0);
        // Status 2 marks the request as approved, and with the share in place the member can be
        // removed like an accepted invitee.
        request.status = 2;
        request.value = friend.username;
        cloud.state().shareRobot(robot.id, friend.id, 6);
        Device device = openMember("warden@example.com", "Attic EBO", friend.nickname);

        InviteByUserTest.tap(device, "actionBt");
        // Here the confirm step is checked: actionBt opens an InviteConfirmDialog whose contentTv
        // asks the question before removeYesTv removes.
        assertTrue(device.dialog() instanceof InviteConfirmDialog);
        assertEquals("Remove this user?", ((TextView) device.find("contentTv", 0)).getText().toString());
        InviteByUserTest.tap(device, "removeYesTv");
        assertFalse(cloud.state().invites.containsKey(request.id));
        assertFalse(robot.sharedWith.containsKey(friend.id));
        assertEquals(InviteMembersAct.class, device.top().getClass());
    }

    /** The owner logs in and opens the member's page: Me, the shared robots, the robot, the member. */
    private static Device openMember(String ownerEmail, String robotName, String nickname) {
        // Logs in on a fresh phone and taps through with InviteByUserTest.tap, ending on
        // InviteDetailAct; the nickname must match a row in that robot's member list.
        Device device = MessageCentreTest.login(ownerEmail, "secret12");
        InviteByUserTest.tap(device, "btn_me");
        InviteByUserTest.tap(device, "authorizationLayout");
        InviteByUserTest.tap(device, robotName);
        InviteByUserTest.tap(device, nickname);
        assertEquals(InviteDetailAct.class, device.top().getClass());
        return device;
    }
}
