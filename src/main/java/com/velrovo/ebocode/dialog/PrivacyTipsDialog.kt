package com.velrovo.ebocode.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.velrovo.ebocode.databinding.DialogPrivacyTipsBinding
import com.zenlero.ebo.intl.R

/**
 * Privacy consent shown before first use. The callback gets (dialog, which): 0 accepted, -1
 * refused, 1 the terms of use link, 2 the privacy policy link. With a callback set it never
 * dismisses itself.
 */
class PrivacyTipsDialog(context: Context) : Dialog(context, R.style.DialogTheme) {
    @JvmField
    var callback: ((PrivacyTipsDialog, Int) -> Unit)? = null
    val binding: DialogPrivacyTipsBinding by lazy(PrivacyTipsBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // ChoiceButtonClickListener actions: 0 sends 0, 1 sends -1, 2 sends 2, 3 sends 1.
        binding.agreeBt.setOnClickListener(ChoiceButtonClickListener(binding.agreeBt, this, 0))
        binding.quitBt.setOnClickListener(ChoiceButtonClickListener(binding.quitBt, this, 1))
        binding.titleTv2.setOnClickListener(ChoiceButtonClickListener(binding.titleTv2, this, 3))
        binding.titleTv3.setOnClickListener(ChoiceButtonClickListener(binding.titleTv3, this, 2))
    }
}
