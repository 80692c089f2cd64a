/*
 * Checks what a member of a shared robot sees on the super owner screen and how the member leaves.
 * Each test builds its owner, member and robot in one cloud that is started once for the class,
 * logs the member in, and then walks from the card's superIv to the member's page. The local tap
 * waits out the home tab's loading overlay before each tap, because a tap during the overlay would
 * act on the wrong screen. The first test ends with the robot unbound for the member, and the
 * second test reads the shared features and the time that is left.
 */
package com.velrovo.ebocode.device.super_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.news.MessageCentreTest;
import com.velrovo.ebocode.acty.main.me.MePath;

import phone.Device;

/** A member of a shared robot opens its super owner from the card: the members, their shared features and time left, leaving (its card goes). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSuperTest {
    /**
     * One cloud serves both tests, and they use separate accounts and robot uids.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /**
     * The tap is asserted to have hit the view, and the 500 ms pass lets the next screen open
     * before the test looks at it.
     */
    static void tap(Device device, String key) {
        // a person taps once the home tab's loading overlay (the robot connecting) has gone
        MePath.until(device, () -> device.find(key, 0) != null && device.find("loadingProgress", 0) == null);
        assertTrue(key, MePath.tap(device, key));
        device.pass(500);
    }

    @Test
    public void memberSeesSuperOwnerAndMembersThenLeaves() {
        CloudState.User owner = cloud.state().addUser("boss@example.com", null, null, "secret12", "US");
        CloudState.User member = cloud.state().addUser("mate@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOSUP-000001-AAAAA", "Attic EBO", "EBO SE");
        // The robot is shared with the member, with the value 70, before login so that the card
        // appears on the member's home tab.
        cloud.state().shareRobot(robot.id, member.id, 70);
        Device device = MessageCentreTest.login("mate@example.com", "secret12");
        tap(device, "superIv");
        assertEquals(DeviceSuperAct.class, device.top().getClass());
        assertNotNull(device.find(owner.nickname, 0));
        assertNotNull(device.find("Attic EBO", 0));
        // Tapping the member's own row opens the screen for leaving the share.
        tap(device, member.nickname);
        assertEquals(SuperInviteRemoveAct.class, device.top().getClass());
        // The remove button is enabled for the member's own row.
        assertTrue(device.find("removeBt", 0).isEnabled());
        tap(device, "removeBt");
        assertNotNull(device.find("Unbind Attic EBO from your account?", 0));
        tap(device, "Unbind");
        // Leaving takes the member back to the main screen without the robot's card.
        MePath.until(device, () -> device.top() instanceof MainActivityKt && device.find("Attic EBO", 0) == null);
        assertNotNull("the card is gone", device.find("emptyView", 0));
        // The cloud drops the member from the robot's sharing map.
        assertFalse(robot.sharedWith.containsKey(member.id));
    }

    @Test
    public void memberSeesTheSharedFeaturesAndTheTimeLeft() {
        CloudState.User owner = cloud.state().addUser("chief@example.com", null, null, "secret12", "US");
        CloudState.User member = cloud.state().addUser("guest2@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOSUP-000002-BBBBB", "Cellar EBO", "EBO SE");
        // media files only (6 + 8), for an hour from now
        CloudState.Invite invite = cloud.state().invite(robot.id, member.id, 14, 3600);
        // The invite is set to status 22 and started now, so its hour is counted down from this
        // moment.
        invite.status = 22;
        invite.startTime = System.currentTimeMillis() / 1000;
        cloud.state().shareRobot(robot.id, member.id, 14);
        Device device = MessageCentreTest.login("guest2@example.com", "secret12");
        tap(device, "superIv");
        tap(device, member.nickname);
        assertEquals(SuperInviteRemoveAct.class, device.top().getClass());
        // The selection count reads 1/4 for the features that 14 grants.
        assertEquals("1/4", ((TextView) device.find("selectNumTv", 0)).getText().toString());
        String left = ((TextView) device.find("level3SelectedIv", 0)).getText().toString();
        // The seconds may tick between the start and the read, so any time from 00:59:00 up to
        // 01:00:00 is taken.
        assertTrue(left, left.matches("00:59:\\d\\d|01:00:00"));
        assertEquals(View.VISIBLE, device.find("timerImg", 0).getVisibility());
    }
}
