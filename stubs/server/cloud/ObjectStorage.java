/*
 * Stand-in for the object storage (Aliyun OSS) the feedback screen uploads its images and video to
 * (acty/personal/OssUploader): one bucket on the cloud stand-in's own address, reached path-style
 * (http://127.0.0.1:PORT/<bucket>/<key>), as OSS clients address an endpoint given as an IP address.
 * A PUT must carry the OSS v1 signature ("Authorization: OSS <AccessKeyId>:<signature>") made with
 * a temporary key from GET data_sync/sts_token/ and its x-oss-security-token; the object is kept in
 * CloudState.media and served under /media/<key>.
 */
package cloud;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class ObjectStorage {
    static final String BUCKET = "ebo-feedback";

    private final CloudState state;

    ObjectStorage(CloudState state) {
        this.state = state;
    }

    /** PUT /<bucket>/<key>: 200 when stored, 403 for a wrong signature or key, 405 for other methods. */
    void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String key = URLDecoder.decode(path.substring(BUCKET.length() + 2), StandardCharsets.UTF_8);
            if (!exchange.getRequestMethod().equalsIgnoreCase("PUT") || key.isEmpty()) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String date = exchange.getRequestHeaders().getFirst("Date");
            synchronized (state) {
                String[] sts = authorization == null || !authorization.startsWith("OSS ") || !authorization.contains(":") ? null
                        : state.stsKeys.get(authorization.substring(4, authorization.lastIndexOf(':')));
                String stringToSign = "PUT\n\n" + (type == null ? "" : type) + "\n" + date + "\n"
                        + "x-oss-security-token:" + token + "\n/" + BUCKET + "/" + key;
                if (sts == null || !sts[1].equals(token)
                        || !MessageDigest.isEqual(hmac(sts[0], stringToSign).getBytes(StandardCharsets.UTF_8),
                        authorization.substring(authorization.lastIndexOf(':') + 1).getBytes(StandardCharsets.UTF_8))) {
                    exchange.sendResponseHeaders(403, -1);
                    return;
                }
                state.media.put(key, body);
            }
            exchange.sendResponseHeaders(200, -1);
        } finally {
            exchange.close();
        }
    }

    private static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
