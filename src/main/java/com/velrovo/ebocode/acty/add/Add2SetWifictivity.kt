/*
 * Screen where the user enters the Wi-Fi SSID and password for a device being added. Back,
 * confirm, change and show-password clicks go to Add2SetWifiClickListener with indices 0 to 3, and
 * both text fields share one watcher. Location permission is requested with WifiEnabledCallback as
 * its handler, and the SSID field follows the view model's LiveData.
 */
package com.velrovo.ebocode.acty.add

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAdd2Binding
import com.velrovo.ebocode.custom.view.OkDialog
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.zenlero.ebo.intl.R

class Add2SetWifictivity : EboBaseActivity<ActivityAdd2Binding>() {

    /**
     * Supplies the SSID LiveData that initViews observes to fill the SSID field.
     */
    val viewModel2: Add2ViewModel by viewModels()

    /** Asks the user to switch Wi-Fi on (Android 10 and up, where the app cannot). */
    val settingsDialogLazy: Lazy<OkDialog> = lazy { OkDialog(this) }
    @JvmField var connected = false
    val textWatcher = Add2InputTextWatcher(this, 0)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is forwarded, together with its data intent, and this screen then closes;
        // any other result leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun createViewBinding(): ActivityAdd2Binding {
        return ActivityAdd2Binding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.backIv.setOnClickListener(Add2SetWifiClickListener(viewBinding.backIv, this, 0))
        viewBinding.editPassword.requestFocus()
        viewBinding.btnConfirm.setOnClickListener(Add2SetWifiClickListener(viewBinding.btnConfirm, this, 1))
        viewBinding.btnChange.setOnClickListener(Add2SetWifiClickListener(viewBinding.btnChange, this, 2))
        viewBinding.btnPasswordShow.setOnClickListener(Add2SetWifiClickListener(viewBinding.btnPasswordShow, this, 3))
        viewBinding.editSsid.addTextChangedListener(textWatcher)
        viewBinding.editPassword.addTextChangedListener(textWatcher)

        // A missing "is_pro" extra counts as true, which hides text2 and skips the tips dialog.
        val isPro = intent.getBooleanExtra("is_pro", true)
        if (isPro) {
            viewBinding.text2.visibility = View.INVISIBLE
        } else {
            viewBinding.text2.visibility = View.VISIBLE
            CommonTipsDialog(this).apply {
                setSubtitleText(this@Add2SetWifictivity.getString(R.string.txt_tips))
                setContentText(this@Add2SetWifictivity.getString(R.string.txt_2_dot_4g_only))
                show()
            }
        }
        requestPermissionsWithCallback(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            getString(R.string.txt_permission_wifi_tips),
            WifiEnabledCallback(this)
        )
        // distinctUntilChanged stops a repeated SSID from calling setText again, so edits the user
        // made are not reset by the same value. A null value clears the field.
        viewModel2.ssidLiveData.distinctUntilChanged().observe(this) { result ->
            viewBinding.editSsid.setText(result ?: "")
        }
    }
}
