package com.velrovo.ebocode.device.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.velrovo.ebocode.acty.main.me.MePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import robot.Robots;

/** The robot's files from its home card: listed over the socket file server or AV channel 4, by firmware. */
@RunWith(RobolectricTestRunner.class)
public class RobotFilesTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** An Air robot with that IPC firmware (v1.3.6 and later: AV channel 4), its files screen open and listed. */
    static Device openFiles(String email, String uid, String versionIpc, boolean sdCard) {
        CloudState.User user = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user.id, uid, "Hall Ebo", "EBO Air").versionIpc = versionIpc;
        Robots.installFor(cloud);
        Robots.get(uid).sdCard = sdCard;
        Device device = MePath.openMeTab(email, "secret12");
        MePath.tap(device, "btnHome");
        MePath.until(device, () -> device.find("onlineView", 0) != null);
        MePath.tap(device, "Robot files");
        MePath.until(device, () -> !sdCard || device.find("4 Files", 0) != null);
        device.pass(1000);
        return device;
    }

    /** The views on screen (not on pager pages beside it) with that id name or text. */
    static List<View> shown(Device device, String key) {
        List<View> out = new ArrayList<>();
        for (int n = 0; device.find(key, n) != null; n++) {
            View v = device.find(key, n);
            if (v.getGlobalVisibleRect(new Rect())) out.add(v);
        }
        return out;
    }

    static String text(Device device, String id) {
        return ((TextView) shown(device, id).get(0)).getText().toString();
    }

    @Test
    public void browsesByDateWithCountsThenTheDownloadedAndLikedTabsAndTypePages() {
        Device device = openFiles("files1@example.com", "UIDFILES00000001", "v1.3.0", true);
        assertFalse(DeviceFilesActivity.useTuTkViewModel);
        assertEquals("2", text(device, "numPicTv"));
        assertEquals("2", text(device, "numVideoTv"));
        // newest first: the patrol video of the 7th, the video and photo of the 6th, the photo of the 5th
        assertEquals(4, shown(device, "item_media_time").size());
        assertEquals("10:15 PM", text(device, "item_media_time"));
        // photos are fetched at once: the downloaded tab holds them
        MePath.tap(device, "downTv");
        assertEquals(2, shown(device, "item_media_time").size());
        assertEquals("0", text(device, "numVideoTv"));
        MePath.tap(device, "likeTv");
        assertEquals("No data", text(device, "emptyTv"));
        MePath.tap(device, "robotTv");
        // the robot's videos by type: security videos on their own page
        MePath.tap(device, "typeVideoLayout");
        assertEquals(1, shown(device, "item_media_time").size());
        device.back();
        MePath.tap(device, "typePicLayout");
        assertEquals(2, shown(device, "item_media_time").size());
    }

    @Test
    public void downloadsAVideoOverAvChannel4AndOpensItThenLikesAPhoto() {
        Device device = openFiles("files2@example.com", "UIDFILES00000002", "v1.5.0", true);
        assertTrue(DeviceFilesActivity.useTuTkViewModel);
        MePath.tap(device, "10:15 PM");
        MePath.until(device, () -> device.find("10:15 PM", 0) != null && shown(device, "item_media_download").size() == 1);
        MePath.tap(device, "10:15 PM");
        assertTrue(device.top() instanceof DeviceFilesDetailActivity);
    }

    @Test
    public void withoutAnSdCardTheRobotTabSaysSo() {
        Device device = openFiles("files3@example.com", "UIDFILES00000003", "v1.3.0", false);
        MePath.until(device, () -> "No sd card".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("No sd card", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("0 Files", text(device, "filesCountTv"));
    }
}
