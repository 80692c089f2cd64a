package com.velrovo.ebocode.acty.settings;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.VideoView;

import com.velrovo.ebocode.acty.personal.VideoPlayDouYin;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import ebo.app.DeviceModels;
import phone.Device;

/** The robot page's tutorial item: the videos of the robot's model, one played full screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void tutorialVideosOfTheModelAreListedAndOnePlays() {
        CloudState.User user = cloud.state().addUser("video@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(user.id, "UIDVIDEO00000001", "Desk Ebo", "EBO Air");
        String url = cloud.state().addVideo("EBO Air", "Meet your EBO Air", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}).get("video_url").getAsString();
        cloud.state().addVideo("EBO SE", "Meet your EBO SE", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Device device = openMeTab("video@example.com", "secret12");
        tap(device, "btnHome");
        String tutorial = device.app().getString(R.string.txt_tutorial) + "-" + DeviceModels.getDeviceLabel(10);
        until(device, () -> device.find(tutorial, 0) != null);
        tap(device, tutorial);
        assertEquals(VideoListAct.class, device.top().getClass());
        until(device, () -> device.find("Meet your EBO Air", 0) != null);
        assertNull(device.find("Meet your EBO SE", 0));
        tap(device, "Meet your EBO Air");
        assertEquals(VideoPlayDouYin.class, device.top().getClass());
        until(device, () -> device.visibleViews().stream().anyMatch(v -> v instanceof VideoView));
        View player = device.visibleViews().stream().filter(v -> v instanceof VideoView).findFirst().get();
        assertEquals(url, shadowOf((VideoView) player).getVideoPath());
    }
}
