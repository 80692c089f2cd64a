/*
 * Countdown callback that finishes the AddTypeActivity once it receives zero seconds.
 */
package com.velrovo.ebocode.acty.add

class ExitOnZeroCallback(private val activity: AddTypeActivity): (Int) -> Unit {
    override fun invoke(seconds:Int) {
        if (seconds == 0) {
            activity.finish()
        }
    }
}
