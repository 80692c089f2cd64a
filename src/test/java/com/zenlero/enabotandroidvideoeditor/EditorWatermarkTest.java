package com.zenlero.enabotandroidvideoeditor;

import static com.zenlero.enabotandroidvideoeditor.EditorTest.editOneClip;
import static com.zenlero.enabotandroidvideoeditor.EditorTest.openChooser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.velrovo.ebocode.acty.main.me.MePath;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.view.WatermarkView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

import phone.Device;

/**
 * The editor's text watermark, drawn as the phone draws it. Its own class: the native graphics mode is a second
 * Robolectric sandbox, and a second sandbox in one test JVM at times aborts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorWatermarkTest {
    @BeforeClass
    public static void startCloud() throws Exception {
        EditorTest.startCloud();
    }

    /**
     * As the phone draws it: Done with no text adds no watermark; typed text is drawn from the hidden label into a
     * picture in the editor's Text folder and shown; the watermark's edit corner retypes it in place.
     */
    @Test
    public void aTypedWatermarkIsDrawnSavedShownAndRetypedInPlace() throws IOException {
        Device device = openChooser("text@example.com", 6000L);
        EditActivity edit = editOneClip(device);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        assertTrue(MePath.tap(device, "edit_main_menu_text"));
        assertTrue(MePath.tap(device, "edit_text_done"));
        assertTrue(MePath.tap(device, "edit_main_menu_text"));
        assertTrue(device.type("edit_text_content", "Hello Ebo"));
        assertTrue(MePath.tap(device, "edit_text_done"));
        File folder = new File(app.util2.JsonFieldUtils.textImageDir);
        MePath.until(device, () -> edit.watermarkViews.size() == 1);
        assertEquals(1, folder.list().length);
        WatermarkView mark = (WatermarkView) edit.watermarkViews.get(0);
        assertTrue(mark.isAttachedToWindow() && mark.getVisibility() == View.VISIBLE);
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        // the whole text is in the picture
        assertTrue(picture.getWidth() > edit.watermarkButton.getPaint().measureText("Hello Ebo"));
        // a finger's tap on the edit corner (top right) opens the text again
        long now = android.os.SystemClock.uptimeMillis();
        mark.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, mark.getWidth() - 2, 2, 0));
        mark.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, mark.getWidth() - 2, 2, 0));
        device.settle();
        assertTrue(device.type("edit_text_content", "Good night"));
        assertTrue(MePath.tap(device, "edit_text_done"));
        MePath.until(device, () -> "Good night".equals(mark.getText()));
        assertEquals(1, edit.watermarkViews.size());
        assertEquals("Good night", mark.getText());
        assertEquals(2, folder.list().length);
    }
}
