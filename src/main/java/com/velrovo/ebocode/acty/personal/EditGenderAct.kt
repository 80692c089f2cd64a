/*
 * Lets the user pick one of three gender options, with 1, 2 and 3 tied to the man, woman and
 * secret rows. The choice starts from the logged-in user's stored gender and is shown by toggling
 * checkmarks. Saving is handed to the OK button's listener.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityEditGenderBinding
import com.velrovo.ebocode.login.LoginHelper

class EditGenderAct : EboBaseActivity<ActivityEditGenderBinding>() {
    @JvmField
    var gender = 3

    override fun initViews() {
        LoginHelper.currentUser.observe(this) {
            if (it != null) {
                val gen = it.gender
                // A null stored gender keeps the current selection. This observer also runs again
                // when the save callback posts the updated user.
                gen?.let { this.gender = it }
                updateGenderViews()
            }
        }
        mViewBinding.backIv.click { finish() }
        mViewBinding.okBt.setOnClickListener(GenderSaveClickListener(mViewBinding.okBt, this, 1))
        mViewBinding.manLayout.setOnClickListener { gender = 1; updateGenderViews() }
        mViewBinding.womanLayout.setOnClickListener { gender = 2; updateGenderViews() }
        mViewBinding.secretLayout.setOnClickListener { gender = 3; updateGenderViews() }
    }

    /**
     * Only one icon is visible for values 1 to 3. Any other value hides all three.
     */
    fun updateGenderViews() {
        mViewBinding.manIv.visibility = if (gender == 1) View.VISIBLE else View.GONE
        mViewBinding.womanIv.visibility = if (gender == 2) View.VISIBLE else View.GONE
        mViewBinding.secretIv.visibility =
            if (gender == 3) View.VISIBLE else View.GONE
    }

    override fun createViewBinding(): ActivityEditGenderBinding = ActivityEditGenderBinding.inflate(layoutInflater)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
