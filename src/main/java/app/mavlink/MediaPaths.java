/*
 * Maps the integer keys 0 to 9 to media folder paths, and turns a thumbnail file name into the
 * matching video file name.
 */
package app.mavlink;

import android.util.SparseArray;

public abstract class MediaPaths {
   /**
    * Raw SparseArray whose values are Strings, so callers must cast on get; a key not listed gives
    * null.
    */
   public static final SparseArray PATHS = new SparseArray();

   static {
      PATHS.put(0, "/DICM");
      PATHS.put(1, "/RECORD");
      PATHS.put(2, "/RECORD/AVI_EDIT");
      PATHS.put(3, "/RECORD/PATROL");
      PATHS.put(4, "/RECORD/FIXEDPOINT");
      PATHS.put(5, "/RECORD/MOTIONDET");
      PATHS.put(6, "/RECORD/TIMING");
      PATHS.put(7, "/RECORD/AIDETECT");
      PATHS.put(8, "/DICM/ELECPET");
      PATHS.put(9, "/RECORD/ELECPET");
   }

   /**
    * Example: ".THUMBNAIL_clip_AVI.jpg" loses ".THUMBNAIL_" to become "clip_AVI.jpg", then
    * "_AVI.jpg" is found at index 4, giving "clip.avi".
    */
   public static String toVideoPath(String thumbnail) {
      thumbnail = thumbnail.replace(".THUMBNAIL_", "");
      String videoPath = thumbnail;
      int index = thumbnail.lastIndexOf("_AVI.jpg");
      // index > 0 rejects both a missing suffix (-1) and a name that is only the suffix; the whole
      // name then gets ".avi" appended, so "a.jpg" becomes "a.jpg.avi".
      if(index > 0) {
         videoPath = thumbnail.substring(0, index);
      }

      return videoPath + ".avi";
   }
}
