/*
 * Hosts the account-cancellation screen: initViews gives the back icon, loginOutBt and
 * loginOutCancelBt each an AccountLogoutClickListener, and accountLogoutCallback holds one
 * AccountLogoutCallback bound to this activity for the cancellation response.
 */
package com.velrovo.ebocode.acty.settings

import android.annotation.SuppressLint
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAccountLogoutBinding

@SuppressLint("SetTextI18n")
class AccountLogoutActivity : EboBaseActivity<ActivityAccountLogoutBinding>() {


    override fun createViewBinding() = ActivityAccountLogoutBinding.inflate(layoutInflater)

    /**
     * Result handler of the cancellation request sent by AccountLogoutConfirmListener.
     */
    internal val accountLogoutCallback = AccountLogoutCallback(this)


    override fun initViews() {
        // The third argument tells the listeners apart: 0 for backIv, 2 for loginOutBt and 1 for
        // loginOutCancelBt.
        this.viewBinding.backIv.setOnClickListener(AccountLogoutClickListener(this.viewBinding.backIv, this, 0))

        this.viewBinding.loginOutBt.setOnClickListener(AccountLogoutClickListener(this.viewBinding.loginOutBt, this, 2))
        this.viewBinding.loginOutCancelBt.setOnClickListener(AccountLogoutClickListener(this.viewBinding.loginOutCancelBt, this, 1))
    }


    companion object {
        const val DEFAULT_FLAG3: Int = 0
    }


}
