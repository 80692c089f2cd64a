/*
 * Drives the owner's phone through two invite details for one robot: first an access request from
 * a second user, which the owner denies, then a pending invitation with a 7200 s sharing time,
 * which the owner cancels. All three users and both invite records are put straight into the
 * shared CloudServer state before login. After each confirm tap, the test reads that state back
 * and checks the activity left on top.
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

import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.news.MessageCentreTest;

import phone.Device;

/** The owner's invite detail of a request (deny) and of a pending timed invitation (countdown, cancel). */
@RunWith(RobolectricTestRunner.class)
public class InviteAnswerByOwnerTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void ownerDeniesARequestAndCancelsAnInvitation() {
        CloudState.User owner = cloud.state().addUser("holder@example.com", null, null, "secret12", "US");
        CloudState.User asker = cloud.state().addUser("asker@example.com", null, null, "secret12", "US");
        CloudState.User invited = cloud.state().addUser("invited@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOINV-000004-DDDDD", "Loft EBO", "EBO SE");
        // The member list shows this request under the asker's nickname, and the first tap below
        // relies on that.
        CloudState.Invite request = cloud.state().request(robot.id, asker.id, 6, 0);
        request.value = asker.username;
        CloudState.Invite invitation = cloud.state().invite(robot.id, invited.id, 6, 7200);
        invitation.value = invited.username;
        // startTime is now in seconds, so the 7200 s (2 h) countdown has barely begun when the
        // detail opens.
        invitation.startTime = System.currentTimeMillis() / 1000;
        Device device = MessageCentreTest.login("holder@example.com", "secret12");
        InviteByUserTest.tap(device, "btn_me");
        InviteByUserTest.tap(device, "authorizationLayout");
        InviteByUserTest.tap(device, "Loft EBO");

        InviteByUserTest.tap(device, asker.nickname);
        assertEquals(InviteDetailAct.class, device.top().getClass());
        InviteByUserTest.tap(device, "actionBt");
        InviteByUserTest.tap(device, "removeYesTv");
        // Denying leaves status 3 on the request and gives the asker no share of the robot.
        assertEquals(3, request.status);
        assertFalse(robot.sharedWith.containsKey(asker.id));
        assertEquals(InviteMembersAct.class, device.top().getClass());

        InviteByUserTest.tap(device, invited.nickname);
        String left = ((TextView) device.find("level3SelectedIv", 0)).getText().toString();
        // 7200 s minus the second or so spent on login and taps reads 01:59:xx; 02:00:00 still
        // matches if no full second has passed.
        assertTrue(left, left.matches("01:59:\\d\\d|02:00:00"));
        InviteByUserTest.tap(device, "actionBt");
        InviteByUserTest.tap(device, "removeYesTv");
        // Cancelling drops the invitation from the cloud's invites map, which the deny above is
        // not checked for.
        assertFalse(cloud.state().invites.containsKey(invitation.id));
        assertEquals(InviteMembersAct.class, device.top().getClass());
    }
}
