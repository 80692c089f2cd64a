/*
 * Stand-in for com.alibaba.sdk.android.common.utils.IOUtils of Alibaba's Android SDK utilities
 * (not in the served AARs under this package): closes a stream, ignoring the close error.
 */
package com.alibaba.sdk.android.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {
    public static void safeClose(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the stream is being dropped.
        }
    }
}
