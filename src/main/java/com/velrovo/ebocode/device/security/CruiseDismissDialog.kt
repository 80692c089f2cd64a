package com.velrovo.ebocode.device.security

import functions.UnaryInvoker

class CruiseDismissDialog(private val activity: SecurityCruiseAct) : UnaryInvoker<Boolean, Unit> {
    /**
     * The result is ignored, so success and failure both hide the loading dialog.
     */
    override fun invoke(result: Boolean) { activity.loadingDialog.dismiss() }
}
