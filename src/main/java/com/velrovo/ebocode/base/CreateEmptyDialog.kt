/*
 * Factory that builds a new LoadingDialog for the activity on each call, with an empty message
 * string.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.custom.view.LoadingDialog

internal class CreateEmptyDialog(val activity : EboBaseActivity<*>) : Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity, "")
    }
}
