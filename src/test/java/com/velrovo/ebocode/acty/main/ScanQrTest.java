/*
 * Checks the scanner behind the main screen's scan entry with two sources. One is gallery photos,
 * returned through a picker result the test sets; the other is camera frames pushed through the
 * shadowed camera. The owner's share code comes from the app itself: shareCode logs the owner in,
 * opens the robot's code on the me tab and returns its bitmap, which a test writes to a file or
 * shows to the camera. Results are read from toasts, from the scanner staying open, and from the
 * invites the cloud server records for the guest.
 */
package com.velrovo.ebocode.acty.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.velrovo.ebocode.acty.main.home.RobotCardTest;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.device.DeviceSettingsHelper;
import com.velrovo.ebocode.qr.ScanQrAct;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Camera;
import phone.Device;

/**
 * The main screen's scan entry: the scanner asks for the camera and decodes its frames (the phone's
 * camera stand-in) or a photo from the gallery; the code's text goes to the server as a share request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Camera.class, Camera.OpenCamera.class})
public class ScanQrTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void aPhotoWithoutACodeAndTheUsersOwnShareCodeAreRefused() throws Exception {
        CloudState.User owner = cloud.state().addUser("scanself@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOQR-000002-AAAAA", "Den EBO", "EBO SE");
        File ownCode = File.createTempFile("own", ".png");
        // The owner's own code is written to a PNG file so it can be picked from the gallery.
        try (FileOutputStream out = new FileOutputStream(ownCode)) {
            shareCode(owner.email, robot).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Device device = RobotCardTest.login(owner.email);
        MePath.tap(device, "addDeviceIv");
        MePath.tap(device, "scanCodeView");
        Activity scanner = device.top();
        assertTrue(scanner instanceof ScanQrAct);
        // The scanner must already hold the camera permission when it opens.
        assertEquals(PackageManager.PERMISSION_GRANTED, scanner.checkSelfPermission(Manifest.permission.CAMERA));
        // A photo in which the scanner finds no code, so the invalid-code toast follows.
        pick(device, MePath.photo(device));
        MePath.until(device, () -> ShadowToast.showedToast("Invalid QR code"));
        assertTrue(ShadowToast.showedToast("Invalid QR code"));
        pick(device, ownCode);
        MePath.until(device, () -> ShadowToast.showedToast("You cannot invite yourself"));
        assertTrue(ShadowToast.showedToast("You cannot invite yourself"));
        assertSame("the scanner stays open for another code", scanner, device.top());
    }

    @Test
    public void aShareCodeBeforeTheCameraBecomesARequest() throws Exception {
        CloudState.User owner = cloud.state().addUser("camhost@example.com", null, null, "secret12", "US");
        CloudState.User guest = cloud.state().addUser("camguest@example.com", null, null, "secret12", "US");
        CloudState.Robot robot = cloud.state().addRobot(owner.id, "EBOQR-000003-AAAAA", "Hall EBO", "EBO SE");
        Bitmap code = shareCode(owner.email, robot);
        Device device = RobotCardTest.login(guest.email);
        Camera.install(device.app());
        MePath.tap(device, "addDeviceIv");
        MePath.tap(device, "scanCodeView");
        ScanQrAct scanner = (ScanQrAct) device.top();
        // Gives the scanner's texture view a preview; frames are sent only after the scanner's
        // capture session exists.
        Camera.preview(scanner.findViewById(R.id.textureView));
        MePath.until(device, () -> scanner.captureSession != null);
        // the camera keeps looking at the code, a frame after another, until the scanner has read it
        for (int i = 0; i < 10 && cloud.state().invites.values().stream().noneMatch(inv -> inv.memberId == guest.id); i++) {
            assertTrue(Camera.frame(code));
            device.pass(500);
        }
        MePath.until(device, () -> cloud.state().invites.values().stream().anyMatch(i -> i.memberId == guest.id));
        // The guest's invite must be for the owner's robot, the one whose code was shown.
        CloudState.Invite request = cloud.state().invites.values().stream().filter(i -> i.memberId == guest.id).findFirst().get();
        assertEquals(robot.id, request.robotId);
        // The confirmation appears after the request, so the test waits for its button.
        MePath.until(device, () -> device.find("gotItBt", 0) != null);
        assertNotNull("the app tells the user the request was sent", device.find("gotItBt", 0));
    }

    /** The owner's home card shows the robot; the owner opens its share code on the me tab; returns its picture. */
    private static Bitmap shareCode(String email, CloudState.Robot robot) {
        Device device = MePath.login(email, "secret12");
        // Waits until the app's device info names this robot, so its name can be tapped in the
        // authorization list.
        MePath.until(device, () -> DeviceSettingsHelper.deviceInfoLiveData.getValue() != null
                && DeviceSettingsHelper.deviceInfoLiveData.getValue().info.robotId == robot.id);
        MePath.tap(device, "btn_me");
        MePath.tap(device, "authorizationLayout");
        MePath.tap(device, robot.name);
        MePath.tap(device, "codeGroup");
        ImageView code = device.top().findViewById(R.id.codeImageView);
        MePath.until(device, () -> code.getDrawable() != null);
        // The drawable is a BitmapDrawable. Its bitmap is what the tests write to a file or show
        // to the camera.
        return ((BitmapDrawable) code.getDrawable()).getBitmap();
    }

    /** The user taps the gallery button and picks the photo in the phone's picker (another app's screen). */
    private static void pick(Device device, File photo) {
        MePath.tap(device, "selectPhotos");
        // The picker is whatever screen the gallery button opened. The test plays its part by
        // setting an OK result with the file's URI and finishing it.
        Activity picker = device.top();
        picker.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        picker.finish();
        // settle lets the scanner receive the result and decode the photo before the test checks
        // for a toast.
        device.settle();
    }
}
