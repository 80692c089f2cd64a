package com.velrovo.ebocode.device.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tutk.IOTC.P2PStandIn;

import java.io.File;

import com.velrovo.ebocode.acty.main.me.MePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import videodecode.DecoderManager;
import robot.Robots;
import robot.SimulatedRobot;

/** The live screen of a connected robot, opened from its home card. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLiveTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** Logs in, waits on the home tab for the robot to connect, taps the card's live view. */
    static Device openLive(String email, String uid) {
        CloudState.User user = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user.id, uid, "Live Ebo", "EBO Air");
        Robots.installFor(cloud);
        Device device = MePath.openMeTab(email, "secret12");
        MePath.tap(device, "btnHome");
        for (int i = 0; i < 200 && device.find("onlineView", 0) == null; i++) {
            device.pass(500);
        }
        MePath.tap(device, "myTextureView");
        MePath.until(device, () -> device.top() instanceof DeviceLiveActivity);
        return device;
    }

    @Test
    public void liveVideoReachesTheViewAndEndsWhenTheRobotDrops() {
        Device device = openLive("live1@example.com", "UIDLIVE000000001");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        MePath.until(device, () -> live.getBinding().videoView.getMVideoWith() == 320f);
        assertEquals(240f, live.getBinding().videoView.getMVideoHeight(), 0f);
        byte[] frame = DecoderManager.cachedBytes;
        MePath.until(device, () -> DecoderManager.cachedBytes != frame);
        assertNotSame("frames keep coming", frame, DecoderManager.cachedBytes);
        P2PStandIn.removeRobot("UIDLIVE000000001");
        MePath.until(device, () -> device.dialog() != null);
        assertNotNull(device.find("The robot is offline", 0));
        assertNotNull(device.find("btnSingle", 0));
    }

    @Test
    public void joystickLaserSkillAndTracking() {
        Device device = openLive("live2@example.com", "UIDLIVE000000002");
        SimulatedRobot robot = Robots.get("UIDLIVE000000002");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        robot.docked = true;
        View stick = device.find("joystickTopBottomView", 0);
        stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stick.getWidth() / 2f, 1f, 0));
        device.pass(300);
        stick.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, stick.getWidth() / 2f, 1f, 0));
        MePath.until(device, () -> !robot.docked);
        assertFalse("driving takes the robot off its dock", robot.docked);

        MePath.tap(device, "btnLight");
        MePath.until(device, () -> robot.laserOn);
        assertTrue(robot.laserOn);
        MePath.until(device, () -> live.button1State.isEnabled);
        MePath.tap(device, "btnLight");
        MePath.until(device, () -> !robot.laserOn);
        assertFalse(robot.laserOn);

        ViewGroup skills = (ViewGroup) device.find("skillView", 0);
        skills.getChildAt(skills.getChildCount() - 1).performClick();
        device.pass(1000);
        skills.getChildAt(0).performClick();
        MePath.until(device, () -> robot.liveState == 2);
        assertEquals("on a skill", 2, robot.liveState);

        MePath.tap(device, "btnTrack");
        MePath.until(device, () -> robot.isTracking() && live.getLiveViewModel().getTrackingRects().getValue() != null);
        assertTrue(robot.isTracking());
        assertEquals(Boolean.TRUE, live.getLiveViewModel().getTrackingEnabled().getValue());
        MePath.tap(device, "btnTrack");
        MePath.until(device, () -> !robot.isTracking());
        assertFalse(robot.isTracking());
    }

    @Test
    public void photoRecordListenAndTalk() {
        Device device = openLive("live3@example.com", "UIDLIVE000000003");
        SimulatedRobot robot = Robots.get("UIDLIVE000000003");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        int files = robot.files.size();
        MePath.until(device, () -> live.getBinding().videoView.getMVideoWith() > 0);
        MePath.tap(device, "btnShots");
        File shots = new File(live.getExternalCacheDir(), "EBO/Snapshot/UIDLIVE000000003");
        MePath.until(device, () -> shots.list() != null && shots.list().length == 1);
        assertEquals(1, shots.list().length);
        MePath.until(device, () -> robot.files.size() == files + 1);
        System.out.println("FILES " + robot.files.keySet() + " " + device.describe());

        MePath.tap(device, "btnRecord");
        device.pass(2000);
        System.out.println("REC " + robot.files.keySet() + " " + device.describe());
        MePath.tap(device, "btnRecord");
        device.pass(2000);
        System.out.println("REC2 " + robot.files.keySet() + " " + device.describe());

        MePath.tap(device, "btnSound");
        device.pass(2000);
        System.out.println("SOUND " + live.getLiveViewModel().getStreamingLiveData().getValue());
        System.out.println("PERM " + live.checkSelfPermission("android.permission.RECORD_AUDIO") + " " + org.robolectric.Shadows.shadowOf(live).getLastRequestedPermission());
        System.out.println("TAPPED " + MePath.tap(device, "btnSpeak"));
        System.out.println("PERM " + live.checkSelfPermission("android.permission.RECORD_AUDIO") + " " + org.robolectric.Shadows.shadowOf(live).getLastRequestedPermission() + " " + device.dialog());
        MePath.until(device, () -> robot.talkBytes > 0);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + org.robolectric.shadows.ShadowToast.shownToastCount());
        System.out.println("TALK " + robot.talkBytes + " sel " + live.getBinding().btnSpeak.isSelected() + " en " + live.getBinding().btnSpeak.isEnabled());
    }
}
