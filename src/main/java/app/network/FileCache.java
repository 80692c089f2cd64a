/*
 * Stores downloaded animation data as files in a sub-folder of the app's cache directory.
 * writeToCache copies a stream into a file whose name comes from buildFileName with the temporary
 * extension. It closes both streams whether or not the copy succeeds. getCacheDir makes sure the
 * folder exists before each write.
 */
package app.network;

import android.content.Context;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCache {

    public final Context animation;

    public FileCache(Context cacheProvider) {
        this.animation = cacheProvider;
    }

    public File getCacheDir() {
        Context animation = this.animation;
        File file = new File(animation.getCacheDir(), "lottie_network_cache");
        // A plain file in the folder's place is deleted so the directory can be created.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeToCache(String url, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // The name always carries the temporary extension here (isTemp is true).
        String buildFileName = buildFileName(url, fileExtension, true);
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, buildFileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Copies in chunks of up to 1024 bytes until read returns -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            // The input stream is closed even if opening or writing the output fails.
            inputStream.close();
        }
        return file;
    }

    public static String buildFileName(String url, FileExtension fileExtension, boolean isTemp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (isTemp ? fileExtension.tempExtension() : fileExtension.extension);
    }
}
