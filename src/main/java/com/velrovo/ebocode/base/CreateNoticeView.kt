/*
 * Factory that builds a new SingleOkCancelDialog for the activity on each call, always passing
 * true as the second argument.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog

internal class CreateNoticeView(val activity : EboBaseActivity<*>) : Function0<SingleOkCancelDialog> {
    override fun invoke(): SingleOkCancelDialog {
        return SingleOkCancelDialog(activity, true)
    }
}
