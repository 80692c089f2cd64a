/*
 * Opens a GET connection to a URL and connects it. The open connection is returned wrapped in an
 * HttpResponse, which the caller closes.
 */
package app.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {

    public HttpResponse fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        // Connection failures surface here as IOException to the caller.
        connection.connect();
        return new HttpResponse(connection);
    }

}
