/*
 * Shows the current user's phone details through UserPhoneBinder, updating them on every change of
 * the logged-in user. The back button and the change button share UserPhoneClickListener, which
 * tells them apart only by the integer 0 or 1.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityUserPhoneBinding
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R

class UserPhoneAct : EboBaseActivity<ActivityUserPhoneBinding>() {

    override fun initViews() {
        // Runs on every change of the current user: area code and masked number.
        LoginHelper.currentUser.observe(this, ResultObserver(UserPhoneBinder(this)))

        mViewBinding.backIv.setOnClickListener(UserPhoneClickListener(mViewBinding.backIv, this, 0))

        mViewBinding.btnChange.setOnClickListener(UserPhoneClickListener(mViewBinding.btnChange, this, 1))

    }

    override fun createViewBinding() =
        ActivityUserPhoneBinding.bind(layoutInflater.inflate(R.layout.activity_user_phone, null, false))
}
