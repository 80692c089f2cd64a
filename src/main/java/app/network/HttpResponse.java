/*
 * Wraps an open HttpURLConnection. getError reports a failed request as text and returns null when
 * the status is in the 2xx range. The text holds the URL, the status code and the error body when
 * the server sent one. A failure while reading the status or the body yields the exception's
 * message instead. Closing disconnects the connection, so it fits try-with-resources.
 */
package app.network;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * 网络请求结果
 */
public final class HttpResponse implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String getError() {
        boolean isSuccessful;
        try {
            // Integer division groups statuses by hundreds, e.g. 204 / 100 is 2 (success) and 404
            // / 100 is 4 (failure); an IOException also counts as failure.
            isSuccessful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            isSuccessful = false;
        }
        if (!isSuccessful) {
            try {
                StringBuilder error = new StringBuilder()
                        .append("Unable to fetch ")
                        .append(connection.getURL())
                        .append(". Failed with ")
                        .append(connection.getResponseCode())
                        .append("\n");

                InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    // With no error body, only the URL and status line are returned.
                    return error.toString();
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder body = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        // Each body line gets a newline back, since readLine strips it.
                        body.append(line).append('\n');
                    }
                } finally {
                    try {
                        // A failure while closing is ignored so the collected text is still
                        // returned.
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }

                return error.append(body.toString()).toString();
            } catch (IOException e) {
                Logger.warning("get error failed ", e);
                // Any IOException while building the message returns its message, which may be
                // null.
                return e.getMessage();
            }
        }
        return null;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
