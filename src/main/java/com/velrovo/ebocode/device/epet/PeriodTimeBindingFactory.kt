/*
 * Inflates dialog_period_time through the settings activity's layout inflater and wraps the result
 * in a DialogPeriodTimeBinding.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.databinding.DialogPeriodTimeBinding
import com.zenlero.ebo.intl.R

class PeriodTimeBindingFactory(
    private val activity: ElectronicPetSettingsAct
): () -> DialogPeriodTimeBinding {
    override fun invoke(): DialogPeriodTimeBinding {
        // The layout is inflated with a null parent and attachToRoot false, so the root is
        // returned unattached and can be passed to setContentView later. bind then wraps that
        // root.
        return activity.layoutInflater.inflate(R.layout.dialog_period_time,null,false).let {
            DialogPeriodTimeBinding.bind(it)
        }
    }
}
