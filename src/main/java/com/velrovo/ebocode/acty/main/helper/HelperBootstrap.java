/*
 * Loading this class launches StatusPollingLoop on the IO dispatcher in the global scope, and the
 * class holds the static startup step and state fields.
 */
package com.velrovo.ebocode.acty.main.helper;

import androidx.lifecycle.MutableLiveData;

import coroutine.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public abstract class HelperBootstrap {
    public static int startupStep = 0;
    public static final MutableLiveData startupState = new MutableLiveData<>();

    static {
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new StatusPollingLoop(), 2);
    }
}
