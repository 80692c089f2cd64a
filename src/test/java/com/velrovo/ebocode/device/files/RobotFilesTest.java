package com.velrovo.ebocode.device.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.bean.ApiHelp;
import com.velrovo.ebocode.share.ShareImageAct;
import com.velrovo.ebocode.share.ShareVideoAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import cloud.CloudState;
import mavlink.messages.TimedTaskSet;
import phone.Device;
import phone.MediaReader;
import phone.Player;
import phone.Surfaces;
import robot.Robots;

/**
 * The robot's files from its home card: listed over the socket file server or AV channel 4, by firmware.
 * On the start command's phone: the files tab holds its panels above the list, so the default test
 * screen (320x470 dp) would show only the first file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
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
        MePath.tap(device, "mScreenshotLayout");
        assertEquals("10:15 PM", text(device, "item_media_time"));
        device.back();
        MePath.tap(device, "typePicLayout");
        assertEquals(2, shown(device, "item_media_time").size());
        // a photo opens in the detail view
        MePath.tap(device, "9:30 AM");
        assertEquals(View.VISIBLE, shown(device, "picImageView").get(0).getVisibility());
    }

    @Test
    @Config(shadows = {MediaReader.class, Surfaces.Video.class, Player.class})
    public void downloadsAVideoOverAvChannel4OpensAndListsItAsDownloadedThenLikesAndUnlikesIt() {
        Device device = openFiles("files2@example.com", "UIDFILES00000002", "v1.5.0", true);
        assertTrue(DeviceFilesActivity.useTuTkViewModel);
        MePath.tap(device, "10:15 PM");
        File videos = new File(ApiHelp.getDownDirPath("UIDFILES00000002", 3));
        await(device, () -> count(videos, ".mp4") == 1);
        MePath.tap(device, "10:15 PM");
        assertTrue(device.top() instanceof DeviceFilesDetailActivity);
        // the MP4 made of the robot's AVI holds its length: the player plays the 8 s clip
        VideoView video = (VideoView) device.find("mVideoView", 0);
        Surfaces.give(device.visibleViews());
        await(device, video::isPlaying);
        assertEquals(8000, video.getDuration());
        // liked in the detail view, it is on the liked tab; unliked there, it leaves it
        MePath.tap(device, "cancelLayout");
        device.back();
        // the downloaded tab lists it beside the two photos
        MePath.tap(device, "downTv");
        assertEquals("1", text(device, "numVideoTv"));
        assertEquals(3, shown(device, "item_media_time").size());
        MePath.tap(device, "likeTv");
        await(device, () -> shown(device, "item_media_time").size() == 1);
        MePath.tap(device, "10:15 PM");
        MePath.tap(device, "cancelLayout");
        device.back();
        await(device, () -> shown(device, "item_media_time").isEmpty());
    }

    @Test
    public void withoutAnSdCardTheRobotTabSaysSo() {
        Device device = openFiles("files3@example.com", "UIDFILES00000003", "v1.3.0", false);
        await(device, () -> "No SD card".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("0 Files", text(device, "filesCountTv"));
    }

    /** Over the file server: download all, save them to the gallery, delete the copies, then delete one on the robot. */
    @Test
    public void downloadsSeveralSavesAndDeletesTheCopiesThenDeletesOneOnTheRobot() {
        Device device = openFiles("files4@example.com", "UIDFILES00000004", "v1.3.0", true);
        File videos = new File(ApiHelp.getDownDirPath("UIDFILES00000004", 3));
        selectVideos(device);
        MePath.tap(device, "downLayout");
        await(device, () -> count(videos, ".mp4") == 2);
        MePath.tap(device, "downTv");
        assertEquals("2", text(device, "numVideoTv"));
        selectVideos(device);
        MePath.tap(device, "downLayout");
        assertEquals("Video saved to the phone's album", String.valueOf(ShadowToast.getTextOfLatestToast()));
        selectVideos(device);
        MePath.tap(device, "deleteLayout");
        MePath.tap(device, "removeYesTv");
        await(device, () -> count(videos, ".mp4") == 0);
        await(device, () -> shown(device, "item_media_time").size() == 2);
        MePath.tap(device, "robotTv");
        MePath.tap(device, "selectedTv");
        MePath.tap(device, "10:15 PM");
        MePath.tap(device, "deleteLayout");
        MePath.tap(device, "removeYesTv");
        await(device, () -> !Robots.get("UIDFILES00000004").files.containsKey("/RECORD/PATROL/20240107_221500.avi"));
        await(device, () -> shown(device, "item_media_time").size() == 3);
    }

    /** Select mode on the current tab, with the two videos ticked. */
    static void selectVideos(Device device) {
        MePath.tap(device, "selectedTv");
        MePath.tap(device, "10:15 PM");
        MePath.tap(device, "10:20 AM");
    }

    /** A photo and a video shared from the detail view: watermark, save through FFmpeg, the share sheet. */
    @Test
    public void sharesAPhotoAndAWatermarkedVideoFromTheDetailView() {
        Device device = openFiles("files5@example.com", "UIDFILES00000005", "v1.3.0", true);
        File shared = new File(device.app().getExternalCacheDir(), "EBO/Share");
        MePath.tap(device, "9:30 AM");
        assertTrue(device.top() instanceof DeviceFilesDetailActivity);
        MePath.tap(device, "shareLayout");
        assertTrue(device.top() instanceof ShareImageAct);
        MePath.tap(device, "waterLayout");
        assertTrue(sharesSomething(device, "shareTv"));
        device.back();
        device.back();
        MePath.tap(device, "10:15 PM");
        File videos = new File(ApiHelp.getDownDirPath("UIDFILES00000005", 3));
        await(device, () -> count(videos, ".mp4") == 1);
        // the phone's media framework reads the clip as 12 s long: longer than 5 s, so it can be trimmed
        ShadowMediaMetadataRetriever.addMetadata(videos.listFiles()[0].getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        MePath.tap(device, "10:15 PM");
        MePath.tap(device, "shareLayout");
        assertTrue(device.top() instanceof ShareVideoAct);
        assertEquals("5.0s", text(device, "clipDurationText"));
        MePath.tap(device, "addWaterLayout");
        MePath.tap(device, "saveTv");
        await(device, () -> "Saved successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(sharesSomething(device, "shareTv"));
        assertTrue(count(shared, ".png") == 1 && count(shared, ".mp4") >= 2);
    }

    /** A patrol running now: the robot says it is busy and transfers are slow. */
    @Test
    public void aRobotBusyOnPatrolSaysSo() {
        CloudState.User user = cloud.state().addUser("files6@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(user.id, "UIDFILES00000006", "Hall Ebo", "EBO Air").versionIpc = "v1.3.0";
        Robots.installFor(cloud);
        TimedTaskSet patrol = new TimedTaskSet();
        patrol.type = 1;
        patrol.enable = 1;
        patrol.end_hour = 23;
        patrol.end_minute = 59;
        Robots.get("UIDFILES00000006").addTask(patrol);
        Device device = MePath.openMeTab("files6@example.com", "secret12");
        MePath.tap(device, "btnHome");
        await(device, () -> device.find("onlineView", 0) != null);
        MePath.tap(device, "Robot files");
        await(device, () -> "EBO is on security duty, so loading files is slower.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The link breaks off in the middle of a video: the user cancels the stalled transfer, and a later tap resumes it. */
    @Test
    public void aCutTransferIsCancelledAndResumed() {
        Device device = openFiles("files7@example.com", "UIDFILES00000007", "v1.3.0", true);
        File videos = new File(ApiHelp.getDownDirPath("UIDFILES00000007", 3));
        Robots.get("UIDFILES00000007").cutTransferAfter = 4096;
        MePath.tap(device, "10:15 PM");
        await(device, () -> device.find("cancelIv", 0) != null);
        device.pass(3000);
        assertEquals(0, count(videos, ".mp4"));
        MePath.tap(device, "cancelIv");
        await(device, () -> device.find("10:15 PM", 0) != null);
        Robots.get("UIDFILES00000007").cutTransferAfter = -1;
        MePath.tap(device, "10:15 PM");
        await(device, () -> count(videos, ".mp4") == 1);
    }

    /** Waits for the condition as MePath.until does, and fails if it never holds. */
    static void await(Device device, java.util.function.BooleanSupplier condition) {
        MePath.until(device, condition);
        assertTrue(condition.getAsBoolean());
    }

    static int count(File dir, String ext) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(ext));
        return files == null ? 0 : files.length;
    }

    /** Taps that view and tells whether the app handed the system share sheet a file. */
    static boolean sharesSomething(Device device, String id) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            MePath.tap(device, id);
            MePath.until(device, () -> printed.toString().contains("act=android.intent.action.CHOOSER"));
        } finally {
            System.setOut(out);
        }
        return printed.toString().contains("act=android.intent.action.CHOOSER");
    }
}
