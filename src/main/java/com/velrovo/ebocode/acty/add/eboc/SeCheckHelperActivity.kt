/*
 * Troubleshooting page that SeCheckAddStateActivity opens on every third timeout. Its back button
 * uses ActionClickListener2, and its confirm button, relabeled to retry adding the device, uses
 * HapticClickListener. Like the other add screens, it closes on the flow's reset event.
 */
package com.velrovo.ebocode.acty.add.eboc

import com.velrovo.ebocode.acty.add.ObserverDispatcher
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAddSeHeplerBinding
import com.zenlero.ebo.intl.R
import app.adapter.listener.ActionClickListener2

class SeCheckHelperActivity : EboBaseActivity<ActivityAddSeHeplerBinding>() {

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        // A reset value of zero or more finishes this page, so the success reset of the add flow
        // also closes it.
        MainEvents.resetLiveData.observe(this, ObserverDispatcher(6) { value: Int? -> if ((value ?: -1) >= 0) finish() })
    }

    override fun createViewBinding(): ActivityAddSeHeplerBinding {
        return ActivityAddSeHeplerBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        viewBinding.backIv.setOnClickListener(ActionClickListener2(5, viewBinding.backIv, this))
        viewBinding.btnConfirm.text = getString(R.string.txt_retry_adding_device)
        viewBinding.btnConfirm.setOnClickListener(HapticClickListener(0, viewBinding.btnConfirm))
    }


}
