/*
 * Resume object for AvChannelHelper.receiveLoop. invokeSuspend saves the resumed value and sets
 * label's top bit, which by Kotlin's suspend convention marks a resumption. It then calls the loop
 * again with this object as its continuation.
 */
package com.velrovo.ebocode.camera.tutk;

import continuation.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendAudioContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AvChannelHelper this$0;

    public SendAudioContinuation(AvChannelHelper avChannelHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = avChannelHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return AvChannelHelper.receiveLoop(this.this$0, null, 0, this);
    }
}
