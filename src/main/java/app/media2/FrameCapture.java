/*
 * Grabs a video frame as a 100-pixel-wide JPEG thumbnail and hands the frame's time and file path
 * to a handler. saveFrame is static and works with any MediaMetadataRetriever the caller opened.
 * postFrame needs the handler given to the constructor, so an instance is only needed to deliver
 * results.
 */
package app.media2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.editor.ui.ActivityHandler;
import app.editor.model.FrameInfo;
import app.task.CoroutineUtils;

public final class FrameCapture {
    // Despite its name, true stops the extraction (FrameExtractor.cancel, ActivityHandler).
    public volatile boolean running;
    public final Handler handler;


    public FrameCapture(ActivityHandler handler) {
        this.handler=handler;
    }

    public static String saveFrame(MediaMetadataRetriever retriever, long time, String path) {
        // The time arrives in milliseconds, but getFrameAtTime takes microseconds, so 1500 becomes
        // 1500000. OPTION_CLOSEST_SYNC returns the nearest key frame, not the exact one.
        long timeUs = time * 1000;
        Bitmap bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (bitmap != null) {
            int picWidth = bitmap.getWidth();  //取得bitmap位图的宽
            int picHeight = bitmap.getHeight();  //取得bitmap位图的高
            // This factor makes the width 100, and using it on both axes keeps the aspect ratio: a
            // 1920x1080 frame gives about 0.0521 and a thumbnail of roughly 100x56.
            float scaleWidth = (100 * 1.0f) / picWidth;//计算缩放率，新尺寸除原始尺寸
            Matrix matrix = new Matrix();
            //缩放图片动作,指定伸缩的比例
            matrix.postScale(scaleWidth, scaleWidth);
            //缩放后的位图
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, picWidth, picHeight, matrix, true);

            //释放资源
            if (!bitmap.isRecycled()) {
                // The full-size frame is not needed once scaled, so its pixel memory is freed at
                // once rather than left for the garbage collector.
                bitmap.recycle();
            }
            // The wall-clock prefix keeps file names distinct when the same frame time is captured
            // more than once.
            String recordTime = System.currentTimeMillis() + "_" + time + ".jpeg";
            boolean debug = CoroutineUtils.DEBUG;
            String path2;
            if (scaledBitmap == null) {
                path2 = "";
            } else {
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File file = new File(dir, recordTime);
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    stream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                path2 = file.getAbsolutePath();
            }

            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }

            // The result is null when no frame was decoded, empty when scaling gave no bitmap, and
            // otherwise the JPEG's absolute path.
            return path2;
        }
        return null;
    }

    public final void postFrame( long time,  String path) {
        FrameInfo info = new FrameInfo();
        info.setPath(path);
        info.setTime(time);
        // Message code 0 carries a FrameInfo, and sendMessage delivers it on the thread of the
        // handler's looper.
        Message msg = this.handler.obtainMessage(0);
        msg.obj = info;
        this.handler.sendMessage(msg);
    }
}
