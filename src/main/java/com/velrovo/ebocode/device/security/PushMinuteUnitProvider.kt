package com.velrovo.ebocode.device.security

import com.zenlero.ebo.intl.R
import functions.NullaryInvoker

class PushMinuteUnitProvider(private val activity: SecurityPushAct) : NullaryInvoker<String> {
    /**
     * Looked up on each call from the activity's current resources.
     */
    override fun invoke(): String = activity.getString(R.string.txt_unit_min_short)
}
