package com.velrovo.ebocode.device.invite

import app.gesture.IntCallback
import app.util2.Logger2
import com.velrovo.ebocode.base.EboBaseActivity
import kotlin.jvm.internal.Ref
import persistence.EventQuery
import persistence.GuardComponent
import synchronization.GuardedTask
import transport.TransportContext
import work.EventStoreProvider

/**
 * Several callbacks in one class; [opCode] selects the one that runs.
 */
class WheelPositionListener(val opCode: Int, val host: EboBaseActivity, val minPosition : Ref.IntRef) : IntCallback, GuardedTask {

    /**
     * host must also be an EventStoreProvider and minPosition a TransportContext. The query runs
     * inside a store transaction, and its result must be Iterable.
     */
    override fun execute(): Any? {
        val store = host as EventStoreProvider;
        val context = minPosition as TransportContext;

        val eventStore = store.eventStore as GuardComponent;

        return eventStore.inTransaction(EventQuery(eventStore, context, 1)) as Iterable<*>;
    }

    /**
     * Minute wheel selection. minPosition keeps the raw index so the hour listener can shift it.
     * minuteValue is index + 1 at hour 0 and the index otherwise.
     */
    override fun accept(v: Int) {
        when (opCode) {
            0 -> {
                val act = host as InviteByEboIdLevelAct;

                Logger2.i(v);
                act.minuteValue = v;
                minPosition.element = v;
                if (act.hourPosition == 0) {
                    act.minuteValue = v + 1;
                }
            }

            1 -> {
                val act = host as InviteDetailAct;

                Logger2.i(v)
                act.minuteValue = v
                minPosition.element = v
                if (act.hourPosition == 0) {
                    act.minuteValue = v + 1;
                }
            }

            else -> {
                val act = host as InviteShowQrCodeAct;

                act.minuteValue = v;
                minPosition.element = v;
                if (act.hourPosition == 0) {
                    act.minuteValue = v + 1;
                }
            }
        }
    }
}
