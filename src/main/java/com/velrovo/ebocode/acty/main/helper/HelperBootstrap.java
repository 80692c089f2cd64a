package com.velrovo.ebocode.acty.main.helper;

import androidx.lifecycle.MutableLiveData;

import coroutine.CoroutineLauncher;
import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.w0_2;

/**
 * Loading this class starts the status polling loop. It runs once per class load, on first access
 * to any member.
 */
public abstract class HelperBootstrap {
    public static int startupStep = 0;
    public static final MutableLiveData startupState = new MutableLiveData<>();

    static {
        CoroutineLauncher.launch(w0_2.a, l0_2.b, new StatusPollingLoop(null), 2);
    }
}
