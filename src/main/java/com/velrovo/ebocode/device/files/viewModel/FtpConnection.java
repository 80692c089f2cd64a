/*
 * Owns one connection's socket, its two streams, the message handler, an IO-dispatcher coroutine
 * scope and a 1 MiB (1048576-byte) buffer. close cancels the scope first, then shuts the socket
 * and both streams. Each close runs in its own try, so one failure does not leave the rest open.
 * Each reference is nulled so a later close skips it.
 */
package com.velrovo.ebocode.device.files.viewModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import app.task.CoroutineUtils;

public final class FtpConnection {
    public InputStream inputStream;
    public Socket socket;
    public OutputStream outputStream;
    public FtpMessageHandler handler;
    public final kotlinx.coroutines.CoroutineScope scope = CoroutineUtils.createScope(kotlinx.coroutines.Dispatchers.getIO());
    public final byte[] buffer = new byte[1048576];

    public final void close() {
        CoroutineUtils.cancelScope(scope);
        try {
            Socket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.socket = null;

        try {
            OutputStream outputStream = this.outputStream;
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.outputStream = null;

        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.inputStream = null;
    }
}
