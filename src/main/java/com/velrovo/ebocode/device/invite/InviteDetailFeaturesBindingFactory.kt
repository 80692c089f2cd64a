/*
 * Inflates a fresh select-features dialog binding from the detail activity's layout inflater on
 * each call, without attaching it to a parent view.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.databinding.DialogSelectFeaturesBinding

class InviteDetailFeaturesBindingFactory(private val owner: InviteDetailAct) :
    () -> DialogSelectFeaturesBinding {
    override fun invoke(): DialogSelectFeaturesBinding {
        return DialogSelectFeaturesBinding.inflate(owner.layoutInflater)
    }
}
