/*
 * Checks logout from the Me tab's settings against a class-wide local cloud server. Before the
 * logout, the test confirms the user's session exists on the server. Just before the final confirm
 * tap, it registers a receiver for the app's stop broadcast. After the tap the session must be
 * gone and the login screen on top. Ten more seconds then pass, and no stop broadcast must have
 * arrived and no second login screen must have replaced the first.
 */
package com.velrovo.ebocode.acty.settings;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.login.SignLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Me tab, settings, log out: the session ends on the server and the app is back at login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() {
        CloudState.User user = cloud.state().addUser("out@example.com", null, null, "secret12", "US");
        Device device = openMeTab("out@example.com", "secret12");
        // The server's session map has an entry for the user while they are logged in.
        assertTrue(cloud.state().sessions.containsValue(user.id));
        tap(device, "settingsLayout");
        tap(device, "loginOutBt");
        // the next screen starts before the old ones stop, so the app never goes to the background
        java.util.List<String> appStates = new java.util.ArrayList<>();
        // Registered just before the confirm tap, so any stop broadcast sent while the screens
        // change is recorded; being not exported, it only takes broadcasts from inside the app.
        device.app().registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                appStates.add(intent.getAction());
            }
        }, new android.content.IntentFilter("app_stop_action"), android.content.Context.RECEIVER_NOT_EXPORTED);
        tap(device, "btnSingle");
        until(device, () -> device.top() instanceof SignLoginActivity);
        assertEquals(SignLoginActivity.class, device.top().getClass());
        // Logging out must remove every session value for this user on the server.
        assertTrue(!cloud.state().sessions.containsValue(user.id));
        android.app.Activity login = device.top();
        // Ten seconds pass so that a late stop broadcast or a second launch of the login screen
        // would show up before the last checks.
        device.pass(10000);
        assertTrue(appStates.isEmpty());
        // Compares instances, not classes: a new login activity of the same class would fail here.
        assertTrue("no second login screen", device.top() == login);
    }
}
