/*
 * Appends one string to a file in a single run, opening it in append mode so earlier contents
 * stay. Any I/O failure is printed and logged under the "ALog" tag rather than thrown, so the
 * running thread never sees it. The writer is closed in finally whether or not the write
 * succeeded. The mode value is stored, but every value takes the same path.
 */
package app.task;

import android.util.Log;


import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

// Appends content to the file at path (Logger2 uses mode 1).
public final class FileLogTask implements Runnable {
    public final String content;
    public final String path;
    public final int mode;

    @Override
    public void run() {
        switch (mode) {
            default:
                BufferedWriter writer = null;
                try {
                    writer = new BufferedWriter(new FileWriter(path, true));
                    writer.write(content);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    Log.e("ALog", "log to " + path + " failed!");
                } finally {
                    if (writer != null) {
                        try {
                            // Closing flushes the BufferedWriter, so text still held in its buffer
                            // reaches the file only at this point.
                            writer.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * path is the file to append to.
     */
    public FileLogTask(String path, String content, int mode) {
        this.mode = mode;
        this.path = path;
        this.content = content;
    }
}
