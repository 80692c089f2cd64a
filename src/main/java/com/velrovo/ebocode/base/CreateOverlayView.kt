/*
 * Factory that builds a new OkDialog bound to the activity each time it is invoked.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.custom.view.OkDialog

internal class CreateOverlayView(val activity : EboBaseActivity<*>) : Function0<OkDialog> {
    override fun invoke(): OkDialog {
        return OkDialog(activity)
    }
}
