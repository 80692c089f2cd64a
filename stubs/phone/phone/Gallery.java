/*
 * Stand-in for the phone's gallery: the MediaStore provider (authority "media") with its images
 * and video tables, kept in an SQLite database as the phone's media provider keeps them, so the
 * app's queries (columns, selection, sort order) run for real. Apps insert rows (a file under the
 * shared storage's relative_path, written through openFile), update and delete them; a row made
 * public (is_pending 0) gets what the scanner reads of its file. add() is the
 * phone's user putting a picture or video on the phone: the file is copied to DCIM/Camera and
 * listed with its real size (decoded bounds) and, for a video, the duration and size that the
 * phone's media reader (MediaMetadataRetriever) finds in it, as the phone's media scanner lists a
 * file an app asks it to scan (Scanner, for MediaScannerConnection.scanFile). install() also
 * mounts the shared storage, which Robolectric reports as removed.
 */
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class Gallery extends ContentProvider {
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER,"
            + " duration INTEGER, resolution TEXT, orientation INTEGER DEFAULT 0, bucket_id TEXT, bucket_display_name TEXT,"
            + " relative_path TEXT, is_pending INTEGER DEFAULT 0)";
    private static Gallery phone;
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    private Gallery() {
        db.execSQL("CREATE TABLE images " + COLUMNS);
        db.execSQL("CREATE TABLE video " + COLUMNS);
    }

    /** The phone has its gallery and its shared storage mounted. */
    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phone = new Gallery();
        // the provider runs in the phone's context, as the system attaches a provider it starts
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        phone.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, phone);
    }

    /** The file a gallery uri stands for, or null. */
    static String pathOf(Uri uri) {
        if (phone == null) return null;
        try (Cursor c = phone.query(uri, new String[]{"_data"}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The user puts a picture or video on the phone; returns what the gallery lists, or why not. */
    public static String add(String name) throws IOException {
        File source = new File(name);
        String mime = URLConnection.guessContentTypeFromName(source.getName());
        if (!source.isFile() || mime == null || !(mime.startsWith("image/") || mime.startsWith("video/"))) {
            return "no picture or video file " + name;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        folder.mkdirs();
        File file = new File(folder, source.getName());
        Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Uri uri = scan(file.getPath());
        if (uri == null) {
            file.delete();
            return "the phone can't read " + name;
        }
        try (Cursor c = phone.query(uri, new String[]{"mime_type", "width", "height", "duration", "_size"}, null, null, null)) {
            c.moveToFirst();
            return "the gallery lists " + file.getName() + " (" + c.getString(0) + ", " + c.getInt(1) + "x" + c.getInt(2)
                    + (c.isNull(3) ? "" : ", " + c.getLong(3) + " ms") + ", " + c.getLong(4) + " bytes) as " + uri;
        }
    }

    /**
     * The phone's media scanner: a picture or video file is listed with its size (decoded bounds, or
     * what the media reader finds) and duration; null when it is neither or can't be read.
     */
    static Uri scan(String path) {
        File file = new File(path);
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        if (phone == null || !file.isFile() || mime == null || !(mime.startsWith("image/") || mime.startsWith("video/"))) {
            return null;
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("mime_type", mime);
        if (!measure(file, mime.startsWith("video/"), row)) return null;
        String table = mime.startsWith("image/") ? "images" : "video";
        phone.db.delete(table, "_data=?", new String[]{file.getPath()});
        return phone.insert(table.equals("images") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** What the scanner reads of a file into its row: size, picture size and, for a video, duration; false when it can't read it. */
    private static boolean measure(File file, boolean video, ContentValues row) {
        row.put("_size", file.length());
        int width, height;
        if (!video) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            width = bounds.outWidth;
            height = bounds.outHeight;
        } else {
            MediaMetadataRetriever reader = new MediaMetadataRetriever();
            reader.setDataSource(file.getPath());
            String ms = reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            try {
                reader.release();
            } catch (IOException ignored) {
                // nothing held
            }
            if (ms == null) return false;
            row.put("duration", Long.parseLong(ms));
            width = w == null ? 0 : Integer.parseInt(w);
            height = h == null ? 0 : Integer.parseInt(h);
        }
        if (width <= 0) return false;
        row.put("width", width);
        row.put("height", height);
        row.put("resolution", width + "x" + height);
        return true;
    }

    /** The phone's media scanner service: each file is listed in the gallery, then the caller hears of it. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = scan(path);
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    /** The row's id when uri names one row (.../media/<id>), else -1. */
    private static long id(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    private static String where(Uri uri, String where) {
        long id = id(uri);
        return id < 0 ? where : "_id=" + id + (where == null ? "" : " AND (" + where + ")");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        return db.query(table(uri), columns, where(uri, where), args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return table(uri).equals("video") ? "video/mp4" : "image/jpeg";
    }

    /** A new row; a file of the shared storage (relative_path, _display_name) unless the values name one. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey("_data")) {
            String folder = row.containsKey("relative_path") ? row.getAsString("relative_path")
                    : table(uri).equals("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            String name = row.containsKey("_display_name") ? row.getAsString("_display_name") : String.valueOf(System.currentTimeMillis());
            row.put("_data", new File(new File(Environment.getExternalStorageDirectory(), folder), name).getPath());
        }
        File file = new File(row.getAsString("_data"));
        File parent = file.getParentFile();
        row.put("bucket_id", String.valueOf(parent == null ? 0 : parent.getPath().toLowerCase().hashCode()));
        row.put("bucket_display_name", parent == null ? "" : parent.getName());
        if (!row.containsKey("_display_name")) row.put("_display_name", file.getName());
        row.put("date_added", now);
        row.put("date_modified", now);
        long id = db.insert(table(uri), null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) {
        int changed = db.update(table(uri), values, where(uri, where), args);
        // a pending row made public: the media provider scans the file the app wrote into it
        if (values != null && Integer.valueOf(0).equals(values.getAsInteger("is_pending"))) {
            try (Cursor c = query(uri, new String[]{"_id", "_data"}, where, args, null)) {
                while (c.moveToNext()) {
                    // what it can read: a file it can't read fully keeps at least its size
                    ContentValues read = new ContentValues();
                    measure(new File(c.getString(1)), table(uri).equals("video"), read);
                    db.update(table(uri), read, "_id=?", new String[]{String.valueOf(c.getLong(0))});
                }
            }
        }
        return changed;
    }

    @Override
    public int delete(Uri uri, String where, String[] args) {
        try (Cursor c = query(uri, new String[]{"_data"}, where, args, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete(table(uri), where(uri, where), args);
    }

    /** The row's file, created with its folders when written. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = pathOf(uri);
        if (path == null) throw new FileNotFoundException(uri.toString());
        File file = new File(path);
        file.getParentFile().mkdirs();
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        if (mode.contains("w")) {
            ContentValues size = new ContentValues();
            size.put("date_modified", System.currentTimeMillis() / 1000);
            update(uri, size, null, null);
        }
        return pfd;
    }
}
