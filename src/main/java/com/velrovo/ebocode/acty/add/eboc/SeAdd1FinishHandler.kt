/*
 * Finishes SeAdd1Activity for any value of zero or more; negative values are ignored.
 */
package com.velrovo.ebocode.acty.add.eboc

class SeAdd1FinishHandler(private val activity: SeAdd1Activity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if(value >= 0){
            activity.finish()
        }
    }
}
