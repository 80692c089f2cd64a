/*
 * Stand-in for the phone's media player (MediaPlayer) under Robolectric, which plays only what a
 * test registered for a data source. A source nothing was registered for is opened as the phone
 * opens it: a file, a gallery Uri, or an http(s) URL (fetched); its MP4 container (compose.Mp4) gives
 * the duration and picture size. The player then prepares (in PREPARE_MS) and plays as Robolectric's
 * player does, its position going on with the clock. A source it can't open or read as MP4 fails as
 * the phone's does, with an IOException from setDataSource. Tests use it as @Config(shadows = Player.class).
 */
package phone;

import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import compose.Mp4;

@Implements(MediaPlayer.class)
public class Player extends ShadowMediaPlayer {
    /** How long preparing a source takes. */
    static final int PREPARE_MS = 300;
    /** The sources this player read itself (read again each time: a file may have changed). */
    private static final Set<DataSource> read = ConcurrentHashMap.newKeySet();
    @RealObject
    private MediaPlayer player;

    @Override
    public void setDataSource(DataSource source) throws IOException {
        Mp4 file = null;
        if (getMediaInfo(source) == null || read.contains(source)) {
            file = open(ReflectionHelpers.getField(source, "dataSource"));
            addMediaInfo(source, new MediaInfo((int) file.durationMs, PREPARE_MS));
            read.add(source);
        }
        super.setDataSource(source);
        if (file != null && file.hasVideo) {
            ReflectionHelpers.setField(ShadowMediaPlayer.class, this, "videoWidth", file.width);
            ReflectionHelpers.setField(ShadowMediaPlayer.class, this, "videoHeight", file.height);
        }
    }

    /** As the phone's player does, it tells the picture's size before it tells that it is prepared. */
    @Override
    public void invokePreparedListener() {
        MediaPlayer.OnVideoSizeChangedListener listener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        if (listener != null && getVideoWidth() > 0) listener.onVideoSizeChanged(player, getVideoWidth(), getVideoHeight());
        super.invokePreparedListener();
    }

    /** The MP4 container at a path, file or content Uri, or http(s) URL. */
    private static Mp4 open(String source) throws IOException {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        Mp4 file;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            File copy = File.createTempFile("stream", ".mp4");
            try (InputStream in = new URL(source).openStream()) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                file = Mp4.read(copy.getPath());
            } finally {
                copy.delete();
            }
        } else {
            String path = scheme == null ? source : "file".equals(scheme) ? uri.getPath() : Gallery.pathOf(uri);
            if (path == null || !new File(path).isFile()) throw new FileNotFoundException(source);
            file = Mp4.read(path);
        }
        if (file == null) throw new IOException("setDataSource failed: no MP4 at " + source);
        return file;
    }
}
