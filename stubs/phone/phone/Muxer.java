/*
 * Stand-in for the phone's MP4 muxer (MediaMuxer) under Robolectric, whose own muxer writes the
 * samples one after another with no container. This one keeps what the tracks are (a video
 * track's width and height, a sound track) and the first and last sample times, and on stop puts
 * the samples in an MP4 container (compose.Mp4) whose duration is their time span, so the phone's
 * media reader reads the recording back. Tests use it as @Config(shadows = Muxer.class).
 */
package phone;

import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import compose.Mp4;

@Implements(MediaMuxer.class)
public class Muxer extends ShadowMediaMuxer {
    /** One recording: its file, its tracks and its time span. */
    private static final class Recording {
        final String path;
        final Mp4 tracks = new Mp4(0, 0, 0, false, false);
        long firstUs = -1;
        long lastUs;

        Recording(String path) {
            this.path = path;
        }
    }

    private static final Map<Long, Recording> recordings = new ConcurrentHashMap<>();
    @RealObject
    private MediaMuxer muxer;

    @Implementation
    @Override
    protected void __constructor__(String path, int format) throws IOException {
        super.__constructor__(path, format);
        long handle = ReflectionHelpers.getField(muxer, "mNativeObject");
        recordings.put(handle, new Recording(path));
    }

    @Implementation
    protected static int nativeAddTrack(long handle, String[] keys, Object[] values) {
        Recording recording = recordings.get(handle);
        for (int i = 0; recording != null && i < keys.length; i++) {
            if (keys[i].equals("mime")) {
                if (String.valueOf(values[i]).startsWith("video/")) recording.tracks.hasVideo = true;
                if (String.valueOf(values[i]).startsWith("audio/")) recording.tracks.hasAudio = true;
            } else if (keys[i].equals("width")) {
                recording.tracks.width = (Integer) values[i];
            } else if (keys[i].equals("height")) {
                recording.tracks.height = (Integer) values[i];
            }
        }
        return ShadowMediaMuxer.nativeAddTrack(handle, keys, values);
    }

    @Implementation
    protected static void nativeWriteSampleData(long handle, int track, ByteBuffer data, int offset, int size, long timeUs, int flags) {
        Recording recording = recordings.get(handle);
        if (recording != null) {
            if (recording.firstUs < 0) recording.firstUs = timeUs;
            recording.lastUs = Math.max(recording.lastUs, timeUs);
        }
        ShadowMediaMuxer.nativeWriteSampleData(handle, track, data, offset, size, timeUs, flags);
    }

    @Implementation
    protected static void nativeStop(long handle) {
        ShadowMediaMuxer.nativeStop(handle);
        Recording recording = recordings.remove(handle);
        if (recording == null) return;
        recording.tracks.durationMs = recording.firstUs < 0 ? 0 : (recording.lastUs - recording.firstUs) / 1000;
        try {
            File samples = File.createTempFile("samples", ".h264");
            Files.move(new File(recording.path).toPath(), samples.toPath(), StandardCopyOption.REPLACE_EXISTING);
            recording.tracks.write(new File(recording.path), samples);
            samples.delete();
        } catch (IOException e) {
            throw new IllegalStateException("the muxer can't write " + recording.path, e);
        }
    }
}
