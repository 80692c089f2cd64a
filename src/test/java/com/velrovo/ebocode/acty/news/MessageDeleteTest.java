/*
 * Seeds three messages for one user in the shared cloud state, two of them alarms. It deletes one
 * alarm by long-pressing it in the category's list, then deletes the alarm category from the main
 * list by swiping its row open. After each step it checks the screen and the number of that user's
 * messages in the server's state: 3, then 2, then 1.
 */
package com.velrovo.ebocode.acty.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Deleting in the message centre: one message by a long press in its list, a whole category from the main list. */
@RunWith(RobolectricTestRunner.class)
public class MessageDeleteTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void longPressDeletesOneMessageAndDeleteIconACategory() {
        CloudState.User user = cloud.state().addUser("del@example.com", null, null, "secret12", "US");
        cloud.state().addMessage(user.id, "device", "Battery", "EBO battery is low");
        cloud.state().addMessage(user.id, "alarm_detection", "Alarm", "Motion seen in the hall");
        cloud.state().addMessage(user.id, "alarm_detection", "Alarm", "Sound heard in the hall");
        Device device = MessageCentreTest.login("del@example.com", "secret12");
        MessageCentreTest.tap(device, "btnMessage");
        device.pass(1000);
        MessageCentreTest.tap(device, "itemLayout");
        device.pass(1000);
        // The 800 ms press counts as a long press, which asks for confirmation before deleting
        // that one message.
        device.press("Sound heard in the hall", 800);
        MessageCentreTest.tap(device, "removeYesTv");
        device.pass(1000);
        assertNull(device.find("Sound heard in the hall", 0));
        assertNotNull(device.find("Motion seen in the hall", 0));
        // Only this user's messages are counted, since the shared state holds other tests'
        // messages too.
        assertEquals(2, cloud.state().messages.stream().filter(m -> m.userId == user.id).count());

        device.back();
        device.pass(1000);
        // the delete button lies beyond the row's end until the row is swiped open
        device.drag("itemLayout", -300, 0, 300);
        device.pass(500);
        MessageCentreTest.tap(device, "deleteIv");
        device.pass(1000);
        // Deleting the category removes its remaining alarm, so only the battery message is left
        // and the main list now shows it.
        assertEquals(1, cloud.state().messages.stream().filter(m -> m.userId == user.id).count());
        assertEquals("EBO battery is low", MessageCentreTest.text(device, "contentTv"));
    }
}
