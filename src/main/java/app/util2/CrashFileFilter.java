/*
 * Filename filter chosen by mode. Mode 0 accepts dated util text logs, mode 1 accepts Java crash
 * tombstones, and any other mode accepts native crash tombstones.
 */
package app.util2;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
    public final int mode;

    /**
     * The no-argument form selects the dated-log pattern.
     */
    public CrashFileFilter() {
        mode = 0;
    }

    public CrashFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (mode) {
            case 0:
                return name.matches("^util-[0-9]{4}-[0-9]{2}-[0-9]{2}.txt$");
            case 1:
                return name.startsWith("tombstone_") && name.endsWith(".java.crash");
            default:
                return name.startsWith("tombstone_") && name.endsWith(".native.crash");
        }

    }
}
