/*
 * Click handler that dismisses the CommonTipsDialog, then runs the optional back action if one was
 * given.
 */
package com.velrovo.ebocode.base

import com.velrovo.ebocode.dialog.CommonTipsDialog

class DismissDialogLambda(private val back: (() -> Unit)?) : (CommonTipsDialog) -> Unit {

    override fun invoke(dialog: CommonTipsDialog) {
        dialog.dismiss()
        this.back?.invoke()
    }
}
