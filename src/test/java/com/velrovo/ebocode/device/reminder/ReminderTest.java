/*
 * Tests the family memo screens against a cloud server seeded with twelve memos. The list is
 * opened from the robot card's menu and checked for paging. One memo is then swiped open and
 * deleted, one is added through the date and time pickers, and that one is edited. openMenu and
 * drag are public static helpers that log in and open a menu item, and that replay a finger
 * gesture on a view.
 */
package com.velrovo.ebocode.device.reminder;

import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.custom.wheel.view.WheelView;
import com.google.gson.JsonObject;
import com.velrovo.ebocode.acty.main.me.MePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;

/** Family memo from the robot card's menu: a paged list, swipe delete, add and edit through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /** Logs in with the user's new robot of the model and taps the item of its card's menu once the robot is online. */
    public static Device openMenu(CloudState.User user, String uid, String model, String item) throws Exception {
        // openMenu starts the server and adds the robot, with versionIpc v2.4.30, before
        // Robots.installFor and the login.
        CloudServer cloud = CloudServer.startForApp();
        cloud.state().addRobot(user.id, uid, "Hall Ebo", model).versionIpc = "v2.4.30";
        Robots.installFor(cloud);
        Device device = MePath.openMeTab(user.email, "secret12");
        tap(device, "btnHome");
        // Waits with MePath.until for the card to show onlineView, not with a counted loop, before
        // tapping the menu item.
        until(device, () -> device.find("onlineView", 0) != null);
        tap(device, item);
        return device;
    }

    /** The user's finger moves over the view, from and to points given as fractions of its size. */
    public static void drag(Device device, View view, float x0, float y0, float x1, float y1) {
        // Converts fractions to pixels. Dragging 0.9 to 0.1 across a 400 px view goes down at 360,
        // moves through 280, 200, 120 and 40 every 20 ms, and lifts at 40 at t + 100. The 500 ms
        // pass lets the result of the gesture run.
        int w = view.getWidth(), h = view.getHeight();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * x0, h * y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (x0 + (x1 - x0) * i / 4), h * (y0 + (y1 - y0) * i / 4), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * x1, h * y1, 0));
        device.pass(500);
    }

    @Test
    public void memosArePagedDeletedAddedAndEdited() throws Exception {
        CloudServer cloud = CloudServer.startForApp();
        CloudState.User user = cloud.state().addUser("memo@example.com", null, null, "secret12", "US");
        // Memos 1001 to 1012 are a day (86400 s) apart, each ending 3600 s after its start.
        for (int i = 1; i <= 12; i++) {
            JsonObject memo = new JsonObject();
            memo.addProperty("id", 1000 + i);
            memo.addProperty("user", user.id);
            memo.addProperty("title", "Memo " + i);
            memo.addProperty("body", "Feed the cat");
            memo.addProperty("start_time", 1767261600L + i * 86400);
            memo.addProperty("end_time", 1767265200L + i * 86400);
            cloud.state().memos.add(memo);
        }
        Device device = openMenu(user, "UIDMEMO000000001", "EBO Air", "Reminder");
        RecyclerView list = (RecyclerView) device.find("recyclerView", 0);
        until(device, () -> device.find("Memo 12", 0) != null);
        // The first page holds ten of the twelve, Memo 12 among them. Memo 1 only arrives with the
        // next page at the end.
        assertEquals(10, list.getAdapter().getItemCount());
        // A right-to-left swipe on the first row uncovers deleteIv. The first row holds Memo 12,
        // so that memo leaves the cloud's state, which drops from 12 to 11.
        drag(device, device.find("viewDragHLayout", 0), 0.9f, 0.5f, 0.1f, 0.5f);
        tap(device, "deleteIv");
        until(device, () -> cloud.state().memos.size() == 11);
        assertNull(device.find("Memo 12", 0));
        assertNotNull(device.find("Memo 11", 0));

        tap(device, "addIv");
        tap(device, "saveTv");
        // Saving an empty form shows this toast and sends nothing.
        assertEquals("Please fill in the date, time, title and text", ShadowToast.getTextOfLatestToast());
        // saveIv accepts the date picker's default date.
        tap(device, "dateLayout");
        tap(device, "saveIv");
        tap(device, "timeLayout");
        // Wheel positions 9, 0, 10 and 30 give 09:00-10:30. That is 90 minutes, the 5400 s checked
        // against the stored memo.
        int[] wheels = {9, 0, 10, 30};
        String[] ids = {"startHourWheelView", "startMinuteWheelView", "endHourWheelView", "endMinuteWheelView"};
        for (int i = 0; i < 4; i++) ((WheelView) device.find(ids[i], 0)).setCurrentItem(wheels[i]);
        tap(device, "saveIv");
        assertNotNull(device.find("09:00-10:30", 0));
        device.type("etTitle", "Vet");
        device.type("etBody", "Take Tom to the vet");
        tap(device, "saveTv");
        until(device, () -> device.top() instanceof ReminderListAct && device.find("Vet", 0) != null);
        // After the delete, 11 memos remain at indexes 0 to 10, so the new one is stored at index
        // 11. The edit below is checked on this same object.
        JsonObject added = cloud.state().memos.get(11);
        assertEquals("Take Tom to the vet", added.get("body").getAsString());
        assertEquals(5400, added.get("end_time").getAsLong() - added.get("start_time").getAsLong());

        tap(device, "Vet");
        // the time screen opens on the memo's own times, a full hour among them
        tap(device, "timeLayout");
        tap(device, "saveIv");
        assertNotNull(device.find("09:00-10:30", 0));
        device.type("etTitle", "Vet visit");
        tap(device, "saveTv");
        until(device, () -> device.top() instanceof ReminderListAct && device.find("Vet visit", 0) != null);
        assertEquals("Vet visit", added.get("title").getAsString());
        assertEquals(5400, added.get("end_time").getAsLong() - added.get("start_time").getAsLong());

        // A bottom-to-top swipe scrolls the list to its end so the next page loads. That makes 12
        // items: eleven seeded ones plus Vet visit, with Memo 1 last.
        drag(device, list, 0.5f, 0.9f, 0.5f, 0.1f);
        until(device, () -> list.getAdapter().getItemCount() == 12);
        assertEquals("Memo 1", ((ReminderListAct) device.top()).getViewModel().reminders.get(11).getTitle());
    }
}
