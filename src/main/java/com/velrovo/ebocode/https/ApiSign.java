package com.velrovo.ebocode.https;

import android.util.Base64;

import com.zenlero.lib.signature.SignatureHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.util2.JsonUtils;

/**
 * Request signatures. v1 (sign): the "sign" field of signed JSON bodies, Base64 (no wrap) of
 * HMAC-SHA1 with SignatureHelper.accessKeySecret over
 * "METHOD&amp;enc(path)&amp;enc(query)", where query is "k=v" of the map's entries sorted by
 * key and joined by "&amp;" (keys and values each percent-encoded; Map, List and Set values as
 * JSON text; an empty map gives an empty query). v2 is built the same way in SignedRequest with
 * accessKeySecretS2.
 */
public final class ApiSign {
    private ApiSign() {
    }

    /** The v1 "sign" value of params for a request of method to path (e.g. "/api/v1/users/app_token/"). */
    public static String sign(Map params, String method, String path) {
        try {
            StringBuilder query = new StringBuilder();
            for (Object o : new TreeMap(params).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                Object value = entry.getValue();
                String text = value instanceof Map || value instanceof Collection ? JsonUtils.toJson(value) : String.valueOf(value);
                if (query.length() > 0) {
                    query.append("&");
                }
                query.append(percentEncode(String.valueOf(entry.getKey()))).append("=").append(percentEncode(text));
            }
            String content = method.toUpperCase() + "&" + percentEncode(path) + "&" + percentEncode(query.toString());
            byte[] signature = hmacSha1(content.getBytes(StandardCharsets.UTF_8), SignatureHelper.accessKeySecret.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** URL percent-encoding as the signatures use it: UTF-8, space as %20, '*' as %2A, '~' kept. */
    public static String percentEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    /** HMAC-SHA1 of data with key. */
    public static byte[] hmacSha1(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
