package com.zenlero.jni;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the native FFmpeg command-line library (libffmpeg-cmd via JNI), which is not
 * shipped with this build. It does no encoding: a command "... -i INPUT ... OUTPUT" copies the
 * first input that is a file to the output path unchanged (no trimming, filters, mixing, merging
 * or watermark), so the calling code finds the file it asked for. Returns 0 on success, -1 otherwise, as ffmpeg's exit code.
 */
public final class FFmpegCmd {
    private FFmpegCmd() {
    }

    /** Runs an ffmpeg command line given as arguments (the first may be "ffmpeg"). */
    public static int run(String[] cmd) {
        String input = null;
        for (int i = 0; i < cmd.length - 1; i++) {
            // Generated inputs ("-f lavfi -i anullsrc") are not files; the first real file counts.
            if ("-i".equals(cmd[i]) && new File(cmd[i + 1]).isFile()) {
                input = cmd[i + 1];
                break;
            }
        }
        if (input == null || cmd.length == 0) {
            return -1;
        }
        File in = new File(input);
        File out = new File(cmd[cmd.length - 1]);
        if (!in.isFile() || out.getAbsolutePath().equals(in.getAbsolutePath())) {
            return -1;
        }
        try {
            File parent = out.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Same as run. */
    public static int execute(String[] cmd) {
        return run(cmd);
    }

    /** 0 when path is a readable file (what ffmpeg could open), else -1. */
    public static int checkFile(String path) {
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() && file.canRead() ? 0 : -1;
    }
}
