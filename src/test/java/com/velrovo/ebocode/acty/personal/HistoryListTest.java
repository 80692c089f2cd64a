/*
 * Drives the app from the Me tab against a local cloud server that starts once for the whole
 * class. The first test sends feedback of the "other" kind, then checks that it is listed in the
 * history and that its detail screen opens. The second test stops the server and checks that a
 * pull-to-refresh on the history list ends with the spinner off. Both tests share the static
 * server, so the second one starts it again on the same port before it returns.
 */
package com.velrovo.ebocode.acty.personal;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrovo.ebocode.acty.main.MainActivityKt;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import phone.Device;

/** Me tab, feedback, history: the feedback sent is listed, and its detail opens from the list. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {
    /**
     * Shared by both tests; the refresh test replaces it with a new server on the same port, so
     * later tests reach the running one.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void sentFeedbackIsListedWithItsDetail() {
        cloud.state().addUser("hist@example.com", null, null, "secret12", "US");
        Device device = openMeTab("hist@example.com", "secret12");
        tap(device, "feedbackLayout");
        tap(device, "other");
        device.type("edContent", "Where is the manual?");
        device.type("edContact", "hist@example.com");
        tap(device, "updateBt");
        // Sending the form returns to the main screen; waiting for it keeps the next tap off the
        // closing feedback form.
        until(device, () -> device.top() instanceof MainActivityKt);
        tap(device, "feedbackLayout");
        tap(device, "history");
        // The history list comes from the server asynchronously, so the test polls until the row
        // with the sent text exists.
        until(device, () -> device.find("Where is the manual?", 0) != null);
        assertNotNull(device.find("Where is the manual?", 0));
        tap(device, "Where is the manual?");
        assertEquals(HistoryAct.class, device.top().getClass());
        // The detail screen must show the contact typed into the form, so the server kept it along
        // with the message.
        assertNotNull(device.find("hist@example.com", 0));
    }

    @Test
    public void refreshWithNoNetworkStopsTheSpinner() throws Exception {
        cloud.state().addUser("hist2@example.com", null, null, "secret12", "US");
        Device device = openMeTab("hist2@example.com", "secret12");
        tap(device, "feedbackLayout");
        tap(device, "history");
        until(device, () -> device.top() instanceof HistoryListAct);
        // Lets the first load of the list run while the server is still up, so the refresh that
        // follows is the only request made without it.
        device.pass(1500);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) device.find("swipeRefreshLayout", 0);
        // The port is kept so the finally block can restart the server where the app already
        // points; without that, later tests would find no server.
        int port = cloud.port();
        cloud.stop();
        try {
            device.drag("swipeRefreshLayout", 0, 800, 600);
            // The pull's spinner then animates into place and, at its end, calls the refresh listener; the
            // phone stand-in draws no frames, so that animation never ends: the test calls the listener.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            // Gives the failed request time to come back with its error; the spinner must be off
            // by then.
            device.pass(3000);
            assertFalse(refresh.isRefreshing());
        } finally {
            cloud = CloudServer.start(port);
        }
    }
}
