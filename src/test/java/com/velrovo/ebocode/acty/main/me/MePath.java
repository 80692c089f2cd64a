package com.velrovo.ebocode.acty.main.me;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import phone.Device;

/** The user's way to the me tab: launch, consent, e-mail login, then the me button. */
public final class MePath {
    private MePath() {
    }

    /** A new start with no stored login: consent, then login with an existing e-mail account, until the main screen shows. */
    public static Device login(String email, String password) {
        util.DelayUtils.putValue(org.robolectric.RuntimeEnvironment.getApplication(), "IsLogin", false);
        Device device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
        device.type("editTextPwd", password);
        device.click("textByBottomIv", 0);
        device.click("btnConfirm", 0);
        until(device, () -> device.top() instanceof com.velrovo.ebocode.acty.main.MainActivityKt);
        return device;
    }

    /** Logs in with an existing e-mail account and opens the me tab; returns the device. */
    public static Device openMeTab(String email, String password) {
        Device device = login(email, password);
        tap(device, "btn_me");
        return device;
    }

    /** A tap after the half second the app's click throttle asks between two taps. */
    public static boolean tap(Device device, String key) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        boolean clicked = device.click(key, 0);
        device.pass(500);
        return clicked;
    }

    /** Lets time pass until the condition holds (an answer from a stand-in), at most 30 s. */
    public static void until(Device device, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            device.pass(200);
        }
    }

    /** The phone's gallery (MediaStore) holds one 640x480 photo, as the image picker lists it; returns its file. */
    public static File photo(Device device) throws IOException {
        File file = new File(device.app().getExternalFilesDir(null), "photo" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        gallery(file, "width", 640, "height", 480, "bucket_id", "1");
        return file;
    }

    /** The gallery holds one 1280x720 video of 5 s and 4 MB; returns its file. */
    public static File video(Device device) throws IOException {
        File file = new File(device.app().getExternalFilesDir(null), "video" + System.nanoTime() + ".mp4");
        java.nio.file.Files.write(file.toPath(), new byte[4 << 20]);
        gallery(file, "duration", 5000L, "_size", file.length(), "_display_name", file.getName());
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        return file;
    }

    private static void gallery(File file, Object... columns) {
        java.util.Map<String, Object> row = new java.util.HashMap<>();
        row.put("_id", 1);
        row.put("_data", file.getPath());
        row.put("date_modified", file.lastModified() / 1000);
        for (int i = 0; i < columns.length; i += 2) row.put((String) columns[i], columns[i + 1]);
        ShadowContentResolver.registerProviderInternal("media", new Gallery(row));
    }

    /** In the image picker: picks the gallery's photo (after the camera tile); a multi pick is confirmed with OK. */
    public static void pickPhoto(Device device) {
        ImageDataActivity picker = (ImageDataActivity) device.top();
        until(device, () -> picker.k.getCount() > 1);
        if (picker.d.getType() == imagepicker.PickerMode.MULTI) {
            ((ViewGroup) picker.k.getView(1, null, new FrameLayout(picker))).getChildAt(1).performClick();
            device.click("OK", 0);
            return;
        }
        for (View view : device.visibleViews()) {
            if (view instanceof GridView) ((GridView) view).performItemClick(null, 1, 1);
        }
        device.settle();
    }

    private static final class Gallery extends MediaTable {
        private final java.util.Map<String, Object> row;

        Gallery(java.util.Map<String, Object> row) {
            this.row = row;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /** A MediaStore table of the phone that the app only reads. */
    public abstract static class MediaTable extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }
}
