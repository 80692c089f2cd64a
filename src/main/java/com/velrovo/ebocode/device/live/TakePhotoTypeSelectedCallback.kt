/*
 * Forwards a selected photo mode to the dialog's highlightPhotoType so that the matching option is
 * highlighted.
 */
package com.velrovo.ebocode.device.live

internal class TakePhotoTypeSelectedCallback(
    private val dialog: ControlTakePhotoTypeDialog,
) : (Int) -> Unit {
    override fun invoke(photoMode: Int) {
        ControlTakePhotoTypeDialog.highlightPhotoType(dialog, photoMode)
    }
}
