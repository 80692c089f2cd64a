package app.util2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.common.DelayUtils;

/**
 * Json解析工具类
 *
 */
public abstract class JsonUtils {
    /**
     * Keyed by name. A Gson stored under "delegateGson" takes precedence over the lazily built
     * default.
     */
    public static final ConcurrentHashMap gsonCache = new ConcurrentHashMap();

    public static Gson getGson() {
        Gson gson = (Gson) gsonCache.get("delegateGson");
        if (gson != null) {
            return gson;
        } else {
            gson = (Gson) gsonCache.get("defaultGson");
            // Two threads may both build a default on first use. Both are configured alike, and
            // the last put is the one kept.
            if (gson == null) {
                Excluder excluder = Excluder.f;
                LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
                FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
                HashMap typeMap = new HashMap();
                ArrayList factories = new ArrayList();
                ArrayList hierarchyFactories = new ArrayList();
                ToNumberPolicy objectNumberPolicy = ToNumberPolicy.DOUBLE;
                ToNumberPolicy numberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
                // Both factory lists are empty, so allFactories stays empty; its capacity is 0 + 0
                // + 3 = 3.
                int size = factories.size();
                int capacity = hierarchyFactories.size() + size + 3;
                ArrayList allFactories = new ArrayList(capacity);
                allFactories.addAll(factories);
                Collections.reverse(allFactories);
                ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);
                Collections.reverse(reversedHierarchyFactories);
                allFactories.addAll(reversedHierarchyFactories);
                boolean sqlTypesSupported = SqlTypesSupport.a;

                gson = new Gson(excluder, namingPolicy, typeMap, true, false, longPolicy, factories, hierarchyFactories, allFactories, objectNumberPolicy, numberPolicy);
                gsonCache.put("defaultGson", gson);
            }
            return gson;

        }
    }


    /**
     * A null src is written as the JSON literal null instead of being looked up by runtime class.
     * IOExceptions become the unchecked JsonIOException.
     */
    public static String toJson(Object src) {
        String sSrc;
        Gson gson = getGson();
        if (src == null) {
            JsonNull jsonElement = JsonNull.a;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(jsonElement, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            sSrc = writer.toString();
        } else {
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

    public static Object fromJsonType(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    /**
     * The result is cast to DelayUtils.toWrapperClass(classOfT), and a value of another type
     * throws ClassCastException.
     */
    public static Object fromJson(Class classOfT, String json) {
        Object src = getGson().fromJson(json, classOfT);
        return DelayUtils.toWrapperClass(classOfT).cast(src);
    }
}
