/*
 * Stand-in for the app's cloud HTTP API (the server behind https/ServerApi) and for the UTC time
 * lookup that ServerApi.fetchNtpTime makes first. This file is the HTTP plumbing: routing, request
 * parsing (query, form, JSON, multipart), the session cookie, replies, and the signing checks done
 * for real with the keys of the SignatureKeys stand-in:
 * - v1: JSON bodies carrying "sign" = Base64(HMAC-SHA1(accessKeySecret, "METHOD&enc(path)&enc(query)")),
 *   query = the other body fields sorted by key (https/ApiSign);
 * - v2 (paths /api/v1/s1/... and /api/v1/data/...): body {data: Base64(IV16 + AES-GCM(json)), app_type, e_ver, nonce,
 *   timestamp, signature_version, signature_method, sign} signed with accessKeySecretS2
 *   (https/SignedRequest); replies {"app_type":2,"e_ver":"1.0","data": Base64(IV16 + AES-CBC(json))}
 *   (https/BaseSign2CallBackAdapter, JsonFieldUtils.decryptCBC2Base64).
 * State lives in CloudState, the endpoints in AccountApi, RobotApi ... and PosterApi.
 * Start: CloudServer.start(0) (any free port on 127.0.0.1) or startForApp(), which also sets the
 * system properties the app reads: "ebo.api.base", "ebo.time.url" and "ebo.legal.base" (the legal pages, MeApi);
 * with system property "ebo.cloud.content" (the start command's content.json) it loads the operator's content.
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenlero.lib.signature.SignatureKeys;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CloudServer {
    /** Path of the time lookup; its reply is what https/WebTimeHelper$1 parses. */
    public static final String TIME_PATH = "/SntpV3/servlet/SNTPServlet";
    /** The session cookie; xUtils keeps it in its cookie store and sends it with every later call. */
    public static final String SESSION_COOKIE = "sessionid";
    /** v2 requests older or newer than this (ms) against the server clock are refused. */
    public static final long TIMESTAMP_WINDOW_MS = 10 * 60 * 1000L;

    // Result codes, as the app's callers compare them.
    public static final int OK = 193100;
    public static final int OK_LIST = 194400;            // robot, feedback and model lists
    public static final int OK_PUSH = 195600;            // pushs/ notice and unread count
    public static final int BAD_PARAMS = 193101;         // the stand-in's own: missing or malformed field
    public static final int ACCOUNT_TAKEN = 193106;      // e-mail/phone registered (check_params: "known")
    public static final int MAX_SMS_CODES = 193107;
    public static final int MAX_MAIL_CODES = 193108;
    public static final int NOT_ACTIVATED = 193109;
    public static final int WRONG_PASSWORD = 193110;
    public static final int LOGGED_OUT = 193111;         // BaseCallBackAdapter: forced logout
    public static final int WRONG_CODE = 193112;
    public static final int NOT_REGISTERED = 193113;
    public static final int CODE_EXPIRED = 193114;
    public static final int TOO_FREQUENT = 193115;
    public static final int NO_SUCH_USER = 193118;
    public static final int ALREADY_ACTIVATED = 193119;
    public static final int NICKNAME_TAKEN = 193122;
    public static final int BAD_PHONE = 2105122;
    public static final int CAPTCHA_FAILED = 220313;
    public static final int NO_PASSWORD_SET = 2202130;
    public static final int HAS_ROBOTS = 2201128;
    public static final int NOT_OWN_ACCOUNT = 21082623;
    public static final int NO_APP_TOKEN = 2103121;
    public static final int STALE_REQUEST = 2207003;     // timestamp out of window or nonce reused
    public static final int BAD_SIGNATURE = 2207004;     // sign wrong/missing or body not decryptable
    public static final int PHONE_CODE_LOCKED = 21092724, PHONE_CODE_BLOCKED = 21092725;
    public static final int MAIL_CODE_LOCKED = 21092726, MAIL_CODE_BLOCKED = 21092727;

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static CloudServer forApp;
    private final HttpServer http;
    private final ExecutorService pool;
    private final CloudState state = new CloudState();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Long> nonces = new HashMap<>();
    /** Prints one line per request ("[cloud] POST /path -> code"); system property ebo.cloud.log. */
    public volatile boolean logRequests = Boolean.getBoolean("ebo.cloud.log");

    /** One endpoint. It runs holding the state's lock; a refusal is thrown as an ApiError. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private CloudServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "cloud-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.createContext("/" + ObjectStorage.BUCKET + "/", new ObjectStorage(state)::serve);
        state.baseUrl = baseUrl();
        AccountApi.install(this);
        RobotApi.install(this);
        AddRobotApi.install(this);
        MessageApi.install(this);
        ShareApi.install(this);
        PosterApi.install(this);
        MeApi.install(this);
        PetApi.install(this);
        FirmwareApi.install(this);
        MemoApi.install(this);
        PetEventApi.install(this);
    }

    /** Starts the server on the loopback address (127.0.0.1); port 0 takes any free port. */
    public static CloudServer start(int port) throws IOException {
        CloudServer server = new CloudServer(port);
        server.http.start();
        return server;
    }

    /**
     * Starts the server (port from system property "ebo.cloud.port", else any free one) and points
     * the app at it: "ebo.api.base" = baseUrl(), "ebo.time.url" = timeUrl(), "ebo.legal.base" = baseUrl(). ServerApi reads the first two
     * once, when its class is loaded, so call this before the app starts. Later calls in the same
     * JVM (test classes sharing a sandbox, hence ServerApi) get the same server.
     */
    public static synchronized CloudServer startForApp() throws IOException {
        if (forApp != null) return forApp;
        CloudServer server = start(Integer.getInteger("ebo.cloud.port", 0));
        forApp = server;
        System.setProperty("ebo.api.base", server.baseUrl());
        System.setProperty("ebo.time.url", server.timeUrl());
        System.setProperty("ebo.legal.base", server.baseUrl());
        server.loadContent();
        return server;
    }

    /** Loads the operator's content (posters, tutorial videos, FAQ) from the file named by system property "ebo.cloud.content", if set. */
    private void loadContent() throws IOException {
        String file = System.getProperty("ebo.cloud.content");
        if (file != null && !file.isEmpty()) state.loadContent(new java.io.File(file));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT": the loopback address the server is bound to. */
    public String baseUrl() {
        String host = http.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port();
    }

    public String timeUrl() {
        return baseUrl() + TIME_PATH;
    }

    public CloudState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Adds an endpoint; methods is one method or several joined by commas ("GET,POST"). */
    public void route(String methods, String path, Handler handler) {
        for (String method : methods.split(",")) {
            routes.put(method.trim().toUpperCase(Locale.ROOT) + " " + path, handler);
        }
    }

    /**
     * The handler of a route whose path has "{name}" segments (e.g. /api/v1/robots/robot/{id}/...),
     * each matching one segment of the request path; the handler reads the values from req.path.
     */
    private Handler patternRoute(String methodAndPath) {
        String[] wanted = methodAndPath.split("/", -1);
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            if (!entry.getKey().contains("{")) continue;
            String[] parts = entry.getKey().split("/", -1);
            if (parts.length != wanted.length) continue;
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                match = parts[i].startsWith("{") ? !wanted[i].isEmpty() : parts[i].equals(wanted[i]);
            }
            if (match) return entry.getValue();
        }
        return null;
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            if (path.equals(TIME_PATH)) {
                send(exchange, 200, "application/json; charset=utf-8", timeJson().getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (path.startsWith("/media/")) {
                byte[] bytes;
                synchronized (state) {
                    bytes = state.media.get(path.substring("/media/".length()));
                }
                send(exchange, bytes == null ? 404 : 200, "image/jpeg", bytes == null ? new byte[0] : bytes, null);
                return;
            }
            String key = path.endsWith("/") ? path : path + "/";
            Handler handler = routes.get(method + " " + key);
            if (handler == null) handler = patternRoute(method + " " + key);
            if (handler == null) {
                boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + key));
                System.out.println("[cloud] no endpoint for " + method + " " + path);
                Reply reply = Reply.code(BAD_PARAMS).put("msg", "no endpoint " + method + " " + path);
                send(exchange, otherMethod ? 405 : 404, "application/json; charset=utf-8", reply.json.toString().getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            // v2: the s1 account paths and the poster paths (https/ServerApi.fetchNtpTime)
            boolean v2 = key.startsWith("/api/v1/s1/") || key.startsWith("/api/v1/data/");
            Req req = new Req(this, exchange, method, key);
            Reply reply;
            try {
                if (v2) {
                    openV2(req, path);
                } else if (req.body.has("sign")) {
                    checkV1(req);
                }
                synchronized (state) {
                    reply = handler.handle(req);
                }
            } catch (ApiError error) {
                reply = Reply.code(error.code);
                for (Map.Entry<String, JsonElement> entry : error.extra.entrySet()) {
                    reply.json.add(entry.getKey(), entry.getValue());
                }
            }
            if (logRequests) {
                System.out.println("[cloud] " + method + " " + path + " -> " + reply.json.get("code"));
            }
            if (reply.raw != null) {
                send(exchange, reply.status, reply.rawType, reply.raw, reply.cookie);
                return;
            }
            String json = reply.json.toString();
            if (v2) {
                JsonObject envelope = new JsonObject();
                envelope.addProperty("app_type", 2);
                envelope.addProperty("e_ver", "1.0");
                envelope.addProperty("data", encryptReply(json));
                json = envelope.toString();
            }
            send(exchange, reply.status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), reply.cookie);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String cookie) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The UTC time now, in the fields WebTimeHelper$1 reads. */
    static String timeJson() {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        JsonObject json = new JsonObject();
        json.addProperty("BIPM_UTC_Year", String.valueOf(now.getYear()));
        json.addProperty("BIPM_UTC_Month", String.valueOf(now.getMonthValue()));
        json.addProperty("BIPM_UTC_Day", String.valueOf(now.getDayOfMonth()));
        json.addProperty("BIPM_UTC_Hour", String.valueOf(now.getHour()));
        json.addProperty("BIPM_UTC_Minutes", String.valueOf(now.getMinute()));
        json.addProperty("BIPM_UTC_Seconds", String.valueOf(now.getSecond()));
        json.addProperty("BIPM_UTC_Ms", String.valueOf(now.getNano() / 1_000_000));
        return json.toString();
    }

    // ---- signing checks ----

    /** v1: the body's "sign" must be the HMAC of the other body fields (https/ApiSign.sign). */
    private static void checkV1(Req req) throws ApiError {
        String sign = req.str("sign");
        // the app signs its one signed DELETE (removing a share member) as POST
        String expected = sign(SignatureKeys.accessKeySecret(), "DELETE".equals(req.method) ? "POST" : req.method, req.path, signedFields(req.body));
        if (sign == null || !MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8))) {
            throw new ApiError(BAD_SIGNATURE);
        }
        req.v1Signed = true;
    }

    /** v2: checks sign, timestamp and nonce, then replaces the body by the decrypted "data". */
    private void openV2(Req req, String signedPath) throws ApiError {
        JsonObject envelope = req.body;
        String sign = req.str("sign");
        String data = req.str("data");
        if (sign == null || data == null) {
            throw new ApiError(BAD_SIGNATURE);
        }
        String expected = sign(SignatureKeys.accessKeySecretS2(), req.method, signedPath, signedFields(envelope));
        if (!MessageDigest.isEqual(sign.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8))) {
            throw new ApiError(BAD_SIGNATURE);
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(req.str("timestamp"));
        } catch (RuntimeException e) {
            throw new ApiError(BAD_SIGNATURE);
        }
        long now = System.currentTimeMillis();
        if (Math.abs(now - timestamp) > TIMESTAMP_WINDOW_MS) {
            throw new ApiError(STALE_REQUEST);
        }
        String nonce = req.str("nonce");
        synchronized (nonces) {
            nonces.values().removeIf(seen -> now - seen > 2 * TIMESTAMP_WINDOW_MS);
            if (nonce == null || nonces.putIfAbsent(nonce + "/" + timestamp, now) != null) {
                throw new ApiError(STALE_REQUEST);
            }
        }
        try {
            req.body = JsonParser.parseString(decryptBody(data)).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(BAD_SIGNATURE);
        }
    }

    /** The body fields that go into a signature: all but "sign", as the text the app signed. */
    static Map<String, String> signedFields(JsonObject body) {
        Map<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().equals("sign")) continue;
            JsonElement value = entry.getValue();
            fields.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.isJsonNull() ? "null" : GSON.toJson(value));
        }
        return fields;
    }

    /** Base64(HMAC-SHA1(secret, "METHOD&enc(path)&enc(k1=v1&k2=v2...)")), fields sorted by key. */
    public static String sign(String secret, String method, String path, Map<String, String> fields) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(fields).entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(percentEncode(entry.getKey())).append('=').append(percentEncode(entry.getValue()));
        }
        String content = method.toUpperCase(Locale.ROOT) + "&" + percentEncode(path) + "&" + percentEncode(query.toString());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Percent-encoding as the app's signatures use it: UTF-8, space %20, '*' %2A, '~' kept. */
    static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec bodyKey() {
        return new SecretKeySpec(SignatureKeys.bodyEncryptKeyS2().getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** A v2 reply's "data": Base64(IV16 + AES/CBC/PKCS5(json)). */
    public static String encryptReply(String json) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, bodyKey(), new IvParameterSpec(iv));
            return Base64.getEncoder().encodeToString(concat(iv, cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a v2 reply's "data" back, as JsonFieldUtils.decryptCBC2Base64 does (for tests). */
    public static String decryptReply(String data) throws Exception {
        byte[] all = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, bodyKey(), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    /** A v2 request's "data": Base64(IV16 + AES/GCM(json) with its 128-bit tag), as SignedRequest makes it. */
    public static String encryptBody(String json) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, bodyKey(), new GCMParameterSpec(128, iv));
            return Base64.getEncoder().encodeToString(concat(iv, cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decryptBody(String data) throws Exception {
        byte[] all = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, bodyKey(), new GCMParameterSpec(128, all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    /** The body SignedRequest sends for fields to path (for tests and plain clients). */
    public static JsonObject v2Body(String path, JsonObject fields, long timestamp) {
        JsonObject body = new JsonObject();
        body.addProperty("data", encryptBody(fields.toString()));
        body.addProperty("app_type", 2);
        body.addProperty("e_ver", "1.0");
        body.addProperty("nonce", Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36));
        body.addProperty("timestamp", timestamp);
        body.addProperty("signature_version", "1.1");
        body.addProperty("signature_method", "SHA1");
        body.addProperty("sign", sign(SignatureKeys.accessKeySecretS2(), "POST", path, signedFields(body)));
        return body;
    }

    /** fields plus the v1 "sign" ApiSign.sign adds (for tests and plain clients). */
    public static JsonObject v1Body(String method, String path, JsonObject fields) {
        JsonObject body = fields.deepCopy();
        body.addProperty("sign", sign(SignatureKeys.accessKeySecret(), method, path, signedFields(fields)));
        return body;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    // ---- requests, replies, refusals ----

    /** A refusal: the reply carries code plus the extra fields (e.g. lock_time). */
    public static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        public final int code;
        final JsonObject extra = new JsonObject();

        public ApiError(int code) {
            super("code " + code);
            this.code = code;
        }

        public ApiError with(String name, Number value) {
            extra.addProperty(name, value);
            return this;
        }
    }

    /** One request: method, path (with a final "/"), query, body fields, session and upload parts. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Body fields: the JSON object, the form fields, or (v2) the decrypted "data". */
        public JsonObject body = new JsonObject();
        public final String sessionId;
        public final String acceptLanguage;
        /** True when a v1 "sign" was present and checked. */
        public boolean v1Signed;
        private final CloudServer server;
        private final byte[] raw;
        private final String contentType;
        private final String exchangeQuery;

        Req(CloudServer server, HttpExchange exchange, String method, String path) throws IOException {
            this.server = server;
            this.method = method;
            this.path = path;
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            exchangeQuery = String.valueOf(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (contentType.toLowerCase(Locale.ROOT).contains("multipart/")) {
                // parts are read by part(name)
            } else if (text.startsWith("{")) {
                try {
                    body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
            } else if (!text.isEmpty()) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(text, form);
                form.forEach(body::addProperty);
            }
            sessionId = cookie(exchange, SESSION_COOKIE);
            acceptLanguage = exchange.getRequestHeaders().getFirst("Accept-Language");
        }

        /** The first of names present with a non-empty value, from the body, then the query. */
        public String str(String... names) {
            for (String name : names) {
                JsonElement value = body.get(name);
                String text = value == null || value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString();
                if (text == null) text = query.get(name);
                if (text != null && !text.trim().isEmpty()) return text.trim();
            }
            return null;
        }

        /** Every value of a field sent as a JSON array, as repeated form fields (name or name[]), or once. */
        public java.util.List<String> all(String name) {
            java.util.List<String> values = new java.util.ArrayList<>();
            JsonElement value = body.get(name);
            if (value != null && value.isJsonArray()) {
                value.getAsJsonArray().forEach(item -> values.add(item.getAsString()));
                return values;
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.startsWith("{")) {
                for (String pair : (text + "&" + exchangeQuery).split("&")) {
                    String key = URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8);
                    if (pair.contains("=") && (key.equals(name) || key.equals(name + "[]"))) {
                        values.add(URLDecoder.decode(pair.split("=", 2)[1], StandardCharsets.UTF_8));
                    }
                }
            }
            if (values.isEmpty() && str(name) != null) values.add(str(name));
            return values;
        }

        public int integer(String name, int fallback) {
            try {
                return Integer.parseInt(str(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public boolean flag(String name) {
            String value = str(name);
            return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
        }

        public String language() {
            String language = str("language");
            return language != null ? language : acceptLanguage;
        }

        /** The user of the session cookie, or null. */
        public CloudState.User user() {
            return server.state.sessionUser(sessionId);
        }

        /** The user of the session cookie; without one the reply is 193111 (forced logout). */
        public CloudState.User requireUser() throws ApiError {
            CloudState.User user = user();
            if (user == null) throw new ApiError(LOGGED_OUT);
            return user;
        }

        /** Refuses a body without a checked v1 "sign". */
        public void requireV1Sign() throws ApiError {
            if (!v1Signed) throw new ApiError(BAD_SIGNATURE);
        }

        /** The bytes of the multipart part called name, or null. */
        public byte[] part(String name) {
            int at = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
            if (at < 0) return null;
            String delimiter = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
            // ISO-8859-1 maps each byte to one char, so string indexes are byte offsets
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int from = text.indexOf(delimiter);
            while (from >= 0) {
                int headerEnd = text.indexOf("\r\n\r\n", from);
                int next = headerEnd < 0 ? -1 : text.indexOf("\r\n" + delimiter, headerEnd);
                if (next < 0) return null;
                if (text.substring(from, headerEnd).contains("name=\"" + name + "\"")) {
                    byte[] part = new byte[next - headerEnd - 4];
                    System.arraycopy(raw, headerEnd + 4, part, 0, part.length);
                    return part;
                }
                from = next + 2;
            }
            return null;
        }

        private static String cookie(HttpExchange exchange, String name) {
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
                for (String item : header.split("[;,]")) {
                    int eq = item.indexOf('=');
                    if (eq > 0 && item.substring(0, eq).trim().equals(name)) {
                        return item.substring(eq + 1).trim().replace("\"", "");
                    }
                }
            }
            return null;
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** A reply: {"code", "msg", ...} (encrypted for v2 paths), or raw bytes; maybe a cookie. */
    public static final class Reply {
        public final JsonObject json = new JsonObject();
        int status = 200;
        String cookie;
        byte[] raw;
        String rawType;

        public static Reply code(int code) {
            Reply reply = new Reply();
            reply.json.addProperty("code", code);
            reply.json.addProperty("msg", message(code));
            return reply;
        }

        public Reply data(JsonElement data) {
            json.add("data", data);
            return this;
        }

        public Reply put(String name, Object value) {
            if (value instanceof JsonElement) json.add(name, (JsonElement) value);
            else if (value instanceof Number) json.addProperty(name, (Number) value);
            else if (value instanceof Boolean) json.addProperty(name, (Boolean) value);
            else json.addProperty(name, value == null ? null : String.valueOf(value));
            return this;
        }

        /** Sets the session cookie (null clears it). */
        public Reply session(String sessionId) {
            cookie = sessionId == null
                    ? SESSION_COOKIE + "=; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT"
                    // Expires, not Max-Age: java.net.HttpCookie then keeps it a plain version-0 cookie
                    : SESSION_COOKIE + "=" + sessionId + "; Path=/; HttpOnly; Expires=" + DateTimeFormatter
                    .ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).format(ZonedDateTime.now(ZoneOffset.UTC).plusDays(30));
            return this;
        }

        public static Reply page(String text) {
            Reply reply = new Reply();
            reply.raw = text.getBytes(StandardCharsets.UTF_8);
            reply.rawType = "text/plain; charset=utf-8";
            return reply;
        }
    }

    static String message(int code) {
        switch (code) {
            case OK: case OK_LIST: case OK_PUSH: return "success";
            case BAD_PARAMS: return "missing or malformed parameter";
            case ACCOUNT_TAKEN: return "account already registered";
            case MAX_SMS_CODES: return "too many SMS codes today";
            case MAX_MAIL_CODES: return "too many e-mail codes today";
            case NOT_ACTIVATED: return "account not activated";
            case WRONG_PASSWORD: return "wrong password";
            case LOGGED_OUT: return "please log in again";
            case WRONG_CODE: return "invalid verification code";
            case NOT_REGISTERED: return "account not registered";
            case CODE_EXPIRED: return "verification code expired";
            case TOO_FREQUENT: return "too frequent, wait a minute";
            case NO_SUCH_USER: return "user does not exist";
            case ALREADY_ACTIVATED: return "account already activated";
            case NICKNAME_TAKEN: return "nickname taken";
            case BAD_PHONE: return "invalid phone number or e-mail";
            case CAPTCHA_FAILED: return "captcha check failed";
            case NO_PASSWORD_SET: return "no password set, log in with a code";
            case HAS_ROBOTS: return "the account still has robots";
            case NOT_OWN_ACCOUNT: return "not the logged-in account";
            case NO_APP_TOKEN: return "no app token for this device";
            case STALE_REQUEST: return "request expired or repeated, try again later";
            case BAD_SIGNATURE: return "bad signature, try again";
            case PHONE_CODE_LOCKED: case MAIL_CODE_LOCKED: return "too many wrong codes, locked";
            case PHONE_CODE_BLOCKED: case MAIL_CODE_BLOCKED: return "locked by wrong codes";
            default: return "error";
        }
    }

    /** Runs the stand-in alone: java cloud.CloudServer [port]. */
    public static void main(String[] args) throws Exception {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.loadContent();
        System.out.println("[cloud] API " + server.baseUrl() + "  time " + server.timeUrl());
        Thread.currentThread().join();
    }
}
