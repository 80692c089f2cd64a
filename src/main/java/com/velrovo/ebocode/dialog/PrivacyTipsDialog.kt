package com.velrovo.ebocode.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.velrovo.ebocode.databinding.DialogPrivacyTipsBinding
import com.zenlero.ebo.intl.R

/**
 * Privacy consent shown before first use. The callback gets (dialog, which): 0 accepted, -1
 * refused, 1 the terms of use link, 2 the privacy policy link. It never dismisses itself.
 */
class PrivacyTipsDialog(context: Context) : Dialog(context, R.style.DialogTheme) {
    var callback: ((PrivacyTipsDialog, Int) -> Unit)? = null
    val binding: DialogPrivacyTipsBinding by lazy(PrivacyTipsBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.agreeBt.setOnClickListener(PrivacyTipsClickListener(this, 0))
        binding.quitBt.setOnClickListener(PrivacyTipsClickListener(this, -1))
        binding.titleTv2.setOnClickListener(PrivacyTipsClickListener(this, 1))
        binding.titleTv3.setOnClickListener(PrivacyTipsClickListener(this, 2))
    }
}
