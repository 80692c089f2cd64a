/*
 * Stand-in for the phone's media reader (MediaMetadataRetriever) under Robolectric, which knows
 * only what a test registered for a path. A file nothing was registered for is read as the phone
 * reads it: its MP4 container (compose.Mp4), or an AVI's header (RIFF AVI: avih's microseconds a
 * frame, total frames, width and height, and a strh for each stream), gives the duration, the
 * video's width and height, and whether it has video and sound. Tests use it as
 * @Config(shadows = MediaReader.class).
 */
package phone;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import compose.Mp4;

@Implements(MediaMetadataRetriever.class)
public class MediaReader extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        this.path = path;
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        super.setDataSource(context, uri);
        path = uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : Gallery.pathOf(uri);
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        String registered = super.extractMetadata(key);
        Mp4 file = registered != null ? null : Mp4.read(path);
        Mp4 avi = registered != null || file != null ? null : readAvi(path);
        if (avi != null) file = avi;
        if (file == null) {
            return registered;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(file.durationMs);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return file.hasVideo ? String.valueOf(file.width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return file.hasVideo ? String.valueOf(file.height) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return file.hasVideo ? "0" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return file.hasVideo ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO:
                return file.hasAudio ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_MIMETYPE:
                return avi != null ? "video/avi" : "video/mp4";
            case MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS:
                return String.valueOf((file.hasVideo ? 1 : 0) + (file.hasAudio ? 1 : 0));
            default:
                return null;
        }
    }

    /** An AVI file's facts from its hdrl list, or null when path is no readable AVI file. */
    static Mp4 readAvi(String path) {
        byte[] head = new byte[4096];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            n = in.readNBytes(head, 0, head.length);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        ByteBuffer b = ByteBuffer.wrap(head, 0, n).order(ByteOrder.LITTLE_ENDIAN);
        if (n < 12 || !"RIFF".equals(fourcc(b, 0)) || !"AVI ".equals(fourcc(b, 8))) return null;
        Mp4 info = new Mp4(0, 0, -1, false, false);
        for (int at = 12; at + 12 <= n; ) {
            String id = fourcc(b, at);
            int size = b.getInt(at + 4);
            if (id.equals("LIST") && (fourcc(b, at + 8).equals("hdrl") || fourcc(b, at + 8).equals("strl"))) {
                at += 12;
                continue;
            }
            if (id.equals("avih") && at + 48 <= n) {
                info.durationMs = (long) b.getInt(at + 8) * b.getInt(at + 24) / 1000;
                info.width = b.getInt(at + 40);
                info.height = b.getInt(at + 44);
            } else if (id.equals("strh")) {
                info.hasVideo |= fourcc(b, at + 8).equals("vids");
                info.hasAudio |= fourcc(b, at + 8).equals("auds");
            }
            if (size < 0 || size > n - at) break;
            at += 8 + size + (size & 1);
        }
        return info.durationMs < 0 ? null : info;
    }

    private static String fourcc(ByteBuffer b, int at) {
        byte[] id = new byte[4];
        b.get(at, id);
        return new String(id, StandardCharsets.US_ASCII);
    }
}
