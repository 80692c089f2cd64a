package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityUserPhoneBinding
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R

class UserPhoneAct : EboBaseActivity<ActivityUserPhoneBinding>() {

    override fun initViews() {
        // Runs on every change of the current user; when the phone bean is null, the fields keep
        // their previous text.
        LoginHelper.currentUser.observe(this) {
            val phoneBean = LoginHelper.currentPhoneUserBean

            if (phoneBean != null) {
                // Spaces are removed, so "138 0000 0000" shows as "13800000000".
                val accountFull = phoneBean.phone.replace(" ", "")

                mViewBinding.phoneRegionTv.text = "+${phoneBean.region}"
                mViewBinding.phoneTv.text = accountFull

            }
        }

        mViewBinding.backIv.setOnClickListener {
            finish()
        }

        mViewBinding.btnChange.setOnClickListener {
        }
    }

    override fun createViewBinding() =
        ActivityUserPhoneBinding.bind(layoutInflater.inflate(R.layout.activity_user_phone, null, false))
}
