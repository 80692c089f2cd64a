/*
 * Lets the user pick one of two security types: the back button and the two item rows each get a
 * SecurityTypeChooseClickListener with codes 0, 1 and 2, and an OK result from the screen opened
 * under request code 101 is passed up unchanged.
 */
package com.velrovo.ebocode.device.security

import android.content.Intent
import com.velrovo.ebocode.databinding.ActivitySecurityTypeBinding
import com.velrovo.ebocode.device.BaseDeviceActivity

class SecurityTypeChooseAct : BaseDeviceActivity<ActivitySecurityTypeBinding>() {

    override fun createViewBinding(): ActivitySecurityTypeBinding {
        return ActivitySecurityTypeBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result leaves this chooser open; the forwarded
        // intent is the child's own data, extras included.
        if (requestCode == 101 && resultCode == RESULT_OK){
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun initViews() {
        mViewBinding.backIv.setOnClickListener(SecurityTypeChooseClickListener(mViewBinding.backIv, this, 0))
        mViewBinding.itemLayout1.setOnClickListener(SecurityTypeChooseClickListener(mViewBinding.itemLayout1, this, 1))
        mViewBinding.itemLayout2.setOnClickListener(SecurityTypeChooseClickListener(mViewBinding.itemLayout2, this, 2))
    }
}
