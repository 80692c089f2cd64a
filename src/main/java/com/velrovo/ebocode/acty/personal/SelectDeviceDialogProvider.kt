/*
 * Builds a new LoadingDialog for SelectDeviceAct on every invocation.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.custom.view.LoadingDialog

class SelectDeviceDialogProvider internal constructor(private val act: SelectDeviceAct) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(act, "")
    }
}
