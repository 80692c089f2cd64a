/*
 * Finishes the activity when the result code is zero or more.
 */
package com.velrovo.ebocode.acty.add.eboc

class FinishStateCallback(private val activity: SeCheckAddStateActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code >= 0) activity.finish()
    }
}
