/*
 * Checks account deletion from the Me tab's settings against a class-wide local cloud server. A
 * robot is bound to the user after login, so the first deletion attempt must fail: the result
 * screen shows the failure title and the user stays on the server. Then the robot is removed from
 * the server state. A fresh login on a new device goes through the same taps, and this time the
 * user is deleted and the app returns to the login screen.
 */
package com.velrovo.ebocode.acty.settings;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velrovo.ebocode.login.SignLoginActivity;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Me tab, settings, delete account: refused while a robot is bound; deleted once it is not. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void deletionIsRefusedWhileARobotIsBoundThenDone() {
        CloudState.User user = cloud.state().addUser("del@example.com", null, null, "secret12", "US");
        Device device = openMeTab("del@example.com", "secret12");
        // The robot is bound to the user's id after login, so the refusal comes from the server's
        // check at deletion time.
        CloudState.Robot robot = cloud.state().addRobot(user.id, "EBOROBOT00000000DEL1", "Ebo", "EBO_X");
        tap(device, "settingsLayout");
        tap(device, "cancellationLayout");
        tap(device, "loginOutBt");
        tap(device, "removeYesTv");
        until(device, () -> device.top() instanceof AccountLogoutResultActivity);
        assertEquals(device.app().getString(R.string.txt_cancellation_failed), text(device, "mTitleTv"));
        // After a refused deletion, the user must still be in the server's user map.
        assertTrue(cloud.state().users.containsKey(user.id));

        // Removes the robot while holding the state object's monitor, so the change does not
        // interleave with other code that locks the same object.
        synchronized (cloud.state()) {
            cloud.state().robots.remove(robot.id);
        }
        // Logs in afresh on a new device, because the first device is left on the failure screen.
        Device again = openMeTab("del@example.com", "secret12");
        tap(again, "settingsLayout");
        tap(again, "cancellationLayout");
        tap(again, "loginOutBt");
        tap(again, "removeYesTv");
        until(again, () -> again.top() instanceof AccountLogoutResultActivity);
        assertFalse(cloud.state().users.containsKey(user.id));
        // After a deletion the result screen moves on by itself, and the test waits for the login
        // screen.
        until(again, () -> again.top() instanceof SignLoginActivity);
        assertEquals(SignLoginActivity.class, again.top().getClass());
    }

    private static String text(Device device, String id) {
        return ((TextView) device.find(id, 0)).getText().toString();
    }
}
