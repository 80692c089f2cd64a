/*
 * Part of the native codec stand-ins (FFmpeg, the Mp4 composer; see README): the MP4 container's
 * header boxes they write and the phone stand-in reads back.
 */
package compose;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * The MP4 (ISO base media) container's header boxes, for the codec stand-ins (FFmpegCmd, ComposeTask)
 * and the phone's media reader and muxer (stubs/phone): write() puts ftyp, a moov with the movie
 * header (duration), a video track (tkhd with the picture size, mdhd, hdlr "vide") and, when there
 * is sound, an audio track (hdlr "soun"), then an mdat holding the payload as it is (no samples are
 * encoded here). read() takes the same facts from any MP4 file: the movie's duration, the first
 * video track's size and which kinds of track there are.
 */
public final class Mp4 {
    public int width;
    public int height;
    public long durationMs;
    public boolean hasVideo;
    public boolean hasAudio;

    public Mp4(int width, int height, long durationMs, boolean hasVideo, boolean hasAudio) {
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
    }

    /**
     * What the phone's media reader (MediaMetadataRetriever) finds in a file, as the stand-ins see
     * their inputs; a file it can't read counts as a picture with sound of unknown size and length (0).
     */
    public static Mp4 probe(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String audio = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            String video = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            if (duration == null && width == null) return new Mp4(0, 0, 0, true, true);
            return new Mp4(width == null ? 0 : Integer.parseInt(width), height == null ? 0 : Integer.parseInt(height),
                    duration == null ? 0 : Long.parseLong(duration), width != null || video != null || audio == null, audio != null);
        } catch (RuntimeException e) {
            return new Mp4(0, 0, 0, true, true);
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // nothing held
            }
        }
    }

    /** The container's facts, or null when path is no readable MP4 file. */
    public static Mp4 read(String path) {
        if (path == null || !new File(path).isFile()) return null;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            Mp4 info = new Mp4(0, 0, -1, false, false);
            long end = file.length();
            for (long at = 0; at + 8 <= end; ) {
                file.seek(at);
                long size = file.readInt() & 0xFFFFFFFFL;
                String type = type(file.readInt());
                int header = 8;
                if (size == 1) {
                    size = file.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - at;
                }
                if (size < header) return null;
                if (at == 0 && !type.equals("ftyp")) return null;
                if (type.equals("moov")) {
                    byte[] moov = new byte[(int) Math.min(size - header, 16 << 20)];
                    file.readFully(moov);
                    info.movie(moov, 0, moov.length, null);
                    return info.durationMs < 0 ? null : info;
                }
                at += size;
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Walks the boxes of buf[from, to): the movie header, each track's header and handler. */
    private void movie(byte[] buf, int from, int to, int[] track) {
        for (int at = from; at + 8 <= to; ) {
            int size = int32(buf, at);
            String type = type(int32(buf, at + 4));
            if (size < 8 || at + size > to) return;
            int body = at + 8;
            if (type.equals("trak")) {
                int[] size2 = new int[3];
                movie(buf, body, at + size, size2);
                if (size2[2] == 1 && !hasVideo) {
                    hasVideo = true;
                    width = size2[0];
                    height = size2[1];
                } else if (size2[2] == 2) {
                    hasAudio = true;
                }
            } else if (type.equals("mdia")) {
                movie(buf, body, at + size, track);
            } else if (type.equals("mvhd")) {
                boolean v1 = buf[body] == 1;
                long timescale = int32(buf, body + (v1 ? 20 : 12)) & 0xFFFFFFFFL;
                long duration = v1 ? ((long) int32(buf, body + 24) << 32 | int32(buf, body + 28) & 0xFFFFFFFFL)
                        : int32(buf, body + 16) & 0xFFFFFFFFL;
                durationMs = timescale == 0 ? 0 : duration * 1000 / timescale;
            } else if (type.equals("tkhd") && track != null) {
                // the last two fields: width and height, 16.16 fixed point
                track[0] = int32(buf, at + size - 8) >>> 16;
                track[1] = int32(buf, at + size - 4) >>> 16;
            } else if (type.equals("hdlr") && track != null) {
                String handler = type(int32(buf, body + 8));
                track[2] = handler.equals("vide") ? 1 : handler.equals("soun") ? 2 : 0;
            }
            at += size;
        }
    }

    /** Writes the container to out, its mdat holding payload's bytes (none when payload is null). */
    public void write(File out, File payload) throws IOException {
        File parent = out.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(moov);
        byte[] mvhd = new byte[100];
        put32(mvhd, 12, 1000);
        put32(mvhd, 16, (int) durationMs);
        put32(mvhd, 20, 0x00010000);
        mvhd[24] = 1;
        matrix(mvhd, 36);
        put32(mvhd, 96, hasAudio ? 3 : 2);
        box(m, "mvhd", mvhd);
        if (hasVideo) box(m, "trak", track(1, "vide", width, height));
        if (hasAudio) box(m, "trak", track(2, "soun", 0, 0));
        long length = payload == null ? 0 : payload.length();
        try (OutputStream file = new FileOutputStream(out)) {
            DataOutputStream o = new DataOutputStream(file);
            box(o, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
            box(o, "moov", moov.toByteArray());
            o.writeInt((int) (8 + length));
            o.writeBytes("mdat");
            if (payload != null) {
                try (InputStream in = new FileInputStream(payload)) {
                    in.transferTo(o);
                }
            }
            o.flush();
        }
    }

    private byte[] track(int id, String handler, int w, int h) throws IOException {
        byte[] tkhd = new byte[84];
        tkhd[3] = 3;
        put32(tkhd, 12, id);
        put32(tkhd, 20, (int) durationMs);
        if (handler.equals("soun")) tkhd[36] = 1;
        matrix(tkhd, 40);
        put32(tkhd, 76, w << 16);
        put32(tkhd, 80, h << 16);
        byte[] mdhd = new byte[24];
        put32(mdhd, 12, 1000);
        put32(mdhd, 16, (int) durationMs);
        mdhd[20] = 0x55;
        mdhd[21] = (byte) 0xC4;
        byte[] hdlr = (new String(new byte[8], StandardCharsets.ISO_8859_1) + handler
                + new String(new byte[12], StandardCharsets.ISO_8859_1) + handler + "\0").getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream mdia = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(mdia);
        box(d, "mdhd", mdhd);
        box(d, "hdlr", hdlr);
        ByteArrayOutputStream trak = new ByteArrayOutputStream();
        DataOutputStream t = new DataOutputStream(trak);
        box(t, "tkhd", tkhd);
        box(t, "mdia", mdia.toByteArray());
        return trak.toByteArray();
    }

    /** The unity transformation matrix at offset. */
    private static void matrix(byte[] buf, int at) {
        put32(buf, at, 0x00010000);
        put32(buf, at + 16, 0x00010000);
        put32(buf, at + 32, 0x40000000);
    }

    private static void box(DataOutputStream out, String type, byte[] body) throws IOException {
        out.writeInt(8 + body.length);
        out.writeBytes(type);
        out.write(body);
    }

    private static void put32(byte[] buf, int at, int v) {
        buf[at] = (byte) (v >>> 24);
        buf[at + 1] = (byte) (v >>> 16);
        buf[at + 2] = (byte) (v >>> 8);
        buf[at + 3] = (byte) v;
    }

    private static int int32(byte[] buf, int at) {
        return (buf[at] & 0xFF) << 24 | (buf[at + 1] & 0xFF) << 16 | (buf[at + 2] & 0xFF) << 8 | buf[at + 3] & 0xFF;
    }

    private static String type(int v) {
        return new String(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}, StandardCharsets.ISO_8859_1);
    }
}
