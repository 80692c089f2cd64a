package net;

import okhttp3.OkHttpClient;

/**
 * Holder of the process-wide OkHttp client, created once by the application's start task.
 */
public final class CommonPacket {
    public static OkHttpClient client;

    private CommonPacket() {
    }
}
