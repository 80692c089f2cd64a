package com.velrovo.ebocode.acty.settings;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import android.widget.VideoView;

import com.velrovo.ebocode.acty.personal.VideoPlayDouYin;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloud.CloudServer;
import cloud.CloudState;
import ebo.app.DeviceModels;
import phone.Device;
import phone.Player;
import phone.Surfaces;

/** The robot page's tutorial item: the videos of the robot's model, one played full screen for as long as its MP4 lasts. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    @Config(shadows = {Surfaces.Video.class, Player.class})
    public void tutorialVideosOfTheModelAreListedAndOnePlays() throws Exception {
        CloudState.User user = cloud.state().addUser("video@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(user.id, "UIDVIDEO00000001", "Desk Ebo", "EBO Air");
        cloud.state().addVideo("EBO Air", "Meet your EBO Air", CloudState.placeholderVideo(95_000));
        cloud.state().addVideo("EBO SE", "Meet your EBO SE", CloudState.placeholderVideo(60_000));
        Device device = openMeTab("video@example.com", "secret12");
        tap(device, "btnHome");
        String tutorial = device.app().getString(R.string.txt_tutorial) + "-" + DeviceModels.getDeviceLabel(10);
        until(device, () -> device.find(tutorial, 0) != null);
        // the card's loading cover takes the touch until the robot is connected: a finger taps once it is gone
        until(device, () -> device.find("onlineView", 0) != null);
        tap(device, tutorial);
        assertEquals(VideoListAct.class, device.top().getClass());
        until(device, () -> device.find("Meet your EBO Air", 0) != null);
        assertNull(device.find("Meet your EBO SE", 0));
        tap(device, "Meet your EBO Air");
        assertEquals(VideoPlayDouYin.class, device.top().getClass());
        until(device, () -> device.visibleViews().stream().anyMatch(v -> v instanceof VideoView));
        // the player on screen gets its surface, prepares the model's video and plays it
        Surfaces.give(device.visibleViews());
        until(device, () -> device.find("loadingImg", 0) == null);
        assertEquals("01:35", ((TextView) device.find("endTime", 0)).getText().toString());
        device.pass(1500);
        assertNotEquals("00:00", ((TextView) device.find("startTime", 0)).getText().toString());
    }
}
