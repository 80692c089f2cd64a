package com.velrovo.ebocode.acty.personal;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.velrovo.ebocode.acty.main.MainActivityKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import phone.Device;

/** Me tab, feedback, history: the feedback sent is listed, and its detail opens from the list. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {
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
        until(device, () -> device.top() instanceof MainActivityKt);
        tap(device, "feedbackLayout");
        tap(device, "history");
        until(device, () -> device.find("Where is the manual?", 0) != null);
        assertNotNull(device.find("Where is the manual?", 0));
        tap(device, "Where is the manual?");
        assertEquals(HistoryAct.class, device.top().getClass());
        assertNotNull(device.find("hist@example.com", 0));
    }
}
