/*
 * Callback receiving a URL, status code, Throwable, body bytes and header map together.
 */
package app.measure;

import java.util.Map;

    public interface ResponseCallback {
        void onComplete(String url, int status, Throwable t, byte[] body, Map headers);
    }
