package app.util2;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.FileLogTask;

/**
 * The app's log utility. Output is ruled by {@link #config}: the master switch, the console and
 * file switches, their level filters, the global tag and the log directory. File output goes to
 * util-yyyy-MM-dd.txt in the configured directory (the name CrashFileFilter mode 0 matches).
 */
public final class Logger2 {
    public static final String FILE_SEP = File.separator;
    public static final String LINE_SEP = System.getProperty("line.separator", "\n");
    /** Level letters from VERBOSE (2) to ASSERT (7). */
    public static final char[] LEVEL_CHARS = {'V', 'D', 'I', 'W', 'E', 'A'};
    /** Appended to the log directory set by the application. */
    public static final String dirSuffix = FILE_SEP + "log" + FILE_SEP;
    public static final String formatter = "yyyy-MM-dd HH:mm:ss.SSS";

    public static Application application;
    public static LogConfig config;

    private static final ExecutorService FILE_EXECUTOR = Executors.newSingleThreadExecutor(new FileThreadFactory());

    /** One daemon thread writes the log files, in order. */
    private static final class FileThreadFactory implements java.util.concurrent.ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Logger2-file");
            t.setDaemon(true);
            return t;
        }
    }

    private Logger2() {
    }

    /** True when the string is null or holds only whitespace, i.e. it can't serve as a tag. */
    public static boolean isTagEnabled(String tag) {
        if (tag == null) {
            return true;
        }
        for (int i = 0; i < tag.length(); i++) {
            if (!Character.isWhitespace(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static LogConfig config() {
        if (config == null) {
            if (application == null) {
                return null;
            }
            config = new LogConfig();
        }
        return config;
    }

    /** Logs the contents at the level under the tag (the global tag when one is set). */
    public static void log(int level, String tag, Object... contents) {
        LogConfig cfg = config();
        if (cfg == null) {
            Log.println(level, tag == null ? "Logger2" : tag, body(contents));
            return;
        }
        if (!cfg.enabled || (!cfg.consoleEnabled && !cfg.fileEnabled)) {
            return;
        }
        // A blank tag takes the global tag, or "Logger2" when none is set.
        String useTag = tag;
        if (isTagEnabled(tag)) {
            useTag = cfg.tagEnabled || isTagEnabled(cfg.tag) ? "Logger2" : cfg.tag;
        }
        String msg = body(contents);
        if (cfg.consoleEnabled && level >= cfg.consoleFilter) {
            Log.println(level, useTag, msg);
        }
        if (cfg.fileEnabled && level >= cfg.fileFilter) {
            String dir = cfg.dir == null ? cfg.logDir : cfg.dir;
            if (dir != null) {
                Date now = new Date();
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
                String time = new SimpleDateFormat(formatter, Locale.US).format(now);
                File file = new File(dir, "util-" + day + ".txt");
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                char levelChar = level >= 2 && level <= 7 ? LEVEL_CHARS[level - 2] : '?';
                String line = time + " " + levelChar + "/" + useTag + ": " + msg + LINE_SEP;
                FILE_EXECUTOR.execute(new FileLogTask(file.getAbsolutePath(), line, 1));
            }
        }
    }

    /** Logs at INFO under the global tag. */
    public static void log(Object content) {
        log(Log.INFO, null, content);
    }

    /** Logs at INFO with the first argument as the tag. */
    public static void log(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    /** Same as log(level, tag, contents). */
    public static void f(int level, String tag, Object... contents) {
        log(level, tag, contents);
    }

    /** Same as Log.println(level, tag, msg), through the config. */
    public static void println(int level, String tag, String msg) {
        log(level, tag, msg);
    }

    /** Logs a message and a throwable's stack trace at the level. */
    public static void logException(int level, String tag, String msg, Throwable tr) {
        log(level, tag, msg, tr);
    }

    public static void i(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void info(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void print(Object content) {
        log(Log.INFO, null, content);
    }

    public static void logArgs(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void logValues(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void debug(Object... contents) {
        log(Log.DEBUG, null, contents);
    }

    public static void d(String tag, Object... contents) {
        log(Log.DEBUG, tag, contents);
    }

    public static void w(String tag, Object... contents) {
        log(Log.WARN, tag, contents);
    }

    public static void e(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    private static String body(Object[] contents) {
        if (contents == null) {
            return "null";
        }
        if (contents.length == 1) {
            return toText(contents[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(toText(contents[i]));
        }
        return sb.toString();
    }

    private static String toText(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof Throwable) {
            return Log.getStackTraceString((Throwable) o);
        }
        if (o instanceof Object[]) {
            return Arrays.deepToString((Object[]) o);
        }
        if (o instanceof int[]) {
            return Arrays.toString((int[]) o);
        }
        if (o instanceof byte[]) {
            return Arrays.toString((byte[]) o);
        }
        return o.toString();
    }
}
