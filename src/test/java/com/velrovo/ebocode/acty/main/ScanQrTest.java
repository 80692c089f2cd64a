package com.velrovo.ebocode.acty.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.velrovo.ebocode.qr.ScanQrAct;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/**
 * The main screen's scan entry: the scanner asks for the camera (which gives no frames here) and
 * decodes a photo from the gallery; the code's text goes to the server as a share request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void aPhotoWithoutACodeAndTheUsersOwnShareCodeAreRefused() throws Exception {
        CloudState.User owner = cloud.state().addUser("scanself@example.com", null, null, "secret12", "US");
        cloud.state().addRobot(owner.id, "EBOQR-000002-AAAAA", "Den EBO", "EBO SE");
        Device device = MePath.openMeTab(owner.email, "secret12");
        MePath.tap(device, "authorizationLayout");
        MePath.tap(device, "Den EBO");
        MePath.tap(device, "codeGroup");
        ImageView code = device.top().findViewById(R.id.codeImageView);
        MePath.until(device, () -> code.getDrawable() != null);
        File ownCode = File.createTempFile("own", ".png");
        try (FileOutputStream out = new FileOutputStream(ownCode)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the app is started anew and lands on the home tab
        util.DelayUtils.putValue(device.app(), "IsLogin", false);
        device = RobotCardTest.login(owner.email);
        MePath.tap(device, "addDeviceIv");
        MePath.tap(device, "scanCodeView");
        Activity scanner = device.top();
        assertTrue(scanner instanceof ScanQrAct);
        assertEquals(PackageManager.PERMISSION_GRANTED, scanner.checkSelfPermission(Manifest.permission.CAMERA));
        pick(device, MePath.photo(device));
        MePath.until(device, () -> ShadowToast.showedToast("Qr code invalid"));
        assertTrue(ShadowToast.showedToast("Qr code invalid"));
        pick(device, ownCode);
        MePath.until(device, () -> ShadowToast.showedToast("You cannot invite yourself"));
        assertTrue(ShadowToast.showedToast("You cannot invite yourself"));
        assertSame("the scanner stays open for another code", scanner, device.top());
    }

    /** The user taps the gallery button and picks the photo. */
    private static void pick(Device device, File photo) {
        MePath.tap(device, "selectPhotos");
        shadowOf(device.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
    }
}
