/*
 * Session bookkeeping; sessionId and channelIndex start at -1 before a session is assigned.
 */
package com.velrovo.ebocode.camera.tutk;

import kotlinx.coroutines.CoroutineScope;

public final class SessionState {

    public int sessionId = -1;

    public String deviceUid = "";

    public int channelIndex = -1;

    public CoroutineScope scope;
}
