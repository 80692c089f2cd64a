package com.velrovo.ebocode.acty.main.helper;

import androidx.lifecycle.MutableLiveData;

import coroutine.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Connection state for one device. Changes are published through LiveData.
 */
public final class DeviceStatus {
    public volatile int state;
    public int lastStage = -1;
    public int retryCount;
    public int connectStage;
    public final NeedUpdate needUpdate;
    public final MutableLiveData<Integer> retryLive;
    public final MutableLiveData<Integer> stateLive;
    public final MutableLiveData connectStageLive;
    public final MutableLiveData errorLive;
    public final MutableLiveData resultLive;
    public final MutableLiveData<NeedUpdate> needUpdateLive;
    public final MutableLiveData messageLive;
    public final MutableLiveData<Boolean> sessionLive;
    /** Newest firmware versions from the server, keyed by the robot's current version names. */
    public final MutableLiveData<java.util.Map<String, String>> versionLiveData = new MutableLiveData<>();

    public DeviceStatus() {
        Integer num = 0;
        needUpdate = new NeedUpdate();
        connectStageLive = new MutableLiveData<>();
        retryLive = new MutableLiveData<>(num);
        stateLive = new MutableLiveData<>(num);
        errorLive = new MutableLiveData<>();
        resultLive = new MutableLiveData<>();
        needUpdateLive = new MutableLiveData<>(needUpdate);
        messageLive = new MutableLiveData<>();
        sessionLive = new MutableLiveData<>();
    }

    /**
     * Setting the same state again is a no-op and posts nothing.
     */
    public final void setState(int state) {
        if (this.state != state) {
            // For an int state, this means the retry count rises only when state 1 drops to -1.
            if (state == -1 && this.state < 2 && this.state > 0) {
                setRetryCount(retryCount + 1);
            }
            if (state == 2) {
                setRetryCount(0);
            }
            // The volatile write happens before the async post, so readers see the new state
            // before observers do.
            this.state = state;
            CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), new PostValueAction(this, state), 2);
        }
    }

    /**
     * Runs block once on the main thread when the connection that is starting settles: the robot
     * is ready (state 3 or more), or the attempt ended (state 0 or less after 1 or 2 was seen).
     * Must be called on the main thread.
     */
    public final void waitDeviceReady(Function0<Unit> block) {
        retryLive.observeForever(new DeviceReadyWaiter(this, block));
    }

    /** The count of failed connects in a row, as setRetryCount stores it. */
    public final void setConnectFailCount(int count) {
        setRetryCount(count);
    }

    /**
     * stateLive receives the retry count, not the state.
     */
    public final void setRetryCount(int retryCount) {
        if (this.retryCount != retryCount) {
            this.retryCount = retryCount;
        }
        int current = this.retryCount;
        // Counts 1 and 2 post nothing. 0 and 3 or more post, so every setState(2) posts 0.
        if (current >= 3 || current == 0) {
            this.stateLive.postValue(Integer.valueOf(current));
        }
    }
}
