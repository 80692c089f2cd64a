package com.velrovo.ebocode.device.live;

import static com.velrovo.ebocode.device.live.DeviceLiveTest.openLive;
import static com.velrovo.ebocode.device.live.DeviceLiveTest.passGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velrovo.ebocode.acty.main.me.MePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import phone.Device;
import phone.Surfaces;

/**
 * The live screen's picture as the phone draws it. Its own class: the native graphics mode is a second Robolectric
 * sandbox, and a second sandbox in one test JVM at times aborts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = Surfaces.Screen.class)
public class DeviceLivePictureTest {
    @BeforeClass
    public static void startCloud() throws Exception {
        DeviceLiveTest.startCloud();
    }

    /** The phone's compositor gives the video view its surface: the decoded picture shows in a screenshot. */
    @Test
    public void livePictureShowsOnTheScreen() throws java.io.IOException {
        Device device = openLive("live7@example.com", "UIDLIVE000000007");
        passGuide(device);
        View video = device.find("videoView", 0);
        Surfaces.give(device.visibleViews());
        int frame = decoderPixel();
        int[] at = new int[2];
        video.getLocationInWindow(at);
        File file = new File(device.app().getCacheDir(), "shot.png");
        java.util.function.IntSupplier centre = () -> {
            try {
                return BitmapFactory.decodeFile(device.screenshot(file).getPath()).getPixel(at[0] + video.getWidth() / 2, at[1] + video.getHeight() / 2);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        };
        MePath.until(device, () -> centre.getAsInt() == frame);
        assertEquals(frame, centre.getAsInt());
    }

    /** The photo taken on the live screen holds the video frame the view shows. */
    @Test
    public void livePhotoHoldsTheVideoFrame() {
        Device device = openLive("live9@example.com", "UIDLIVE000000009");
        DeviceLiveActivity live = (DeviceLiveActivity) device.top();
        passGuide(device);
        Surfaces.give(device.visibleViews());
        int frame = decoderPixel();
        MePath.until(device, () -> live.getBinding().videoView.getMVideoWith() > 0
                && live.getBinding().videoView.getBitmap(1, 1).getPixel(0, 0) == frame);
        MePath.tap(device, "btnShots");
        File shots = new File(live.getExternalCacheDir(), "EBO/Snapshot/UIDLIVE000000009");
        MePath.until(device, () -> shots.listFiles() != null && shots.listFiles().length == 1 && shots.listFiles()[0].length() > 0);
        Bitmap photo = BitmapFactory.decodeFile(shots.listFiles()[0].getPath());
        int pixel = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(pixel), Math.abs((pixel >> shift & 0xff) - (frame >> shift & 0xff)) <= 8);
        }
    }

    /** The decoder stand-in's picture as the screen shows it: every byte 0x10 in RGB565. */
    static int decoderPixel() {
        Bitmap decoded = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        decoded.copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(new byte[]{0x10, 0x10}));
        return decoded.getPixel(0, 0);
    }
}
