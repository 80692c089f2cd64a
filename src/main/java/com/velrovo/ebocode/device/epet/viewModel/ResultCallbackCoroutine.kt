/*
 * Runs the stored custom-save callback once, then clears it.
 */
package com.velrovo.ebocode.device.epet.viewModel

suspend fun ElectronicPetViewModel.invokePendingCallback(result: Boolean) {

        customCallback?.invoke(result)

    customCallback = null

}
