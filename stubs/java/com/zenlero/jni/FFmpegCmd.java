package com.zenlero.jni;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import compose.Mp4;

/**
 * Stand-in for the native FFmpeg command-line library (libffmpeg-cmd via JNI), which is not
 * shipped with this build. It encodes no pictures or sound, but works out what the command's
 * output holds and writes it as an MP4 container (compose.Mp4) that the phone's media reader reads
 * back: the inputs ("-i FILE"; "-f lavfi -i anullsrc" is endless silence) are read through
 * MediaMetadataRetriever; the video lasts as its mapped input, as the concatenated inputs
 * ("concat=n=N:v=1") or as a chain of "xfade" transitions (the last offset plus the last clip); the
 * sound as its mapped input, the concatenated inputs ("concat=n=N:...:a=1") or the first one
 * ("amix=...:duration=first"); "-shortest" takes the shorter stream, "-ss", "-t" and "-to" trim,
 * "-an" drops the sound; the picture size is the filter's "pad=W:H", else "-s WxH", else the video
 * input's. The mdat holds the first input file's bytes as they are. Returns 0 on success, -1
 * otherwise (a missing input, output over an input), as ffmpeg's exit code.
 */
public final class FFmpegCmd {
    private static final long ENDLESS = Long.MAX_VALUE;

    private FFmpegCmd() {
    }

    /** Runs an ffmpeg command line given as arguments (the first may be "ffmpeg"). */
    public static int run(String[] cmd) {
        if (cmd.length < 2) return -1;
        List<String> inputs = new ArrayList<>();
        List<Mp4> infos = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        String map = "";
        String size = null;
        double ss = 0, t = -1, to = -1;
        boolean shortest = false, noAudio = false, generated = false;
        for (int i = 0; i < cmd.length - 1; i++) {
            String arg = cmd[i], next = cmd[i + 1];
            if (arg.equals("-f") && next.equals("lavfi")) {
                generated = true;
            } else if (arg.equals("-i")) {
                if (generated) {
                    // a generated source: endless silence (anullsrc) or an endless picture
                    boolean sound = next.startsWith("anullsrc") || next.startsWith("sine");
                    inputs.add(null);
                    infos.add(new Mp4(0, 0, ENDLESS, !sound, sound));
                    generated = false;
                } else if (new File(next).isFile()) {
                    inputs.add(next);
                    infos.add(Mp4.probe(next));
                } else {
                    return -1;
                }
            } else if (arg.equals("-filter_complex") || arg.equals("-vf") || arg.equals("-af") || arg.equals("-lavfi")) {
                filter.append(next).append(';');
            } else if (arg.equals("-map")) {
                map += next + " ";
            } else if (arg.equals("-s")) {
                size = next;
            } else if (arg.equals("-ss")) {
                ss = seconds(next);
            } else if (arg.equals("-t")) {
                t = seconds(next);
            } else if (arg.equals("-to")) {
                to = seconds(next);
            } else if (arg.equals("-shortest")) {
                shortest = true;
            } else if (arg.equals("-an")) {
                noAudio = true;
            } else {
                continue;
            }
            if (!arg.equals("-shortest") && !arg.equals("-an")) i++;
        }
        File out = new File(cmd[cmd.length - 1]);
        String first = null;
        for (String in : inputs) {
            if (in == null) continue;
            if (first == null) first = in;
            if (new File(in).getAbsolutePath().equals(out.getAbsolutePath())) return -1;
        }
        if (first == null) return -1;
        String f = filter.toString();
        Mp4 video = stream(infos, map, f, "v", true);
        long videoMs = video == null ? -1 : video.durationMs;
        Matcher concat = Pattern.compile("concat=n=(\\d+)(:v=(\\d))?(:a=(\\d))?").matcher(f);
        boolean concatVideo = concat.find() && !"0".equals(concat.group(3));
        Matcher fades = Pattern.compile("xfade=[^;\\[]*?offset=([0-9.]+)").matcher(f);
        double lastOffset = -1;
        while (fades.find()) lastOffset = Double.parseDouble(fades.group(1));
        if (lastOffset >= 0) {
            videoMs = Math.round(lastOffset * 1000) + last(infos, true).durationMs;
        } else if (concatVideo) {
            videoMs = sum(infos, Integer.parseInt(concat.group(1)));
        }
        Mp4 sound = noAudio ? null : stream(infos, map, f, "a", false);
        long audioMs = sound == null ? -1 : sound.durationMs;
        if (sound != null && concat.find(0) && "1".equals(concat.group(5))) {
            audioMs = sum(infos, Integer.parseInt(concat.group(1)));
        } else if (sound != null && f.contains("amix") && f.contains("duration=first")) {
            audioMs = infos.get(0).durationMs;
        }
        long ms;
        if (videoMs >= 0 && audioMs >= 0) {
            ms = shortest ? Math.min(videoMs, audioMs) : audioMs == ENDLESS ? videoMs : videoMs == ENDLESS ? audioMs : Math.max(videoMs, audioMs);
        } else {
            ms = Math.max(videoMs, audioMs);
        }
        ms -= Math.round(ss * 1000);
        if (t >= 0) ms = Math.min(ms, Math.round(t * 1000));
        if (to >= 0) ms = Math.min(ms, Math.round((to - ss) * 1000));
        if (ms == ENDLESS || ms < 0) return -1;
        int width = video == null ? 0 : video.width, height = video == null ? 0 : video.height;
        Matcher pad = Pattern.compile("pad=(\\d+):(\\d+)").matcher(f);
        if (pad.find()) {
            width = Integer.parseInt(pad.group(1));
            height = Integer.parseInt(pad.group(2));
        } else if (size != null && size.matches("\\d+x\\d+")) {
            width = Integer.parseInt(size.substring(0, size.indexOf('x')));
            height = Integer.parseInt(size.substring(size.indexOf('x') + 1));
        }
        try {
            new Mp4(width, height, ms, video != null, sound != null).write(out, new File(first));
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** The input whose stream of the kind ("v" or "a") the output takes: mapped ("-map 1:v"), named in the filter ("[1:a]"), else the first that has one. */
    private static Mp4 stream(List<Mp4> infos, String map, String filter, String kind, boolean video) {
        Matcher named = Pattern.compile("(\\d+):" + kind).matcher(map.isEmpty() || !map.contains(":" + kind) ? filter : map);
        if (named.find() && Integer.parseInt(named.group(1)) < infos.size()) {
            Mp4 info = infos.get(Integer.parseInt(named.group(1)));
            return (video ? info.hasVideo : info.hasAudio) ? info : null;
        }
        for (Mp4 info : infos) {
            if (video ? info.hasVideo : info.hasAudio) return info;
        }
        return null;
    }

    private static Mp4 last(List<Mp4> infos, boolean video) {
        Mp4 found = null;
        for (Mp4 info : infos) {
            if (info.durationMs != ENDLESS && (!video || info.hasVideo)) found = info;
        }
        return found;
    }

    private static long sum(List<Mp4> infos, int n) {
        long total = 0;
        for (int i = 0; i < n && i < infos.size(); i++) total += infos.get(i).durationMs;
        return total;
    }

    private static double seconds(String value) {
        String[] parts = value.split(":");
        double s = 0;
        for (String p : parts) s = s * 60 + Double.parseDouble(p);
        return s;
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
