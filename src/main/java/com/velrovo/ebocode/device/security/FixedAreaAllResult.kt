package com.velrovo.ebocode.device.security

import android.app.Activity
import android.content.Intent

class FixedAreaAllResult(private val activity: SecurityFixedAreaAct) : (Boolean) -> Unit {
    /**
     * The extra tells the caller that all areas were chosen.
     */
    override fun invoke(result: Boolean) { activity.setResult(Activity.RESULT_OK, Intent().putExtra("rect_all_key", true)); activity.finish() }
}
