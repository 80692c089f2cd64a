/*
 * Logs the path and URI of each finished media scan at level 3 under the tag "MedialFileTools";
 * SaveToGalleryTask uses it on pre-29 devices.
 */
package ebo.app;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util2.Logger2;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      StringBuilder message = new StringBuilder();
      message.append("scanFile: ");
      message.append(path);
      message.append(",uri:");
      message.append(uri);
      Logger2.println(3, "MedialFileTools", message.toString());
   }
}
