/*
 * Resume object for TrackChannelHelper.receiveIOCtrlLoop. invokeSuspend stores the value it was
 * resumed with and sets the top bit of label, which by Kotlin's suspend convention marks a
 * resumption rather than a fresh call. It then re-enters the loop with itself as continuation.
 */
package com.velrovo.ebocode.camera.tutk;

import continuation.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReceiveContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final TrackChannelHelper this$0;

    public ReceiveContinuation(TrackChannelHelper trackChannelHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = trackChannelHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return TrackChannelHelper.receiveIOCtrlLoop(this.this$0, null, 0, this);
    }
}
