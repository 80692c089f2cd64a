/*
 * Gives a user one robot they own and one that another user shares with them, then logs in and
 * opens the authorization list from the me tab. Only the owned robot's name may appear there; the
 * shared one must not.
 */
package com.velrovo.ebocode.acty.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.acty.news.MessageCentreTest;

import phone.Device;

/** The authorization list on the me tab holds the robots the user owns, not those shared with them. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationListTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void listsOwnedRobotsOnly() {
        CloudState.User user = cloud.state().addUser("lister@example.com", null, null, "secret12", "US");
        CloudState.User other = cloud.state().addUser("neighbour@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(user.id, "EBOAUT-000001-AAAAA", "Study EBO", "EBO SE");
        CloudState.Robot lent = cloud.state().addRobot(other.id, "EBOAUT-000002-BBBBB", "Garage EBO", "EBO SE");
        // Shares the other user's robot with this user, so the account can reach a robot it does
        // not own.
        cloud.state().shareRobot(lent.id, user.id, 70);
        Device device = MessageCentreTest.login("lister@example.com", "secret12");
        // Waits for the home card, so the robots have loaded before the me tab is opened.
        MePath.until(device, () -> device.find("eboTypeTv", 0) != null);
        assertTrue(MePath.tap(device, "btn_me"));
        assertTrue(MePath.tap(device, "authorizationLayout"));
        assertEquals(AuthorizationManagementAct.class, device.top().getClass());
        assertNotNull(device.find("Study EBO", 0));
        // The robot is looked up by its name; null means no view shows it.
        assertNull("a robot shared with the user", device.find("Garage EBO", 0));
    }
}
