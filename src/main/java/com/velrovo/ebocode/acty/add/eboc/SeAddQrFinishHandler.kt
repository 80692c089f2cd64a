/*
 * Finishes SeAddQrCodeActivity for any value of zero or more; negative values are ignored.
 */
package com.velrovo.ebocode.acty.add.eboc

class SeAddQrFinishHandler(private val activity: SeAddQrCodeActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value >= 0){
            activity.finish()
        }
    }
}
