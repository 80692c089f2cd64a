/*
 * Tests the message centre against the shared in-process cloud. Messages are seeded per user in
 * the cloud state; the test then logs in, opens the message button and checks titles, list
 * contents and the server's unread count as messages are read or cleared. The login and tap
 * helpers here serve the other news tests too. This tap fails the test when a view cannot be
 * clicked and lets no device time pass, unlike MePath.tap.
 */
package com.velrovo.ebocode.acty.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** The message centre from the main screen's message button: categories, unread count, read state. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** Launch, consent and e-mail login, until the main screen's message button shows. */
    public static Device login(String email, String password) {
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login(email, password);
        // MePath.login returns once MainActivityKt is on top; this also waits until the message
        // button exists.
        com.velrovo.ebocode.acty.main.me.MePath.until(device, () -> device.find("btnMessage", 0) != null);
        return device;
    }

    @Test
    public void messageButtonShowsCategoriesAndReadingMarksThemRead() {
        CloudState.User user = cloud.state().addUser("msg@example.com", null, null, "secret12", "US");
        // Three unread messages in two categories; the last one added is the one shown for the
        // alarm category.
        cloud.state().addMessage(user.id, "device", "Battery", "EBO battery is low");
        cloud.state().addMessage(user.id, "alarm_detection", "Alarm", "Motion seen in the hall");
        cloud.state().addMessage(user.id, "alarm_detection", "Alarm", "Sound heard in the hall");
        Device device = login("msg@example.com", "secret12");
        tap(device, "btnMessage");
        device.pass(1000);
        assertEquals(NewsMainListAct.class, device.top().getClass());
        // The title counts unread messages: three seeded gives Notification(3).
        assertEquals("Notification(3)", text(device, "tvTitle"));
        assertEquals("Sound heard in the hall", text(device, "contentTv"));

        // The first itemLayout is the alarm category; opening it reads both alarms, leaving only
        // the battery message unread, which the server's count of 1 confirms.
        tap(device, "itemLayout");
        device.pass(1000);
        assertEquals(NewsListAct2.class, device.top().getClass());
        assertNull("empty view over a list", device.find("emptyTv", 0));
        assertEquals("Sound heard in the hall", text(device, "contentTv"));
        assertNotNull("both alarms show at once", device.find("Motion seen in the hall", 0));
        assertEquals(1, cloud.state().unreadCount(user.id));

        device.back();
        device.pass(1000);
        // After back, the title follows the server and shows the one unread message left.
        assertEquals("Notification(1)", text(device, "tvTitle"));
        // Clearing asks for confirmation; once confirmed, nothing is unread and the title drops
        // its count.
        tap(device, "noticesClear");
        tap(device, "removeYesTv");
        device.pass(1000);
        assertEquals(0, cloud.state().unreadCount(user.id));
        assertEquals("Notification", text(device, "tvTitle"));
    }

    @Test
    public void messageListShowsTheDateTheMessageCame() {
        CloudState.User user = cloud.state().addUser("when@example.com", null, null, "secret12", "US");
        cloud.state().addMessage(user.id, "device", "Battery", "EBO battery is low");
        Device device = login("when@example.com", "secret12");
        // Opens the list activity straight from an intent, then loads the device category,
        // bypassing the menu.
        NewsListAct list = (NewsListAct) device.open(new android.content.Intent(device.app(), NewsListAct.class));
        list.getNewsViewModel().loadMessageList("device");
        com.velrovo.ebocode.acty.main.me.MePath.until(device, () -> device.find("createTimeTv", 0) != null);
        // The first ten characters of the time field must equal today's date as yyyy-MM-dd.
        assertEquals(android.text.format.DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString(),
                text(device, "createTimeTv").substring(0, 10));
    }

    /** A user's tap: the app ignores taps less than 500 ms (wall clock) after the last one. */
    static void tap(Device device, String id) {
        try {
            // 550 ms keeps 50 ms clear of the app's 500 ms throttle.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting it tap too early.
            throw new AssertionError(e);
        }
        assertTrue(id, device.click(id, 0));
    }

    static String text(Device device, String id) {
        // Throws if the view is missing or is not a TextView, which fails the calling test.
        return ((TextView) device.find(id, 0)).getText().toString();
    }
}
