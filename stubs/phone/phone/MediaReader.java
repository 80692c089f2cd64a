/*
 * Stand-in for the phone's media reader (MediaMetadataRetriever) under Robolectric, which knows
 * only what a test registered for a path. A file nothing was registered for is read as the phone
 * reads it: its MP4 container (compose.Mp4) gives the duration, the video's width and height, and
 * whether it has video and sound. Tests use it as @Config(shadows = MediaReader.class).
 */
package phone;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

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
                return "video/mp4";
            case MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS:
                return String.valueOf((file.hasVideo ? 1 : 0) + (file.hasAudio ? 1 : 0));
            default:
                return null;
        }
    }
}
