/*
 * Shows a tips screen with a back button, a checkbox and a confirm button, and binds its layout by
 * hand. setupBeforeLayout subscribes the activity to the shared reset LiveData and picks the tips
 * image from intent extras. createViewBinding inflates the layout and checks that every required
 * view is present. initViews attaches the click and checked-change listeners.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.velrovo.ebocode.acty.add.ObserverDispatcher
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivityAddSe1Binding
import com.zenlero.ebo.intl.R

class SeAdd1Activity : EboBaseActivity<ActivityAddSe1Binding>() {

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        val resetLiveData = MainEvents.resetLiveData
        // The observer is tied to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        resetLiveData.observe(this@SeAdd1Activity, ObserverDispatcher(2, SeAdd1FinishHandler(this@SeAdd1Activity)))
        if (intent.getBooleanExtra("isPe", false)) {
            viewBinding.successTipsIv.setImageResource(R.drawable.ebo_reset_tips_icon_pe)
        }
        // The two extras are checked independently; if both are true, the air image is set last
        // and is the one shown.
        if (intent.getBooleanExtra("isAir", false)) {
            viewBinding.successTipsIv.setImageResource(R.drawable.ebo_reset_tips_icon_air)
        }
    }

    override fun createViewBinding(): ActivityAddSe1Binding {
        // Inflated with no parent, so the root is not attached here and this call does not apply
        // its layout_* attributes.
        val view = layoutInflater.inflate(R.layout.activity_add_se_1, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.btnConfirm
            val btnConfirm = ViewBindings.findChildViewById<Button>(view, R.id.btnConfirm)
            if (btnConfirm != null) {
                id = androidx.appcompat.R.id.checkbox
                val checkbox = ViewBindings.findChildViewById<CheckBox>(view, androidx.appcompat.R.id.checkbox)
                if (checkbox != null) {
                    id = R.id.failedTipsIv2
                    // failedTipsIv2, text1 and text2 are only checked for presence. They are not
                    // handed to the binding constructor, yet a missing one still aborts with the
                    // exception below.
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.failedTipsIv2) != null) {
                        id = R.id.successTipsIv
                        val successTipsIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.successTipsIv)
                        if (successTipsIv != null) {
                            id = R.id.text1
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.text1) != null) {
                                id = androidx.loader.R.id.text2
                                if (ViewBindings.findChildViewById<TextView>(view, androidx.loader.R.id.text2) != null) {
                                    // The cast requires the layout's top element to be an
                                    // EboThemeLayout; any other root type throws
                                    // ClassCastException.
                                    return ActivityAddSe1Binding(view as EboThemeLayout, backIv, btnConfirm, checkbox, successTipsIv)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first one missing; for example, if the
        // checkbox is absent, the message names the checkbox ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        val backIv = viewBinding.backIv
        backIv.setOnClickListener(SeAddClickListener(backIv, this, 0))
        val confirmBtn = viewBinding.btnConfirm

        // Disabled before any listener is attached, so the button starts out untappable.
        confirmBtn.isEnabled = false
        viewBinding.checkbox.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        // The back and confirm buttons share SeAddClickListener and differ only by the integer
        // passed, 0 or 1.
        confirmBtn.setOnClickListener(SeAddClickListener(confirmBtn, this, 1))
    }
}
