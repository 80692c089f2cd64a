/*
 * Starts one fake cloud server for the whole class, registers a US user, logs in through the app's
 * Me screens, and passes once the analytics agent's log tag holds a login event made by email.
 */
package analytics;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cloud.CloudServer;
import phone.Device;

/** Analytics events on the way through the app reach the region's SDK (Umeng in the China region) without stopping it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void loginIsLoggedAsEvent() {
        cloud.state().addUser("stats@example.com", null, null, "secret12", "US");
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login("stats@example.com", "secret12");
        com.velrovo.ebocode.acty.main.me.MePath.until(device, () -> loggedIn());
        // Checked again after the wait, so a login event that never arrives fails the test.
        assertTrue(loggedIn());
    }

    private static boolean loggedIn() {
        // Matches the whole message text exactly.
        return ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("event login {method=Email}"));
    }
}
