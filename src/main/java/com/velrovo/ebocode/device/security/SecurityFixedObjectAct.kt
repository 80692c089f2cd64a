/*
 * Shows the fixed-object screen; its only wired action is the back button, which closes it.
 */
package com.velrovo.ebocode.device.security

import com.velrovo.ebocode.databinding.ActivitySecurityFixedObjectBinding
import com.velrovo.ebocode.device.BaseDeviceActivity

class SecurityFixedObjectAct : BaseDeviceActivity<ActivitySecurityFixedObjectBinding>() {


  override fun createViewBinding() = ActivitySecurityFixedObjectBinding.inflate(layoutInflater)

  override fun initViews() {
    mViewBinding.backIv.singleClick { finish() }


  }

}
