/*
 * Inflates a new permission-help tips binding from the dialog's own layoutInflater on each call;
 * the binding is not attached to any parent view.
 */
package com.velrovo.ebocode.base

import com.velrovo.ebocode.databinding.DialogPermissionHelpTipsBinding

internal class InflatePermissionTipsBinding(val dialog : PermissionHelpDialog) : Function0<DialogPermissionHelpTipsBinding> {
    override fun invoke(): DialogPermissionHelpTipsBinding {
        return DialogPermissionHelpTipsBinding.inflate(dialog.layoutInflater)
    }
}
