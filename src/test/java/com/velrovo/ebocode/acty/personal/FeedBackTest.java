package com.velrovo.ebocode.acty.personal;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;

import com.velrovo.ebocode.acty.main.MainActivityKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Me tab, feedback: an app problem with its description and contact reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void appFeedbackIsSent() {
        CloudState.User user = cloud.state().addUser("fb@example.com", null, null, "secret12", "US");
        Device device = openMeTab("fb@example.com", "secret12");
        tap(device, "feedbackLayout");
        tap(device, "app");
        device.type("edContent", "The app forgets my language");
        device.type("edContact", "fb@example.com");
        tap(device, "updateBt");
        until(device, () -> device.top() instanceof MainActivityKt);
        CloudState.Feedback sent = cloud.state().feedbacks.get(cloud.state().feedbacks.size() - 1);
        assertEquals(user.id, sent.userId);
        assertEquals(2, sent.category);
        assertEquals("The app forgets my language", sent.content);
        assertEquals("fb@example.com", sent.contact);
    }
}
