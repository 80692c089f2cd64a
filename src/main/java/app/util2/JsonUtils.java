/*
 * Gives one shared Gson and routes JSON writing and reading through it. A cached "delegateGson" is
 * used when present; otherwise a default is built and cached as "defaultGson". toJson writes null
 * as the JSON literal null and otherwise serializes by the object's runtime class. The readers
 * cast the parsed value to the caller's type.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import util.DelayUtils;

/**
 * Json解析工具类
 *
 */
public abstract class JsonUtils {
    /**
     * Raw map keyed by name. Only "delegateGson" and "defaultGson" are read here, and only
     * "defaultGson" is written.
     */
    public static final ConcurrentHashMap gsonCache = new ConcurrentHashMap();

    public static Gson getGson() {
        Gson gson = (Gson) gsonCache.get("delegateGson");
        if (gson != null) {
            return gson;
        } else {
            gson = (Gson) gsonCache.get("defaultGson");
            // Two threads may each build a default, and the later put replaces the earlier. Both
            // have the same settings, so either one serves.
            if (gson == null) {
                // Default settings: identity field names, nulls left out, doubles for untyped
                // numbers and lazily parsed numbers for Number fields.
                gson = new GsonBuilder()
                        .setObjectToNumberStrategy(ToNumberPolicy.DOUBLE)
                        .setNumberToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                        .create();
                gsonCache.put("defaultGson", gson);
            }
            return gson;

        }
    }


    public static <T> String toJson(T src) {
        String sSrc;
        Gson gson = getGson();
        // Null becomes the JsonNull element, so the result is the text null rather than an empty
        // string.
        if (src == null) {
            JsonNull jsonElement = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(jsonElement, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // IO errors from the in-memory writer are rethrown unchecked as JsonIOException.
                throw new JsonIOException(e);
            }
            sSrc = writer.toString();
        } else {
            // The runtime class is used, so a subclass's own fields are written even when T is a
            // supertype. Generic type arguments, such as a list's element type, are not available
            // this way.
            Class srcType = src.getClass();
            StringWriter writer = new StringWriter();

            try {
                gson.toJson(src, srcType, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            sSrc = writer.toString();
        }

        return sSrc;
    }

    /** The same as fromJsonType(json, typeOfT). */
    public static <T> T fromJson(String json, Type typeOfT) {
        return fromJsonType(json, typeOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJsonType(String json, Type typeOfT) {
        // The cast is unchecked, so a typeOfT that does not match T shows up as a
        // ClassCastException where the caller uses the result.
        return (T) getGson().fromJson(json, typeOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Class<T> classOfT, String json) {
        Object src = getGson().fromJson(json, classOfT);
        // The cast goes through the class that DelayUtils.toWrapperClass returns for classOfT, so
        // it is checked at runtime.
        return (T) DelayUtils.toWrapperClass(classOfT).cast(src);
    }
}
