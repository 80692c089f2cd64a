/*
 * Checks the background service that the main screen binds. After the app goes home and is
 * reopened, the service sends a liveness ping that sets the user's lastSeen in the cloud. When the
 * phone switches to mobile data, the top screen shows a tip in its toast view. The login must come
 * first, because the ping belongs to a logged-in user.
 */
package com.velrovo.ebocode.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.base.EboBaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** The background service the main screen binds: a liveness ping back in the foreground, the mobile-data tip. */
@RunWith(RobolectricTestRunner.class)
public class EBOServiceTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void backInForegroundPingsLivenessAndMobileDataShowsTip() throws Exception {
        CloudState.User user = cloud.state().addUser("live@example.com", null, null, "secret12", "US");
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login("live@example.com", "secret12");
        device.pass(2000);

        device.home();
        device.reopen();
        // lastSeen is polled with real sleeps, up to 200 times 100 ms, which is 20 s.
        for (int i = 0; i < 200 && user.lastSeen == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue("liveness ping", user.lastSeen > 0);

        device.useMobileData();
        device.pass(500);
        // The tip is shown in the top screen's own toast view.
        EboBaseActivity<?> screen = (EboBaseActivity<?>) device.top();
        assertEquals(screen.getString(com.zenlero.ebo.intl.R.string.txt_using_mobile_network),
                screen.getMessageHolder().toastBinding().contentTv.getText().toString());
        // A parent shows that the tip's view has been added to the screen.
        assertNotNull(screen.getMessageHolder().toastBinding().getRoot().getParent());
    }
}
