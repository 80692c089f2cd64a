/*
 * Shows an editable nickname field filled in from the logged-in user, and hands saving to the OK
 * button's listener.
 */
package com.velrovo.ebocode.acty.personal

import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityEditNameBinding
import com.velrovo.ebocode.login.LoginHelper

class EditNameAct:EboBaseActivity<ActivityEditNameBinding>() {
    override fun initViews(){
        // This runs again on every user update, so a later post overwrites whatever the user has
        // typed.
        LoginHelper.currentUser.observe(this) {
            if (it != null) {
                val nickName: EditText = mViewBinding.editText
                // A null nickname is shown as empty text.
                nickName.setText(it.nickname ?: "")
            }
        }
        mViewBinding.backIv.click { finish() }
        mViewBinding.okBt.setOnClickListener(NameSaveClickListener(mViewBinding.okBt, this, 1))

    }

    override fun createViewBinding(): ActivityEditNameBinding = ActivityEditNameBinding.inflate(layoutInflater)
}
