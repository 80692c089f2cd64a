/*
 * Holds logger settings with their defaults. The log directory is put under the app's external
 * cache when storage is mounted and that directory exists, and under the internal cache otherwise.
 * Logger2.application must be set before a LogConfig is built. toString lists every setting and
 * maps the two filter levels to characters through Logger2.LEVEL_CHARS.
 */
package app.util2;

import android.os.Environment;

public final class LogConfig {
    public boolean enabled = true;
    public boolean consoleEnabled = true;
    public String tag = null;
    public boolean tagEnabled = true;
    public boolean headEnabled = true;
    public boolean fileEnabled = false;
    public boolean border = true;
    public boolean singleTag = true;
    /**
     * Both filters index Logger2.LEVEL_CHARS at value minus 2, so toString needs them at 2 or
     * above.
     */
    public int consoleFilter = 2;
    public int fileFilter = 2;

    public String logDir;
    public String dir;

    public LogConfig() {
        if (logDir == null) {
            // getExternalCacheDir can return null even when storage is mounted, hence the second
            // check. Both paths end with the separator, so file names can be appended directly.
            if ("mounted".equals(Environment.getExternalStorageState()) && Logger2.application.getExternalCacheDir() != null) {
                logDir = Logger2.application.getExternalCacheDir() + Logger2.FILE_SEP + "log" + Logger2.FILE_SEP;
            } else {
                logDir = Logger2.application.getCacheDir() + Logger2.FILE_SEP + "log" + Logger2.FILE_SEP;
            }

        }
    }

    /** The global tag, or "" when none is set. */
    public String getGlobalTag() {
        // tag is returned only when tagEnabled is false and tag is non-null. Example: with
        // tagEnabled true, the result is "" whatever tag holds.
        return tagEnabled || tag == null ? "" : tag;
    }

    @Override
    public final String toString() {
        // dir is shown in place of logDir when set. The tag line follows the same tagEnabled rule
        // as getGlobalTag.
        return "switch: " + this.enabled + Logger2.LINE_SEP +
                "console: " + this.consoleEnabled + Logger2.LINE_SEP +
                "tag: " + (this.tagEnabled ? "null" : this.tag) + Logger2.LINE_SEP +
                "head: " + this.headEnabled + Logger2.LINE_SEP +
                "file: " + this.fileEnabled + Logger2.LINE_SEP +
                "dir: " + (this.dir == null ? this.logDir : this.dir) + Logger2.LINE_SEP +
                "filePrefix: " + "util" + Logger2.LINE_SEP +
                "border: " + this.border + Logger2.LINE_SEP +
                "singleTag: " + this.singleTag + Logger2.LINE_SEP +
                "consoleFilter: " + Logger2.LEVEL_CHARS[this.consoleFilter - 2] + Logger2.LINE_SEP +
                "fileFilter: " + Logger2.LEVEL_CHARS[this.fileFilter - 2] + Logger2.LINE_SEP +
                "stackDeep: " + 1 + Logger2.LINE_SEP +
                "stackOffset: " + 0 + Logger2.LINE_SEP +
                "saveDays: " + -1 + Logger2.LINE_SEP +
                "formatter: " + Logger2.formatter;
    }
}
