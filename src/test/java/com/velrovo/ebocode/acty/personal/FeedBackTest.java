/*
 * Sends feedback from the me tab and checks what reaches the shared cloud state: the category, the
 * description and contact, and the keys and bytes of uploaded media. Before opening the picker,
 * media tests place a file in the gallery with MePath.photo or MePath.video. Each test then reads
 * the last entry of the server's feedback list once the app is back on the main activity, so
 * feedback sent by earlier tests does not matter.
 */
package com.velrovo.ebocode.acty.personal;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;
import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.me.MePath;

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
        // Picking app as the problem type is what the server stores as category 2.
        tap(device, "app");
        device.type("edContent", "The app forgets my language");
        device.type("edContact", "fb@example.com");
        tap(device, "updateBt");
        // Sending closes the feedback screen; until waits up to 30 s for the main activity.
        until(device, () -> device.top() instanceof MainActivityKt);
        // The newest feedback is the last one in the shared list.
        CloudState.Feedback sent = cloud.state().feedbacks.get(cloud.state().feedbacks.size() - 1);
        assertEquals(user.id, sent.userId);
        assertEquals(2, sent.category);
        assertEquals("The app forgets my language", sent.content);
        assertEquals("fb@example.com", sent.contact);
    }

    /** A picture goes with the feedback; a video next to it is refused. */
    @Test
    public void pictureFromTheGalleryGoesToObjectStorageWithTheFeedback() throws Exception {
        CloudState.User user = cloud.state().addUser("fbpic@example.com", null, null, "secret12", "US");
        Device device = openMeTab("fbpic@example.com", "secret12");
        tap(device, "feedbackLayout");
        tap(device, "other");
        device.type("edContent", "The robot turns left by itself");
        device.type("edContact", "fbpic@example.com");
        // The photo is placed in the gallery before selectCon opens the picker.
        MePath.photo(device);
        tap(device, "selectCon");
        MePath.pickPhoto(device);
        assertEquals(FeedBackAct.class, device.top().getClass());
        // no video next to a picture: the refusal, a toast with its own layout, reads on the screen
        tap(device, "logimg");
        // The screen description is the failure message, so a missing toast shows what was on
        // screen.
        assertTrue(device.describe(), device.describe().contains("last toast: 图片和视频只能选择一个\n"));
        tap(device, "updateBt");
        until(device, () -> device.top() instanceof MainActivityKt);
        CloudState.Feedback sent = cloud.state().feedbacks.get(cloud.state().feedbacks.size() - 1);
        assertEquals(user.id, sent.userId);
        assertEquals(1, sent.fileKeys.size());
        // Uploaded files are stored under report/user_ followed by the sender's id.
        assertTrue(sent.fileKeys.get(0), sent.fileKeys.get(0).startsWith("report/user_" + user.id + "/"));
        assertEquals((byte) 0xff, cloud.state().media.get(sent.fileKeys.get(0))[0]); // the JPEG the phone uploaded
    }

    /** Five pictures leave room for a sixth: the two add cells do not count toward the limit of six. */
    @Test
    public void aSixthPictureCanBeAddedAfterFive() throws Exception {
        cloud.state().addUser("fbsix@example.com", null, null, "secret12", "US");
        Device device = openMeTab("fbsix@example.com", "secret12");
        tap(device, "feedbackLayout");
        // Five rounds, each adding a new gallery photo and picking it, fill five of the six
        // picture slots.
        for (int i = 0; i < 5; i++) {
            MePath.photo(device);
            tap(device, "selectCon");
            MePath.pickPhoto(device);
        }
        MePath.photo(device);
        tap(device, "selectCon");
        // the picker opens for the sixth, no "at most 6 pictures" toast
        assertFalse(device.describe(), device.describe().contains("照片最多添加6张"));
        assertEquals(ImageDataActivity.class, device.top().getClass());
        MePath.pickPhoto(device);
        FeedBackAct feedback = (FeedBackAct) device.top();
        // Type 1 entries are pictures; the add cells are other entries and must not count, leaving
        // exactly six.
        assertEquals(6, feedback.mediaList.stream().filter(m -> m.type == 1).count());
    }

    @Test
    public void videoFromTheGalleryIsCompressedAndUploaded() throws Exception {
        CloudState.User user = cloud.state().addUser("fbvid@example.com", null, null, "secret12", "US");
        Device device = openMeTab("fbvid@example.com", "secret12");
        tap(device, "feedbackLayout");
        tap(device, "other");
        device.type("edContent", "The robot's video freezes");
        device.type("edContact", "fbvid@example.com");
        // The gallery file holds 4 MiB of zero bytes and is listed as 5 s, 1280x720.
        MePath.video(device);
        tap(device, "logimg");
        // Waits until the video picker lists the gallery item, then selects it and confirms with
        // tvDone.
        until(device, () -> device.find("choose_item_image", 0) != null);
        tap(device, "choose_item_image");
        tap(device, "tvDone");
        assertEquals(FeedBackAct.class, device.top().getClass());
        tap(device, "updateBt");
        until(device, () -> device.top() instanceof MainActivityKt);
        CloudState.Feedback sent = cloud.state().feedbacks.get(cloud.state().feedbacks.size() - 1);
        assertEquals(user.id, sent.userId);
        assertEquals(1, sent.fileKeys.size());
        byte[] uploaded = cloud.state().media.get(sent.fileKeys.get(0));
        // the stand-in's ffmpeg writes an MP4 holding the input's bytes
        assertEquals("ftyp", new String(uploaded, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1));
        // 4 << 20 is 4,194,304 bytes; the upload must be larger than the input it contains.
        assertTrue(uploaded.length > 4 << 20);
    }
}
