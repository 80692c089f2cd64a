/*
 * Screen for editing a name. It prefills the text box from the name_key extra and, on confirm,
 * returns the edited text to the caller under the same key with RESULT_OK.
 */
package com.velrovo.ebocode.device.about

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityEditNameBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils

class EditDeviceNameAct : EboBaseActivity<ActivityEditNameBinding>(){
    private val binding : ActivityEditNameBinding by lazy { ActivityEditNameBinding.inflate(layoutInflater) }

    override fun initViews() {
        mViewBinding.editText.setText(intent.getStringExtra("name_key"))
        mViewBinding.backIv.setOnClickListener {
            // Back finishes without setting a result, so the caller receives RESULT_CANCELED.
            finish()
        }
        mViewBinding.titleTv.text = getString(R.string.txt_change_name)
        mViewBinding.okBt.setOnClickListener {
            val editText = mViewBinding.editText.text.toString()
            // Empty text is refused with a toast and the screen stays open. Whitespace-only text
            // passes this check.
            if (editText.isEmpty()){
                ToastUtils.showToast(R.string.txt_please_input_correct_nickname)
                return@setOnClickListener
            }
            Intent().let {
                it.putExtra("name_key" , editText)
                setResult(RESULT_OK , it)
                finish()
            }
        }
    }

    override fun createViewBinding(): ActivityEditNameBinding {
        return ActivityEditNameBinding.inflate(layoutInflater)
    }
}
