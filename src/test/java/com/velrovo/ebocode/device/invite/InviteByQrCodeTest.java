package com.velrovo.ebocode.device.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import adapter.MultiTypeAdapter;

import cloud.CloudServer;
import cloud.CloudState;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.velrovo.ebocode.qr.ScanQrAct;

import phone.Device;

/** The owner shows a share QR code; another user picks a screenshot of it in the scanner; the owner, pushed the request, accepts it; the answer is pushed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteByQrCodeTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** The user's own phone: the app starts with no stored login, and this user logs in. */
    static Device user(String email) {
        return MePath.login(email, "secret12");
    }

    static Device members(String email) {
        Device device = user(email);
        InviteByUserTest.tap(device, "btn_me");
        InviteByUserTest.tap(device, "authorizationLayout");
        InviteByUserTest.tap(device, "Porch EBO");
        return device;
    }

    @Test
    public void scannedShareCodeBecomesARequestTheOwnerAccepts() throws Exception {
        CloudState.User owner = cloud.state().addUser("host@example.com", null, null, "secret12", "US");
        CloudState.User guest = cloud.state().addUser("scanner@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOQR-000001-AAAAA", "Porch EBO", "EBO SE");
        Device device = members("host@example.com");
        InviteByUserTest.tap(device, "codeGroup");
        assertEquals(InviteShowQrCodeAct.class, device.top().getClass());
        ImageView code = device.top().findViewById(com.zenlero.ebo.intl.R.id.codeImageView);
        MePath.until(device, () -> code.getDrawable() != null);
        // the owner sends a screenshot of the share screen; the other user keeps it in the gallery
        File photo = device.screenshot(File.createTempFile("share", ".png"));

        device = user("scanner@example.com");
        InviteByUserTest.tap(device, "addDeviceIv");
        InviteByUserTest.tap(device, "scanCodeView");
        assertEquals(ScanQrAct.class, device.top().getClass());
        InviteByUserTest.tap(device, "selectPhotos");
        // the phone's picker (another app's screen) returns the photo
        Activity picker = device.top();
        picker.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        picker.finish();
        device.settle();
        Device d = device;
        MePath.until(d, () -> cloud.state().invites.values().stream().anyMatch(i -> i.memberId == guest.id));
        CloudState.Invite request = cloud.state().invites.values().stream().filter(i -> i.memberId == guest.id).findFirst().get();
        assertEquals(1, request.status);
        assertEquals(robot.id, request.robotId);
        MePath.until(d, () -> d.dialog() != null);
        InviteByUserTest.tap(device, "gotItBt");

        // the request is pushed to the owner's phone once they log in on it; the answer to the other user's
        device = user("host@example.com");
        assertEquals(guest.nickname + " asks for access to the robot", InviteByUserTest.pushed(device));
        device.back();
        InviteByUserTest.tap(device, "btn_me");
        InviteByUserTest.tap(device, "authorizationLayout");
        InviteByUserTest.tap(device, "Porch EBO");
        InviteByUserTest.tap(device, guest.nickname);
        InviteByUserTest.tap(device, "inviteBt");
        assertEquals(2, request.status);
        assertTrue(robot.sharedWith.containsKey(guest.id));
        device = user("scanner@example.com");
        assertEquals(owner.nickname + " approved your request for Porch EBO", InviteByUserTest.pushed(device));
        InviteByUserTest.tap(device, "gotItBt");
        Device g = device;
        MePath.until(g, () -> g.find("eboTypeTv", 0) != null);
        assertTrue("the robot's card", g.find("eboTypeTv", 0) != null);
    }

    @Test
    public void aTimedShareKeepsTheMinuteTheWheelShowsAfterTheHourChanges() throws Exception {
        CloudState.User owner = cloud.state().addUser("timed@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(owner.id, "EBOQR-000002-AAAAA", "Porch EBO", "EBO SE");
        Device device = members("timed@example.com");
        InviteByUserTest.tap(device, "codeGroup");
        InviteByUserTest.tap(device, "moreView");
        // a timed share: the wheels open at 0 h and "5min"
        InviteByUserTest.tap(device, "switchCompat");
        SecurityWheelView hours = (SecurityWheelView) device.find("durationWheelView", 0);
        SecurityWheelView minutes = (SecurityWheelView) device.find("durationWheelView2", 0);
        // the finger moves the hour wheel up one item, to 1 h; the minute wheel, now 0-59, shows "4min" at the same place
        assertTrue(device.drag("durationWheelView", 0, -hours.itemHeight(), 1000));
        MePath.until(device, () -> hours.getCurrentItem() == 1 && minutes.getAdapter().getCount() == 60);
        assertEquals("4min", ((MultiTypeAdapter) minutes.getAdapter()).getString(minutes.getCurrentItem()));
        InviteByUserTest.tap(device, "saveIv");
        // 1 h 4 min, as the wheels show (3840 s sent for the code)
        assertEquals("01:04:00", ((android.widget.TextView) device.find("level3SelectedIv", 0)).getText().toString());
    }
}
