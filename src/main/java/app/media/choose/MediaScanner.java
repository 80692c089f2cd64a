/*
 * Queries the MediaStore for images and videos and groups them by parent directory in the shared
 * static folders map. Each row becomes an ImageAndVideoBean. The bean is added to its directory's
 * MediaFolder, created the first time that directory is seen and named after its last path
 * segment. It is also added to the folder stored under the caller's allImage key, which must
 * already map to a MediaFolder with a list before either scan runs. Each query returns rows newest
 * first. Nothing here clears the map, so entries from one call remain for the next.
 */
package app.media.choose;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.util2.Logger2;

public abstract class MediaScanner {
    // Folders keyed by directory path; every item is also added to the folder stored under the caller's "all" key.
    public static final HashMap folders = new HashMap();

    /**
     * Reads jpeg and png images from external storage, newest modified first; only the _data
     * column is used.
     */
    public static void scanImages(Context context, String allImage) {
        Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_size", "_display_name"}, "mime_type in(?, ?, ?)", new String[]{"image/jpeg", "image/png", "image/jpg"}, "date_modified desc");
        // The column index is the same for every row, so it is looked up once.
        int columnIndex = query.getColumnIndex("_data");
        // moveToFirst returns false on an empty result, so the loop body never runs and the cursor
        // is just closed.
        if (query.moveToFirst()) {
            do {
                String file = query.getString(columnIndex);
                File parentFile = new File(file).getParentFile();
                // A path with no parent directory is skipped rather than filed.
                if (parentFile != null) {
                    String absolutePath = parentFile.getAbsolutePath();
                    ImageAndVideoBean imageAndVideoBean = new ImageAndVideoBean(file);
                    imageAndVideoBean.setVideo(false);
                    if (folders.containsKey(absolutePath)) {
                        ((MediaFolder) folders.get(absolutePath)).getPhotoList().add(imageAndVideoBean);
                        ((MediaFolder) folders.get(allImage)).getPhotoList().add(imageAndVideoBean);
                    } else {
                        MediaFolder mediaFolderBean = new MediaFolder();
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(imageAndVideoBean);
                        mediaFolderBean.setPhotoList(arrayList);
                        mediaFolderBean.setDirPath(absolutePath);
                        // The name is the text after the last separator, so
                        // "/storage/emulated/0/DCIM/Camera" gives "Camera".
                        mediaFolderBean.setName(absolutePath.substring(absolutePath.lastIndexOf(File.separator) + 1, absolutePath.length()));
                        folders.put(absolutePath, mediaFolderBean);
                        ((MediaFolder) folders.get(allImage)).getPhotoList().add(imageAndVideoBean);
                    }
                }
            } while (query.moveToNext());
        }
        query.close();
    }

    /**
     * Groups videos the same way but also records duration, size and file extension; unlike
     * scanImages, it checks for a null cursor.
     */
    public static void scanVideos(Context context, String allImage) {
        Cursor query = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "duration", "_size", "_display_name", "date_modified"}, "mime_type in(?, ?, ?, ?)", new String[]{"video/mp4", "video/3gp", "video/rmvb"}, "date_modified desc");
        if (query != null) {
            // The cursor starts before the first row, so moveToNext visits every row and does
            // nothing on an empty result.
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndex("_data"));
                String absolutePath = new File(string).getParentFile().getAbsolutePath();
                query.getString(query.getColumnIndexOrThrow("_display_name"));
                long j = query.getLong(query.getColumnIndexOrThrow("duration"));
                long j2 = query.getLong(query.getColumnIndexOrThrow("_size"));
                // The extension is the text after the last dot, trimmed and lowercased: "clip.MP4"
                // gives "mp4", and a path with no dot gives "".
                String trim = string.contains(".") ? string.substring(string.lastIndexOf(".") + 1).trim().toLowerCase() : "";
                Logger2.i(string, j, j2, trim);
                // A video in a directory that already holds images joins that same MediaFolder.
                if (folders.containsKey(absolutePath)) {
                    ImageAndVideoBean imageAndVideoBean = new ImageAndVideoBean(string);
                    imageAndVideoBean.setVideo(true);
                    imageAndVideoBean.setPath(string);
                    imageAndVideoBean.setDuration(j);
                    imageAndVideoBean.setSize(j2);
                    imageAndVideoBean.setVideoType(trim);
                    ((MediaFolder) folders.get(absolutePath)).getPhotoList().add(imageAndVideoBean);
                    ((MediaFolder) folders.get(allImage)).getPhotoList().add(imageAndVideoBean);
                } else {
                    MediaFolder mediaFolderBean = new MediaFolder();
                    ArrayList arrayList = new ArrayList();
                    ImageAndVideoBean imageAndVideoBean2 = new ImageAndVideoBean(string);
                    imageAndVideoBean2.setVideo(true);
                    imageAndVideoBean2.setPath(string);
                    imageAndVideoBean2.setDuration(j);
                    imageAndVideoBean2.setSize(j2);
                    imageAndVideoBean2.setVideoType(trim);
                    arrayList.add(imageAndVideoBean2);
                    mediaFolderBean.setPhotoList(arrayList);
                    mediaFolderBean.setDirPath(absolutePath);
                    mediaFolderBean.setName(absolutePath.substring(absolutePath.lastIndexOf(File.separator) + 1, absolutePath.length()));
                    folders.put(absolutePath, mediaFolderBean);
                    ((MediaFolder) folders.get(allImage)).getPhotoList().add(imageAndVideoBean2);
                }
            }
            query.close();
        }
    }
}
