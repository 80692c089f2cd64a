/*
 * Builds timestamped names and paths for snapshots, recordings and shared media, writes bitmaps to
 * files and hands files to SaveToGalleryTask for copying into the gallery. The single shared
 * instance carries a context and a handler. Both must be set before saveFileToGallery or
 * postSaveToGallery runs, because the task is posted through the handler and reads the context.
 */
package ebo.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import com.alibaba.sdk.android.common.utils.IOUtils;
import com.velrovo.ebocode.base.EboBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public final class EboMediaManager {
   public static final EboMediaManager instance = new EboMediaManager();
   public static final String recordDirectory;
   public static final String snapshotDirectory;
   public Context context;
   public Handler handler;

   static {
      // These are relative paths under the public Movies and Pictures folders, which
      // SaveToGalleryTask passes as the MediaStore relative_path.
      recordDirectory = Environment.DIRECTORY_MOVIES + "/EBO/Record/";
      snapshotDirectory = Environment.DIRECTORY_PICTURES + "/EBO/Snapshot/";
   }

   // Type 3 is a fixed snapshot name, type 1 a timestamped video, anything else a timestamped image
   public static String createFileName(int type) {
      if (type == 3) {
         return "snapshot.png";
      } else {
         // Each field below is zero-padded to two digits, giving yyyyMMdd_HHmmss; for example,
         // 9:05:07 gives the time part "090507". Calendar.MONTH counts from zero, hence the +1.
         // Two calls within the same second produce the same name.
         Calendar calendar = Calendar.getInstance();
         int year = calendar.get(Calendar.YEAR);
         int month = calendar.get(Calendar.MONTH) + 1;
         int day = calendar.get(Calendar.DAY_OF_MONTH);
         int hour = calendar.get(Calendar.HOUR_OF_DAY);
         int minute = calendar.get(Calendar.MINUTE);
         int second = calendar.get(Calendar.SECOND);
         StringBuffer buffer = new StringBuffer();
         buffer.append(year);
         if (month < 10) {
            buffer.append('0');
         }

         buffer.append(month);
         if (day < 10) {
            buffer.append('0');
         }

         buffer.append(day);
         buffer.append('_');
         if (hour < 10) {
            buffer.append('0');
         }

         buffer.append(hour);
         if (minute < 10) {
            buffer.append('0');
         }

         buffer.append(minute);
         if (second < 10) {
            buffer.append('0');
         }

         buffer.append(second);
         if (type == 1) {
            buffer.append(".mp4");
         } else {
            buffer.append(".png");
         }

         return buffer.toString();
      }
   }

   /**
    * Uses the same stamp plus "_" and the millisecond field, which is not padded, so 7 ms gives
    * "_7.mp4"; names collide only within the same millisecond.
    */
   public static String getTimestampedShareVideoPath(Context context) {
      StringBuilder path = new StringBuilder().append(context.getExternalCacheDir()).append("/EBO/Share/");
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      int minute = calendar.get(Calendar.MINUTE);
      int second = calendar.get(Calendar.SECOND);
      int millis = calendar.get(Calendar.MILLISECOND);
      StringBuilder name = new StringBuilder();
      name.append(year);
      if (month < 10) {
         name.append('0');
      }

      name.append(month);
      if (day < 10) {
         name.append('0');
      }

      name.append(day);
      name.append('_');
      if (hour < 10) {
         name.append('0');
      }

      name.append(hour);
      if (minute < 10) {
         name.append('0');
      }

      name.append(minute);
      if (second < 10) {
         name.append('0');
      }

      return path.append(name.append(second).append("_").append(millis).append(".mp4").toString()).toString();
   }

   /**
    * Type 1 makes this a timestamped ".mp4" under the external cache EBO/Share folder.
    */
   public static String getShareVideoPath(Context context) {
      StringBuilder path = new StringBuilder();
      path.append(context.getExternalCacheDir());
      path.append("/EBO/Share/");
      path.append(createFileName(1));
      return path.toString();
   }

   /**
    * Always writes JPEG at quality 100, even when the path ends in .png. Exceptions are printed
    * and swallowed, so the caller cannot tell whether the write succeeded.
    */
   public static void saveBitmap(String path, Bitmap bitmap) {
      FileOutputStream stream = null;

      try {
         stream = new FileOutputStream(path);
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         IOUtils.safeClose(stream);
      }
   }

   /**
    * A missing file is ignored silently. isImage is false, so on API 29+ the file goes to the
    * video collection under recordDirectory.
    */
   public final void saveFileToGallery(String path) {
      File file = new File(path);
      if (file.exists()) {
         this.postSaveToGallery(file, false);
      }
   }

   /**
    * Type 2 gives a timestamped ".png" name.
    */
   public static String getShareImagePath(EboBaseActivity activity) {
      return activity.getExternalCacheDir() + "/EBO/Share/" + createFileName(2);
   }

   /**
    * The copy runs on the handler's thread, not on the caller's.
    */
   public final void postSaveToGallery(File file, boolean isImage) {
      this.handler.post(new SaveToGalleryTask(this, file, isImage));
   }
}
