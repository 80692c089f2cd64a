/*
 * Per-channel state: a session id that starts at -1, a 102400-byte buffer, and a Handler and
 * CoroutineScope built lazily on first access, with the scope factory given this instance.
 */
package com.velrovo.ebocode.camera.tutk;

import android.os.Handler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelState {

    public CoroutineScope scope;

    public int sessionId = -1;

    public final byte[] buffer = new byte[102400];

    public String deviceUid = "";

    public final Lazy<Handler> lazyChannel = LazyKt.lazy(RdtHandlerFactory.INSTANCE);

    public final Lazy<CoroutineScope> lazyScope = LazyKt.lazy(new RdtScopeFactory(this));
}
