/*
 * Shared, app-wide LiveData for main-screen events. postValue lets both posters be called from any
 * thread. A reset posts -1, and a toggle posts a pair of TRUE and the given flag.
 */
package com.velrovo.ebocode.acty.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

public abstract class MainEvents {
    public static final MutableLiveData<Pair<Boolean, Boolean>> toggleLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Integer> resetLiveData = new MutableLiveData<>();

    public static void postReset() {
        resetLiveData.postValue(Integer.valueOf(-1));
    }

    public static void postToggle(boolean enable) {
        toggleLiveData.postValue(new Pair<>(Boolean.TRUE, Boolean.valueOf(enable)));
    }
}
