/*
 * Drives the robot's live screen end to end on a simulated phone, against one cloud server that
 * startCloud starts before the class runs. Each test makes its own user and robot through
 * openLive, which logs in, waits for the home card to show the robot online and opens
 * DeviceLiveActivity. Most tests then clear the first-use guide with passGuide before they touch
 * the screen's buttons. They act on the phone by view id or visible text and check both sides: the
 * activity's binding and view model, and the SimulatedRobot fields that change when the robot gets
 * a command. All tests share the static server, so each one uses its own email and UID in its
 * state.
 */
package com.velrovo.ebocode.device.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.tutk.IOTC.P2PStandIn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import com.velrovo.ebocode.acty.main.me.MePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cloud.CloudServer;
import ebo.app.PushTokenStore;
import cloud.CloudState;
import phone.Device;
import phone.Gallery;
import phone.MediaReader;
import videodecode.DecoderManager;
import robot.Robots;
import robot.SimulatedRobot;

/** The live screen of a connected robot, opened from its home card, on the start command's phone screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DeviceLiveTest {
    /**
     * Assigned by startCloud and read by openLive. DeviceLivePictureTest runs its own startCloud
     * by calling this class's, so its tests reach this field too.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Runs once before the class's tests. openLive dereferences cloud, so calling openLive
        // before this has run throws NullPointerException.
        cloud = CloudServer.startForApp();
    }

    /** Logs in, waits on the home tab for the robot to connect, taps the card's live view. */
    static Device openLive(String email, String uid) {
        // Password "secret12" is the one openMeTab logs in with below; the country is "US".
        CloudState.User user = cloud.state().addUser(email, null, null, "secret12", "US");
        cloud.state().addRobot(user.id, uid, "Live Ebo", "EBO Air");
        // Called after addRobot, so the robot just added is already in the cloud's state when the
        // robots are installed for it.
        Robots.installFor(cloud);
        Device device = MePath.openMeTab(email, "secret12");
        MePath.tap(device, "btnHome");
        // Passes phone time in 500 ms steps until the card shows onlineView, for at most 200 steps
        // (100 s). If the robot never connects, the loop ends without an error and the tap below
        // runs anyway.
        for (int i = 0; i < 200 && device.find("onlineView", 0) == null; i++) {
            device.pass(500);
        }
        // The wait that follows makes sure DeviceLiveActivity is on top, so callers can cast
        // device.top() to it.
        MePath.tap(device, "myTextureView");
        MePath.until(device, () -> device.top() instanceof DeviceLiveActivity);
        return device;
    }

    /** The first-use guide lies over the live screen's buttons: a person reads its three pages and leaves its settings. */
    static void passGuide(Device device) {
        // The guide appears some time after the live screen opens, so it is waited for rather than
        // looked up at once.
        MePath.until(device, () -> device.find("guideLayout", 0) != null);
        for (int i = 0; i < 3; i++) {
            MePath.tap(device, "guideLayout");
        }
        MePath.tap(device, "guide_btnSeting");
        // Back closes the control settings that the guide's settings button opened, leaving the
        // live screen on top. guideThenControlSettingsVideoQualityAndPhotoType shows that button
        // leads to preventSwitchCompat.
        device.back();
    }

    /**
     * Checks three things: decoded video reaches the view at 320 by 240, new frames keep arriving,
     * and dropping the robot brings up the offline dialog. It never calls passGuide, because it
     * taps none of the live buttons.
     */
    @Test
    public void liveVideoReachesTheViewAndEndsWhenTheRobotDrops() {
        Device device = openLive("live1@example.com", "UIDLIVE000000001");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        // The exact float comparison holds because the width is a whole number, 320f.
        MePath.until(device, () -> live.getBinding().videoView.getMVideoWith() == 320f);
        assertEquals(240f, live.getBinding().videoView.getMVideoHeight(), 0f);
        // Keeps a reference to the current cached frame. The next wait compares by identity, so it
        // ends as soon as the decoder stores a new array, even one holding equal bytes.
        byte[] frame = DecoderManager.cachedBytes;
        MePath.until(device, () -> DecoderManager.cachedBytes != frame);
        assertNotSame("frames keep coming", frame, DecoderManager.cachedBytes);
        // Removes the robot by UID from the P2P layer. The dialog that follows must carry the
        // offline text and the btnSingle button.
        P2PStandIn.removeRobot("UIDLIVE000000001");
        MePath.until(device, () -> device.dialog() != null);
        assertNotNull(device.find("The robot is offline", 0));
        assertNotNull(device.find("btnSingle", 0));
    }

    /**
     * Runs four steps in order, each waiting for the robot's answer before the next: drive off the
     * dock, laser on and off, one skill, then tracking on and off.
     */
    @Test
    public void joystickLaserSkillAndTracking() {
        Device device = openLive("live2@example.com", "UIDLIVE000000002");
        passGuide(device);
        SimulatedRobot robot = Robots.get("UIDLIVE000000002");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        // The test docks the robot itself, so the drag's effect can be seen as docked turning
        // false.
        robot.docked = true;
        View stick = device.find("joystickTopBottomView", 0);
        // The offset 1 - height / 2 moves up by just under half the stick. For a 200 px stick it
        // is -99. On failure, device.missed() supplies the message.
        boolean reached = device.drag("joystickTopBottomView", 0, 1f - stick.getHeight() / 2f, 300);
        assertTrue(device.missed(), reached);
        MePath.until(device, () -> !robot.docked);
        assertFalse("driving takes the robot off its dock", robot.docked);

        MePath.tap(device, "btnLight");
        MePath.until(device, () -> robot.laserOn);
        assertTrue(robot.laserOn);
        // The second laser tap waits until button1State reports enabled. Otherwise it could land
        // on the button while it is still disabled after the first command.
        MePath.until(device, () -> live.button1State.isEnabled);
        MePath.tap(device, "btnLight");
        MePath.until(device, () -> !robot.laserOn);
        assertFalse(robot.laserOn);

        // The bar is opened and given 1000 ms before the skill inside it is clicked.
        assertTrue(device.click("skillBarIv", 0));
        device.pass(1000);
        assertTrue(device.click("skillHappyCircleIv", 0));
        MePath.until(device, () -> robot.liveState == 2);
        assertEquals("on a skill", 2, robot.liveState);

        MePath.tap(device, "btnTrack");
        // Waits for both the robot's tracking flag and the first tracking rectangles in the view
        // model. Only then are the view model's flag and skillView's disabled state checked.
        MePath.until(device, () -> robot.isTracking() && live.getLiveViewModel().getTrackingRects().getValue() != null);
        assertTrue(robot.isTracking());
        assertEquals(Boolean.TRUE, live.getLiveViewModel().getTrackingEnabled().getValue());
        assertFalse("skills wait while tracking", live.getBinding().skillView.isEnabled());
        MePath.tap(device, "btnTrack");
        MePath.until(device, () -> !robot.isTracking());
        assertFalse(robot.isTracking());
        MePath.until(device, () -> live.getBinding().skillView.isEnabled());
        assertTrue(live.getBinding().skillView.isEnabled());
    }

    /** The skill bar, opened, closed and opened again, shows its skills, and a skill tapped then reaches the robot. */
    @Test
    public void skillBarOpensAgainWithItsSkills() {
        Device device = openLive("live10@example.com", "UIDLIVE000000010");
        passGuide(device);
        SimulatedRobot robot = Robots.get("UIDLIVE000000010");
        // Three clicks, each followed by 1000 ms, open, close and reopen the bar, so it ends open
        // and the reopen is what gets tested.
        for (int i = 0; i < 3; i++) {
            assertTrue(device.click("skillBarIv", 0));
            device.pass(1000);
        }
        View run = device.find("skillRunIv", 0);
        assertNotNull("the skills show again", run);
        // Alpha 1 means the reopened skill icon is fully shown, not left faded by the closing.
        assertEquals(1f, run.getAlpha(), 0f);
        // Checking liveState 0 first makes the later 2 attributable to this click.
        assertEquals("idle before the tap", 0, robot.liveState);
        assertTrue(device.missed(), device.click("skillRunIv", 0));
        MePath.until(device, () -> robot.liveState == 2);
        assertEquals("on a skill", 2, robot.liveState);
    }

    /** The single stick, chosen in the control settings: a drag returns, and the robot says it went forward and stopped. */
    @Test
    public void singleStickDrivesTheRobot() {
        // The guide is passed by hand here instead of with passGuide, because text6 must be tapped
        // inside the control settings before back. Per the method's comment, text6 chooses the
        // single stick.
        Device device = openLive("live8@example.com", "UIDLIVE000000008");
        MePath.until(device, () -> device.find("guideLayout", 0) != null);
        for (int i = 0; i < 3; i++) {
            MePath.tap(device, "guideLayout");
        }
        MePath.tap(device, "guide_btnSeting");
        MePath.tap(device, "text6");
        device.back();
        View stick = device.find("joystickView", 0);
        // The robot's reports are read from System.out. The saved stream is put back in finally,
        // so a failed drag or wait does not leave later tests writing into this buffer.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            // Drags up by half the stick's height, for example -100 for a 200 px stick.
            boolean reached = device.drag("joystickView", 0, -stick.getHeight() / 2f, 300);
            assertTrue(device.missed(), reached);
            MePath.until(device, () -> printed.toString().contains("stops"));
        } finally {
            System.setOut(out);
        }
        // Checked after output is restored. The forward report and the robot's own stop line must
        // both appear.
        assertTrue(printed.toString(), printed.toString().contains(": forward\n"));
        assertTrue(printed.toString().contains("[robot UIDLIVE000000008] stops"));
    }

    @Test
    public void robotStateTextShowsAgainWhenTheIdleRobotRunsASkill() {
        // No guide is passed here. The skills are clicked through performClick on skillView's
        // children, not by tapping on screen.
        Device device = openLive("live6@example.com", "UIDLIVE000000006");
        SimulatedRobot robot = Robots.get("UIDLIVE000000006");
        // The state text must be gone while the robot is idle before the skills are clicked.
        MePath.until(device, () -> device.find("robotStateTv", 0) == null);
        assertNull("idle: no state text", device.find("robotStateTv", 0));
        ViewGroup skills = (ViewGroup) device.find("skillView", 0);
        // The last child is clicked first and the first child a second later. The test requires
        // only that this ends with liveState 2 and the tasking text shown.
        skills.getChildAt(skills.getChildCount() - 1).performClick();
        device.pass(1000);
        skills.getChildAt(0).performClick();
        MePath.until(device, () -> robot.liveState == 2 && device.find("robotStateTv", 0) != null);
        android.widget.TextView state = (android.widget.TextView) device.find("robotStateTv", 0);
        assertNotNull("busy: the state text shows", state);
        assertEquals(device.app().getString(com.zenlero.ebo.intl.R.string.txt_robot_tasking), state.getText().toString());
    }

    /** The photo and the recording are also saved to the phone's gallery, which lists them with their size and length. */
    @Test
    @Config(shadows = MediaReader.class)
    public void photoRecordListenAndTalk() {
        Device device = openLive("live3@example.com", "UIDLIVE000000003");
        passGuide(device);
        // Set up before the first shot, so the photo and the recording can be counted from the
        // MediaStore tables through listed.
        Gallery.install();
        SimulatedRobot robot = Robots.get("UIDLIVE000000003");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        // The robot's file count before any capture. It grows by one per photo and one per
        // recording, so the checks use files + 1 and then files + 2.
        int files = robot.files.size();
        // The shot is taken only once the video has a width, that is, after a frame has been
        // decoded.
        MePath.until(device, () -> live.getBinding().videoView.getMVideoWith() > 0);
        MePath.tap(device, "btnShots");
        File shots = new File(live.getExternalCacheDir(), "EBO/Snapshot/UIDLIVE000000003");
        // Photos land under the external cache at EBO/Snapshot/<UID>, and exactly one is expected.
        MePath.until(device, () -> shots.list() != null && shots.list().length == 1);
        assertEquals(1, shots.list().length);
        MePath.until(device, () -> robot.files.size() == files + 1);
        assertEquals("the robot stores its own photo", files + 1, robot.files.size());
        // The where clause counts only rows whose width is above zero, so a row without a measured
        // size does not count.
        MePath.until(device, () -> listed(device, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "width > 0") == 1);
        assertEquals(1, listed(device, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "width > 0"));

        // The first tap starts a recording and the second, 2000 ms later, stops it. The file then
        // appears under EBO/Record/<UID>.
        MePath.tap(device, "btnRecord");
        device.pass(2000);
        MePath.tap(device, "btnRecord");
        File videos = new File(live.getExternalCacheDir(), "EBO/Record/UIDLIVE000000003");
        MePath.until(device, () -> robot.files.size() == files + 2 && videos.listFiles() != null
                && videos.listFiles().length == 1 && videos.listFiles()[0].length() > 0);
        assertEquals("the robot stores its own recording", files + 2, robot.files.size());
        assertTrue("frames were muxed on the phone", videos.listFiles()[0].length() > 0);
        // As with the photo, only video rows with a positive duration are counted.
        MePath.until(device, () -> listed(device, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "duration > 0") == 1);
        assertEquals(1, listed(device, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "duration > 0"));

        // btnSound turns on listening, which shows as btnSpeaker selected. btnSpeak then sends the
        // phone's audio, which shows up as robot.talkBytes.
        MePath.tap(device, "btnSound");
        MePath.until(device, () -> live.getBinding().btnSpeaker.isSelected());
        assertTrue("listening", live.getBinding().btnSpeaker.isSelected());
        MePath.tap(device, "btnSpeak");
        MePath.until(device, () -> robot.talkBytes > 0 && live.getBinding().btnSpeak.isSelected());
        assertTrue("the robot hears the phone", robot.talkBytes > 0);
        assertTrue(live.getBinding().btnSpeak.isSelected());
    }

    /** How many rows of the phone's gallery table match. */
    static int listed(Device device, Uri table, String where) {
        // Queries with a null projection and no selection arguments. A null cursor counts as 0,
        // and try-with-resources closes the cursor.
        try (Cursor c = device.app().getContentResolver().query(table, null, where, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    @Test
    public void guideThenControlSettingsVideoQualityAndPhotoType() {
        Device device = openLive("live4@example.com", "UIDLIVE000000004");
        SimulatedRobot robot = Robots.get("UIDLIVE000000004");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        // first use: the guide's three pages, then its settings button opens the control settings
        MePath.until(device, () -> device.find("guideLayout", 0) != null);
        for (int i = 0; i < 3; i++) {
            MePath.tap(device, "guideLayout");
        }
        MePath.tap(device, "guide_btnSeting");
        assertNull("the guide is done", device.find("guideLayout", 0));
        // The settings open with the robot's current values: both switches on and speed at level
        // 2. The wait holds until all three show them.
        MePath.until(device, () -> device.find("preventSwitchCompat", 0) != null);
        CompoundButton prevent = (CompoundButton) device.find("preventSwitchCompat", 0);
        CompoundButton fall = (CompoundButton) device.find("fallSwitchCompat", 0);
        SeekBar speed = (SeekBar) device.find("speedSeekBar", 0);
        MePath.until(device, () -> prevent.isChecked() && fall.isChecked() && speed.getProgress() == 2);
        assertEquals("the robot's speed 50 shows as level 2", 2, speed.getProgress());

        // avoidance and fall arrest off, speed to the top, touch feedback (switch2) off, right hand (text5)
        MePath.tap(device, "preventSwitchCompat");
        MePath.tap(device, "fallSwitchCompat");
        // A synthetic press at x = 1, moved to width - 1 at mid height and released, with times 0,
        // 100 and 200 ms, pushes the seek bar to its top. The robot then stores speed 90.
        float y = speed.getHeight() / 2f;
        speed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, y, 0));
        speed.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, speed.getWidth() - 1f, y, 0));
        speed.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, speed.getWidth() - 1f, y, 0));
        MePath.tap(device, "switch2");
        MePath.tap(device, "text5");
        MePath.until(device, () -> robot.paramValue("control-auto_avoidance") == 0f
                && robot.paramValue("control-fallarrest") == 0f && robot.paramValue("control-speed") == 90f);
        assertEquals(0f, robot.paramValue("control-auto_avoidance"), 0f);
        assertEquals(0f, robot.paramValue("control-fallarrest"), 0f);
        assertEquals(90f, robot.paramValue("control-speed"), 0f);
        // The default of true makes a missing key fail the check, so the switch2 tap must have
        // written false.
        assertFalse("touch feedback off", PushTokenStore.kv.getBoolean("touch_feedback", true));
        // Scene 3 is the value the live screen reports for two sticks, right hand, after text5.
        assertEquals("two sticks, right hand", 3, live.getSceneIndex());
        device.back();

        MePath.tap(device, "videoQualityLayout");
        // Waits for lowTv to have a background, the marking of the current choice, before tapping
        // highTv. The robot then reports quality 1 and bitrate 4096.
        MePath.until(device, () -> device.find("lowTv", 0) != null && device.find("lowTv", 0).getBackground() != null);
        MePath.tap(device, "highTv");
        MePath.until(device, () -> robot.quality == 1 && device.dialog() == null);
        assertEquals(4096, robot.bitrate);

        // Choosing night as the photo type sets the robot's video-night_vision parameter to 2.
        MePath.tap(device, "takePhotoTypeImg");
        MePath.tap(device, "nightTv");
        MePath.until(device, () -> robot.paramValue("video-night_vision") == 2f);
        assertEquals(2f, robot.paramValue("video-night_vision"), 0f);
    }

    @Test
    public void talkWithTheMicrophoneRefused() {
        Device device = openLive("live5@example.com", "UIDLIVE000000005");
        passGuide(device);
        SimulatedRobot robot = Robots.get("UIDLIVE000000005");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        // Set after the guide and before the tap, so only the microphone request is refused.
        device.denyPermissions = true;
        MePath.tap(device, "btnSpeak");
        assertNotNull("the app points to the phone's settings", device.find("Permission settings", 0));
        // The 1000 ms pass gives any audio time to arrive, so talkBytes staying 0 means none was
        // sent. btnSpeak stays unselected but enabled.
        device.pass(1000);
        assertEquals("nothing goes to the robot", 0, robot.talkBytes);
        assertFalse(live.getBinding().btnSpeak.isSelected());
        assertTrue(live.getBinding().btnSpeak.isEnabled());
    }
}
