/*
 * Inflates a new select-features dialog binding from the host activity's layout inflater on every
 * call, without attaching it to a parent.
 */
package com.velrovo.ebocode.device.invite

import com.velrovo.ebocode.databinding.DialogSelectFeaturesBinding

class SelectFeaturesBindingProvider(
    private val host: InviteShowQrCodeAct
) :
    Function0<DialogSelectFeaturesBinding> {
    override fun invoke(): DialogSelectFeaturesBinding {
        return DialogSelectFeaturesBinding.inflate(host.layoutInflater)
    }
}
