// Stand-in for Tencent MMKV (com.tencent:mmkv): the served library needs its native libmmkv, which
// cannot load on a JVM. This keeps each store (default or by id) as an in-memory map saved to a
// properties file under <filesDir>/mmkv, with the MMKV members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final String mmapID;
    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(String mmapID, File file) {
        this.mmapID = mmapID;
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        return initialize(dir.getAbsolutePath());
    }

    public static synchronized String initialize(String dir) {
        new File(dir).mkdirs();
        // Another directory is another install (a new test's app): its stores start from their files.
        if (!dir.equals(rootDir)) INSTANCES.clear();
        rootDir = dir;
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, new File(rootDir, mmapID));
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    public String mmapID() {
        return mmapID;
    }

    // ---- encode ----
    public boolean encode(String key, boolean value) { return store(key, value); }
    public boolean encode(String key, int value) { return store(key, value); }
    public boolean encode(String key, long value) { return store(key, value); }
    public boolean encode(String key, float value) { return store(key, value); }
    public boolean encode(String key, double value) { return store(key, value); }
    public boolean encode(String key, String value) { return store(key, value); }
    public boolean encode(String key, byte[] value) { return store(key, value == null ? null : value.clone()); }
    public boolean encode(String key, Set<String> value) { return store(key, value == null ? null : new HashSet<>(value)); }

    // ---- decode ----
    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = read(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double defaultValue) {
        Object v = read(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) {
        Object v = read(key);
        return v instanceof String ? (String) v : defaultValue;
    }
    public byte[] decodeBytes(String key) {
        Object v = read(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object v = read(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : null;
    }

    public boolean containsKey(String key) { return contains(key); }
    public void removeValueForKey(String key) { remove(key); }
    public String[] allKeys() {
        synchronized (values) {
            return values.keySet().toArray(new String[0]);
        }
    }
    public long count() {
        synchronized (values) {
            return values.size();
        }
    }
    public void clearAll() { clear(); }

    // ---- SharedPreferences ----
    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException("use allKeys() instead, getAll() not implement because type-erasure inside mmkv");
    }
    @Override
    public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> v = decodeStringSet(key);
        return v == null ? defValues : v;
    }
    @Override
    public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override
    public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override
    public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    @Override
    public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override
    public boolean contains(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }
    @Override
    public Editor edit() { return this; }
    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }
    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // ---- SharedPreferences.Editor ----
    @Override
    public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override
    public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override
    public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override
    public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override
    public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override
    public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override
    public Editor remove(String key) {
        synchronized (values) {
            values.remove(key);
            save();
        }
        return this;
    }
    @Override
    public Editor clear() {
        synchronized (values) {
            values.clear();
            save();
        }
        return this;
    }
    @Override
    public boolean commit() { return true; }
    @Override
    public void apply() { }

    // ---- storage ----
    private Object read(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    private boolean store(String key, Object value) {
        synchronized (values) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            return save();
        }
    }

    // Each value is saved as "<type>:<text>" so that it reads back with its own type.
    private boolean save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            props.setProperty(e.getKey(), toText(e.getValue()));
        }
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, "MMKV " + mmapID);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            Object v = fromText(props.getProperty(key));
            if (v != null) {
                values.put(key, v);
            }
        }
    }

    private static String toText(Object v) {
        if (v instanceof Boolean) return "z:" + v;
        if (v instanceof Integer) return "i:" + v;
        if (v instanceof Long) return "j:" + v;
        if (v instanceof Float) return "f:" + v;
        if (v instanceof Double) return "d:" + v;
        if (v instanceof byte[]) return "b:" + Base64.getEncoder().encodeToString((byte[]) v);
        if (v instanceof Set) {
            StringBuilder sb = new StringBuilder("t:");
            boolean first = true;
            for (Object s : (Set<?>) v) {
                if (!first) sb.append(',');
                sb.append(Base64.getEncoder().encodeToString(String.valueOf(s).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                first = false;
            }
            return sb.toString();
        }
        return "s:" + v;
    }

    private static Object fromText(String text) {
        if (text == null || text.length() < 2 || text.charAt(1) != ':') return null;
        String body = text.substring(2);
        try {
            switch (text.charAt(0)) {
                case 'z': return Boolean.parseBoolean(body);
                case 'i': return Integer.parseInt(body);
                case 'j': return Long.parseLong(body);
                case 'f': return Float.parseFloat(body);
                case 'd': return Double.parseDouble(body);
                case 'b': return Base64.getDecoder().decode(body);
                case 't': {
                    Set<String> set = new HashSet<>();
                    if (!body.isEmpty()) {
                        for (String part : body.split(",")) {
                            set.add(new String(Base64.getDecoder().decode(part), java.nio.charset.StandardCharsets.UTF_8));
                        }
                    }
                    return set;
                }
                case 's': return body;
                default: return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
