package common;

import com.tencent.mmkv.MMKV;

/**
 * The logged-in user's own MMKV store (MMKV.mmkvWithID(userId)), set at login and at start when a
 * user is remembered; null before that, and readers then fall back to MMKV.defaultMMKV().
 */
public final class MmkvStore {
    public static MMKV mmkv;

    private MmkvStore() {
    }
}
