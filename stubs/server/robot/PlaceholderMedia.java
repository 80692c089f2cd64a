/*
 * Stand-in for the robot's camera encoder and microphone: the placeholder video and audio the
 * simulated robot streams. Video is a real H.264 Annex-B stream (baseline, CAVLC, 320x240): an IDR
 * access unit (SPS + PPS + one I slice of I_PCM macroblocks showing a gradient with a light square
 * that moves each IDR) followed by P frames whose slice skips every macroblock. Audio is G.711
 * A-law, 8 kHz mono: a quiet 440 Hz tone. The frame-info headers are the SDK's FRAMEINFO layout the
 * app reads (camera/tutk/FrameReceiveLoop, app/stream/IotcPacket): codec id (short) @0, flags @2,
 * timestamp (int, ms) @12.
 */
package robot;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class PlaceholderMedia {
    static final int WIDTH = 320;
    static final int HEIGHT = 240;
    /** FRAMEINFO codec ids: 78 = H.264 (the live loop also takes 80 = H.265), 138 = G.711 A-law. */
    static final int CODEC_H264 = 78;
    static final int CODEC_G711A = 138;
    /** Audio flags byte: (rate index << 2) | (16-bit << 1) | stereo; the app decodes A-law to 16-bit PCM. */
    static final int AUDIO_FLAGS_8K_16BIT_MONO = 2;
    /** 40 ms of 8 kHz A-law. */
    static final int AUDIO_FRAME_BYTES = 320;

    private static final int MBS_X = WIDTH / 16;
    private static final int MBS_Y = HEIGHT / 16;
    /** log2_max_frame_num_minus4 = 0: frame_num counts modulo 16. */
    private static final int MAX_FRAME_NUM = 16;

    private PlaceholderMedia() {
    }

    /** 24-byte frame info: codec, flags, timestamp. */
    static byte[] frameInfo(int codec, int flags, int timestampMs) {
        byte[] info = new byte[24];
        info[0] = (byte) codec;
        info[1] = (byte) (codec >> 8);
        info[2] = (byte) flags;
        info[4] = 1; // online viewers, as the SDK header has it
        putIntLe(info, 12, timestampMs);
        return info;
    }

    // ---- files on the SD card ----

    /** KiB a second the robot records: a video's length is its size at this rate. */
    static final int RECORD_KIB_PER_SECOND = 150;

    /**
     * A file of size bytes: a photo is a real 64x48 JPEG; a video an AVI header (RIFF AVI, hdrl with
     * avih and one H.264 video stream's strh/strf: the robot's picture size, FPS and the frames its
     * size holds at RECORD_KIB_PER_SECOND), then its movi list; zeros follow.
     */
    static byte[] file(String path, int size) {
        byte[] head;
        if (path.endsWith(".jpg")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, path.hashCode() ^ (x << 18 | y << 10));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "jpg", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            head = out.toByteArray();
        } else {
            int frames = (int) ((long) size * SimulatedRobot.FPS / (RECORD_KIB_PER_SECOND * 1024));
            head = new byte[12 + 8 + 4 + 64 + 12 + 64 + 48 + 12];
            ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            b.put(ascii("RIFF")).putInt(size - 8).put(ascii("AVI LIST")).putInt(4 + 64 + 12 + 64 + 48).put(ascii("hdrl"));
            b.put(ascii("avih")).putInt(56).putInt(1_000_000 / SimulatedRobot.FPS).putInt(0).putInt(0).putInt(0)
                    .putInt(frames).putInt(0).putInt(1).putInt(0).putInt(WIDTH).putInt(HEIGHT).position(b.position() + 16);
            b.put(ascii("LIST")).putInt(4 + 64 + 48).put(ascii("strl"));
            b.put(ascii("strh")).putInt(56).put(ascii("vidsH264")).putInt(0).putInt(0).putInt(0)
                    .putInt(1).putInt(SimulatedRobot.FPS).putInt(0).putInt(frames).position(b.position() + 12)
                    .putShort((short) 0).putShort((short) 0).putShort((short) WIDTH).putShort((short) HEIGHT);
            b.put(ascii("strf")).putInt(40).putInt(40).putInt(WIDTH).putInt(HEIGHT).putShort((short) 1).putShort((short) 24)
                    .put(ascii("H264")).position(b.position() + 20);
            b.put(ascii("LIST")).putInt(size - head.length + 4).put(ascii("movi"));
        }
        return java.util.Arrays.copyOf(head, size);
    }

    private static byte[] ascii(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    // ---- video ----

    /** SPS + PPS + IDR slice; idrCount picks idr_pic_id and the square's position. */
    static byte[] idrFrame(int idrCount) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(130_000);
        nal(out, 3, 7, sps());
        nal(out, 3, 8, pps());
        nal(out, 3, 5, idrSlice(idrCount));
        return out.toByteArray();
    }

    /** A P frame that repeats the previous picture (every macroblock skipped). */
    static byte[] skipFrame(int frameNum) {
        Bits b = new Bits();
        b.ue(0);                          // first_mb_in_slice
        b.ue(5);                          // slice_type P (all slices P)
        b.ue(0);                          // pic_parameter_set_id
        b.u(4, frameNum % MAX_FRAME_NUM); // frame_num
        b.u(1, 0);                        // num_ref_idx_active_override_flag
        b.u(1, 0);                        // ref_pic_list_modification_flag_l0
        b.u(1, 0);                        // adaptive_ref_pic_marking_mode_flag
        b.se(0);                          // slice_qp_delta
        b.ue(MBS_X * MBS_Y);              // mb_skip_run: the whole picture
        b.trailing();
        ByteArrayOutputStream out = new ByteArrayOutputStream(32);
        nal(out, 2, 1, b.toBytes());
        return out.toByteArray();
    }

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66);          // profile_idc: baseline
        b.u(8, 0xC0);        // constraint_set0/1
        b.u(8, 20);          // level 2.0 (396 macroblocks a frame)
        b.ue(0);             // seq_parameter_set_id
        b.ue(0);             // log2_max_frame_num_minus4
        b.ue(2);             // pic_order_cnt_type 2: output order = decoding order
        b.ue(1);             // max_num_ref_frames
        b.u(1, 0);           // gaps_in_frame_num_value_allowed_flag
        b.ue(MBS_X - 1);     // pic_width_in_mbs_minus1
        b.ue(MBS_Y - 1);     // pic_height_in_map_units_minus1
        b.u(1, 1);           // frame_mbs_only_flag
        b.u(1, 1);           // direct_8x8_inference_flag
        b.u(1, 0);           // frame_cropping_flag
        b.u(1, 0);           // vui_parameters_present_flag
        b.trailing();
        return b.toBytes();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0);             // pic_parameter_set_id
        b.ue(0);             // seq_parameter_set_id
        b.u(1, 0);           // entropy_coding_mode_flag: CAVLC
        b.u(1, 0);           // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);             // num_slice_groups_minus1
        b.ue(0);             // num_ref_idx_l0_default_active_minus1
        b.ue(0);             // num_ref_idx_l1_default_active_minus1
        b.u(1, 0);           // weighted_pred_flag
        b.u(2, 0);           // weighted_bipred_idc
        b.se(0);             // pic_init_qp_minus26
        b.se(0);             // pic_init_qs_minus26
        b.se(0);             // chroma_qp_index_offset
        b.u(1, 0);           // deblocking_filter_control_present_flag
        b.u(1, 0);           // constrained_intra_pred_flag
        b.u(1, 0);           // redundant_pic_cnt_present_flag
        b.trailing();
        return b.toBytes();
    }

    private static byte[] idrSlice(int idrCount) {
        Bits b = new Bits();
        b.ue(0);             // first_mb_in_slice
        b.ue(7);             // slice_type I (all slices I)
        b.ue(0);             // pic_parameter_set_id
        b.u(4, 0);           // frame_num
        b.ue(idrCount & 1);  // idr_pic_id
        b.u(1, 0);           // no_output_of_prior_pics_flag
        b.u(1, 0);           // long_term_reference_flag
        b.se(0);             // slice_qp_delta
        // the light square walks along a diagonal path, one macroblock step per IDR
        int steps = (MBS_X - 2) * 2;
        int pos = idrCount % steps;
        int sqX = pos < MBS_X - 1 ? pos : steps - pos;
        int sqY = (idrCount / steps) % (MBS_Y - 1);
        for (int my = 0; my < MBS_Y; my++) {
            for (int mx = 0; mx < MBS_X; mx++) {
                b.ue(25);    // mb_type I_PCM
                b.align();   // pcm_alignment_zero_bits
                boolean square = (mx == sqX || mx == sqX + 1) && (my == sqY || my == sqY + 1);
                for (int y = 0; y < 16; y++) {
                    for (int x = 0; x < 16; x++) {
                        int luma = square ? 225 : 40 + ((mx * 16 + x) * 120) / WIDTH + ((my * 16 + y) * 40) / HEIGHT;
                        b.u(8, luma);
                    }
                }
                for (int i = 0; i < 64; i++) b.u(8, square ? 128 : 150); // Cb
                for (int i = 0; i < 64; i++) b.u(8, square ? 128 : 110); // Cr
            }
        }
        b.trailing();
        return b.toBytes();
    }

    /** Start code, NAL header, and the RBSP with emulation-prevention bytes. */
    private static void nal(ByteArrayOutputStream out, int refIdc, int type, byte[] rbsp) {
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(1);
        out.write((refIdc << 5) | type);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 0xFF;
            if (zeros >= 2 && v <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
    }

    /** MSB-first bit writer with Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream(130_000);
        private int current;
        private int count;

        void u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = (current << 1) | ((value >>> i) & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        void ue(int value) {
            int v = value + 1;
            int len = 32 - Integer.numberOfLeadingZeros(v);
            u(len - 1, 0);
            u(len, v);
        }

        void se(int value) {
            ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) u(1, 0);
        }

        void trailing() {
            u(1, 1);
            align();
        }

        byte[] toBytes() {
            return bytes.toByteArray();
        }
    }

    // ---- audio ----

    /** One 40 ms A-law frame of a quiet 440 Hz tone; sample is the index of its first sample. */
    static byte[] audioFrame(long sample) {
        byte[] frame = new byte[AUDIO_FRAME_BYTES];
        for (int i = 0; i < frame.length; i++) {
            double t = (sample + i) / 8000.0;
            frame[i] = linearToALaw((int) Math.round(1200 * Math.sin(2 * Math.PI * 440 * t)));
        }
        return frame;
    }

    /** ITU-T G.711 A-law encoding of a 16-bit sample. */
    static byte linearToALaw(int pcm) {
        int sign = pcm >= 0 ? 0x80 : 0;
        int magnitude = Math.min(Math.abs(pcm), 32767) >> 3; // 13-bit
        int aval;
        if (magnitude < 32) {
            aval = magnitude >> 1;
        } else {
            int seg = 1;
            while (seg < 7 && magnitude >= (32 << seg)) seg++;
            aval = (seg << 4) | ((magnitude >> seg) & 0x0F);
        }
        return (byte) ((aval | sign) ^ 0x55);
    }

    static void putIntLe(byte[] to, int at, int value) {
        to[at] = (byte) value;
        to[at + 1] = (byte) (value >> 8);
        to[at + 2] = (byte) (value >> 16);
        to[at + 3] = (byte) (value >> 24);
    }
}
