/*
 * Background task that renders the watermark text button from its drawing cache into an image
 * file, then hands the file path with the text and placement values to WatermarkInsertTask on the
 * UI thread. SearchClickListener starts it on a new thread after the text popup closes. Nothing
 * happens when the cache is null or recycled, or when external storage isn't mounted; a write
 * failure is logged and also stops the hand-off.
 */
package app.editor.ui;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import app.util2.JsonFieldUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ScreenshotSaveTask implements Runnable {

    public final EditActivity activity;
    public final boolean saveFlag;
    public final int position;
    public final String text;

    public ScreenshotSaveTask(EditActivity activity, boolean savePosition, int textPosition, String text) {
        super();
        this.activity = activity;
        this.saveFlag = savePosition;
        this.position = textPosition;
        this.text = text;
    }

    @Override
    public final void run() {
        activity.watermarkButton.setDrawingCacheEnabled(true);
        Bitmap screenshot = activity.watermarkButton.getDrawingCache();
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // share a path.
        String screenshotPath = JsonFieldUtils.textImageDir + System.currentTimeMillis() + ".jpeg";
        if (screenshot != null && !screenshot.isRecycled()) {
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals("mounted")) {
                File file;
                try {
                    file = new File(screenshotPath);
                    // Missing parent folders are created first; an existing file is overwritten by
                    // the stream below.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so the quality value 100 is ignored.
                        screenshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                    } finally {
                        stream.close();
                    }
                } catch (IOException e) {
                    Log.e("tag", "saveBitmap: " + e.getMessage());
                    return;
                }
                // The view's drawing cache is released before the callback, so WatermarkInsertTask
                // must read the file rather than this bitmap.
                if (!screenshot.isRecycled()) {
                    activity.watermarkButton.setDrawingCacheEnabled(false);
                }
                Log.w("tag", "saveBitmap success: " + file.getAbsolutePath());
                // The UI thread receives only the path and the values carried over from
                // SearchClickListener.
                activity.runOnUiThread(new WatermarkInsertTask(activity, screenshotPath, saveFlag, position, text));
            } else {
                Log.e("tag", "saveBitmap failure : sdcard not mounted");
            }
        }
    }
}
