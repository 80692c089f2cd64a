/*
 * Shows the signed-in user's email and offers a button to change it. initViews observes
 * LoginHelper.currentUser through a ResultObserver wrapping a UserEmailBinder, which is bound to
 * this activity. Back and change taps go to EmailClickListener, with codes 0 and 1.
 */
package com.velrovo.ebocode.acty.personal

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivityUserEmailBinding
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R

class UserEmailAct : EboBaseActivity<ActivityUserEmailBinding>() {
    /**
     * Three views are checked in order, and the exception names the first one missing.
     */
    override fun createViewBinding(): ActivityUserEmailBinding {
        val view = layoutInflater.inflate(R.layout.activity_user_email, null, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.btnChange
            val btnChange = ViewBindings.findChildViewById<TextView>(view, R.id.btnChange)
            if (btnChange != null) {
                id = R.id.emailTv
                val emailTv = ViewBindings.findChildViewById<TextView>(view, R.id.emailTv)
                if (emailTv != null) {
                    // The root must be an EboThemeLayout, or the cast throws.
                    return ActivityUserEmailBinding(view as EboThemeLayout, backIv, btnChange, emailTv)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The observation follows this activity's lifecycle, so the binder gets the current value
        // when the activity becomes active and stops receiving updates after it is destroyed.
        LoginHelper.currentUser.observe(this, ResultObserver(UserEmailBinder(this)))

        mViewBinding.backIv.setOnClickListener(EmailClickListener(mViewBinding.backIv, this, 0))
        // Code 1 marks the change button, and code 0 marks back, within the same listener class.
        mViewBinding.btnChange.setOnClickListener(EmailClickListener(mViewBinding.btnChange, this, 1))

    }
    companion object {
        const val DEFAULT_CODE = 0
    }
}
