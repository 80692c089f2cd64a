/*
 * Turns a minute-wheel index into act.minuteValue for the chosen host screen. At hour 0 the value
 * is the index plus one, and at any other hour it equals the index. minPosition always keeps the
 * raw index.
 */
package com.velrovo.ebocode.device.invite

import app.gesture.IntCallback
import app.util2.Logger2
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.OnWheelSelectedListener
import kotlin.jvm.internal.Ref

/**
 * Minute-wheel listener shared by three invite screens; [opCode] selects the host type
 * (0 InviteByEboIdLevelAct, 1 InviteDetailAct, other InviteShowQrCodeAct).
 */
class WheelPositionListener(val opCode: Int, val host: EboBaseActivity<*>, val minPosition: Ref.IntRef) :
    IntCallback, OnWheelSelectedListener {

    /**
     * Wheel selections go through the same accept path as IntCallback calls.
     */
    override fun onItemSelected(index: Int) = accept(index)

    /**
     * At hour 0, index 0 gives minuteValue 1; at hour 3, index 0 gives 0. The value is first set
     * to v and then raised by one only at hour 0.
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
