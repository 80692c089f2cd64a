/*
 * Checks that a guest finds a robot-sharing invitation in the message centre and, by accepting it,
 * gets the robot. The invite is written straight into the shared cloud state. The guest then logs
 * in with MessageCentreTest's helpers, opens the first message category, taps the message and
 * confirms. The test checks the invite's status, the robot's share map and the card on the home
 * tab.
 */
package com.velrovo.ebocode.acty.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** The invited user finds the invitation in the message centre and accepts it. */
@RunWith(RobolectricTestRunner.class)
public class InviteAnswerTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void invitedUserAcceptsFromMessageCentre() {
        CloudState.User owner = cloud.state().addUser("lender@example.com", null, null, "secret12", "US");
        cloud.state().addUser("guest@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOINV-000002-BBBBB", "Kitchen EBO", "EBO SE");
        // The invite goes to the guest's id, looked up by e-mail, and is kept so its status can be
        // read after the answer.
        CloudState.Invite invite = cloud.state().invite(robot.id, cloud.state().findEmail("guest@example.com").id, 70, 0);
        Device device = MessageCentreTest.login("guest@example.com", "secret12");
        MessageCentreTest.tap(device, "btnMessage");
        device.pass(1000);
        MessageCentreTest.tap(device, "itemLayout");
        device.pass(1000);
        assertEquals(NewsListAct2.class, device.top().getClass());
        MessageCentreTest.tap(device, "contentTv");
        MessageCentreTest.tap(device, "gotItBt");
        device.pass(1000);

        // After the answer, the server's invite must read status 22, and the robot's share map
        // must hold the invite's member id.
        assertEquals(22, invite.status);
        assertTrue(robot.sharedWith.containsKey(invite.memberId));
        // Two backs leave the message list and the message centre, so the home tab shows and must
        // hold the shared robot's card.
        device.back();
        device.back();
        device.pass(2000);
        assertTrue("robot card on the home tab", device.find("eboTypeTv", 0) != null);
    }
}
