/*
 * When invoked, ignores the given dialog and posts 1 to LiveStates.stateLive.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.dialog.CommonTipsDialog
import ebo.app.LiveStates

object DialogResultLambda : Function1<CommonTipsDialog, Unit> {
    override fun invoke(dialog: CommonTipsDialog) {
        LiveStates.stateLive.postValue(1)
    }
}
