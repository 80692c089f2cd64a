package com.velrovo.ebocode.camera.tutk;

import com.google.firebase.messaging.p_2;

import kotlinx.coroutines.internal.c_2;
import runtime.LazyValue;

public final class ChannelState {

    public c_2 job;

    public int sessionId = -1;

    /**
     * A fixed buffer of 102400 bytes (100 KiB) per instance; being final, it is never replaced.
     */
    public final byte[] buffer = new byte[102400];

    public String deviceUid = "";

    public final LazyValue lazyChannel = p_2.R(RdtHandlerFactory.INSTANCE);

    public final LazyValue lazyScope = p_2.R(new RdtScopeFactory(this));
}
