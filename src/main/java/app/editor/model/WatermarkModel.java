package app.editor.model;

import android.graphics.Bitmap;

/**
 * A text watermark handed to the export: the rendered text bitmap (already scaled to the output
 * size), its place on the preview (x, y of the view, its height, the preview's width and height)
 * and the time range (ms) it is shown in.
 */
public class WatermarkModel {
    public Bitmap bitmap;
    public float x;
    public float y;
    public int height;
    public int displayWidth;
    public int screenHeight;
    public long startTime;
    public long endTime;
}
