/*
 * Long value kept under one SharedPreferences key of a PreferenceStore. It is read lazily on the
 * first getValue() and written through on every setValue().
 */
package app.measure;

import android.content.SharedPreferences;

public final class PersistedLongValue {
    public final long defaultValue;
    public long value;
    public final String key;
    public final PreferenceStore storage;
    public boolean loaded;

    public final void setValue(long value) {
        SharedPreferences.Editor editor = this.storage.getPreferences().edit();
        editor.putLong(this.key, value);
        // apply() writes to disk asynchronously but updates the in-memory preferences at once.
        editor.apply();
        // loaded is not set here. If nothing was read yet, the next getValue() reloads from
        // preferences, and apply() has already made the new value visible there.
        this.value = value;
    }

    public PersistedLongValue(PreferenceStore storage, String key, long defaultValue) {
        this.storage = storage;
        kotlinx.coroutines.d0_2.h(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.storage.getPreferences().getLong(this.key, this.defaultValue);
        }

        return this.value;
    }
}
