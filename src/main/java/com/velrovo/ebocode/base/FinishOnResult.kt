/*
 * Closes the activity only when isLevelAtLeast reports that the passed level has been reached.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding

internal class FinishOnResult(val activity : EboBaseActivity<*>) : Function1<Int, Unit> {
    override fun invoke(level: Int) {
        if (activity.isLevelAtLeast(level)){
            activity.finish()
        }
    }
}
