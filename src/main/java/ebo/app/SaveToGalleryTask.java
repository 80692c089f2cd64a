/*
 * Copies a file into shared media storage when EboMediaManager posts it. From API 29 it inserts a
 * pending MediaStore entry in the image or video collection, copies in 8192-byte chunks, then
 * either deletes the entry on failure or clears is_pending. Earlier versions copy into DCIM/EBO
 * with a 1024-byte buffer and then ask the media scanner to index the target.
 */
package ebo.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.alibaba.sdk.android.common.utils.IOUtils;

import app.util2.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;

public final class SaveToGalleryTask implements Runnable {
   public final File file;
   public final boolean isImage;
   public final EboMediaManager manager;

   public SaveToGalleryTask(EboMediaManager manager, File file, boolean isImage) {
      this.manager = manager;
      this.file = file;
      this.isImage = isImage;
   }

   @Override
   public final void run() {
      EboMediaManager manager = this.manager;
      FileNameMap fileNameMap = URLConnection.getFileNameMap();
      File file = this.file;
      boolean isImage = this.isImage;
      // The type is guessed from the file-name extension alone and may be null when the extension
      // is unknown.
      String contentType = fileNameMap.getContentTypeFor(file.getName());
      Logger2.log("MedialFileTools", "saveDownFile2Gallery: " + contentType);
      if (Build.VERSION.SDK_INT >= 29) {
         // Scoped storage: insert a pending MediaStore entry, fill it, then publish it
         ContentValues values = new ContentValues();
         values.put("_display_name", file.getName());
         values.put("mime_type", contentType);
         if (isImage) {
            // Images go under snapshotDirectory and everything else under recordDirectory, which
            // matches the collection chosen below.
            values.put("relative_path", EboMediaManager.snapshotDirectory);
         } else {
            values.put("relative_path", EboMediaManager.recordDirectory);
         }

         values.put("is_pending", 1);
         ContentResolver resolver = manager.context.getContentResolver();
         Uri uri;
         if (isImage) {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         } else {
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
         }

         // When insert returns null, nothing is copied and the task ends without logging.
         if (uri != null) {
            OutputStream output = null;
            FileInputStream input = null;
            boolean copied = false;

            try {
               output = resolver.openOutputStream(uri);
               input = new FileInputStream(file);
               kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
               copied = true;
            } catch (IOException e) {
               e.printStackTrace();
            } finally {
               IOUtils.safeClose(output);
               IOUtils.safeClose(input);
            }

            // A failed copy removes the pending entry instead of publishing it.
            if (!copied) {
               resolver.delete(uri, null, null);
               return;
            }
            // The same values object is sent back, so the update rewrites the name, type and path
            // along with the cleared flag.
            values.put("is_pending", 0);
            Logger2.println(3, "MedialFileTools", "saveRecord2Gallery: " + uri);
            resolver.update(uri, values, null, null);
         }
      } else {
         // The mkdirs result is only logged; a failure here shows up later as an IOException when
         // the output stream opens.
         File rootDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "EBO");
         if (!rootDir.exists()) {
            StringBuilder message = new StringBuilder();
            message.append("mkdirs: ");
            message.append(rootDir.mkdirs());
            message.append(",rootDir:");
            message.append(rootDir);
            Logger2.println(3, "MedialFileTools", message.toString());
         }

         File target = new File(rootDir, file.getName());
         // This skips copying a file onto itself, since opening a FileOutputStream on the source
         // path would truncate it before it is read.
         if (!file.getAbsolutePath().equals(target.getAbsolutePath())) {
            InputStream input = null;
            FileOutputStream output = null;
            try {
               input = new FileInputStream(file);
               output = new FileOutputStream(target);
               byte[] buffer = new byte[1024];

               while (true) {
                  int read = input.read(buffer);
                  if (read < 0) {
                     // The streams are closed here and again by safeClose in finally.
                     input.close();
                     output.close();
                     break;
                  }

                  output.write(buffer, 0, read);
               }
            } catch (IOException e) {
               e.printStackTrace();
            } finally {
               IOUtils.safeClose(output);
               IOUtils.safeClose(input);
            }
         }

         // The scan runs even when the copy failed or was skipped because the file already sat in
         // the target.
         MediaScannerConnection.scanFile(manager.context, new String[]{target.getPath()}, new String[]{contentType}, new MediaScanLogger());
      }
   }
}
