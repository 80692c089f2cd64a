/*
 * Collects the Wi-Fi name and password for the device. The fields are prefilled from the first
 * saved network; with no saved network, the screen asks for location and Wi-Fi state permissions.
 * Each button gets a WifiSetupClickListener with its own index, and both text fields share one
 * watcher. BindKeyCallback reads this screen's log tag, loading dialog and launch intent. It also
 * starts the QR screen from here. A picked network refills the fields with any saved password. An
 * OK result under request code 6 is passed on as this screen's own result before it closes.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import com.velrovo.ebocode.acty.add.Add2InputTextWatcher
import com.velrovo.ebocode.acty.add.ObserverDispatcher
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.acty.wifi.WifiModel
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAddSe2Binding
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.velrovo.ebocode.helper.WifiBean
import com.zenlero.ebo.intl.R
import app.util2.Logger2

@SuppressLint("SetTextI18n")
class SeAddSetWifiActivity : EboBaseActivity<ActivityAddSe2Binding>() {

    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes.
     */
    val wifiViewModel: WifiModel by viewModels()
    /**
     * Public so helpers such as BindKeyCallback log under this screen's tag.
     */
    val logTag = "SeAddSetWifiActivity"
    val tipsDialog: CommonTipsDialog by lazy { CommonTipsDialog(this) }

    @JvmField var hasPendingWifi = false
    @JvmField var changeWifi = false
    /**
     * Set from the SUPPORT_5G_WIFI extra, which defaults to true when absent; false shows the 2.4
     * GHz-only text and the tips dialog.
     */
    var support5gWifi = false

    /**
     * Built on first access from WifiHistoryLoader; its first entry is the one used to prefill the
     * fields, so its order decides which network is offered.
     */
    val wifiList: MutableList<WifiBean> by lazy {
        WifiHistoryLoader().toMutableList()
    }

    override fun createViewBinding(): ActivityAddSe2Binding {
        return ActivityAddSe2Binding.inflate(layoutInflater)
    }

    /**
     * One watcher instance serves both the SSID and the password field.
     */
    val wifiTextWatcher = Add2InputTextWatcher(this, 1)

    override fun initViews() {
        changeWifi = intent.getBooleanExtra("CHANGE_WIFI", false)
        support5gWifi = intent.getBooleanExtra("SUPPORT_5G_WIFI", true)

        viewBinding.backIv.setOnClickListener(WifiSetupClickListener(viewBinding.backIv, this, 0))
        viewBinding.btnConfirm.setOnClickListener(WifiSetupClickListener(viewBinding.btnConfirm, this, 1))
        viewBinding.btnChange.setOnClickListener(WifiSetupClickListener(viewBinding.btnChange, this, 2))
        viewBinding.btnPasswordShow.setOnClickListener(WifiSetupClickListener(viewBinding.btnPasswordShow, this, 3))

        viewBinding.editSsid.addTextChangedListener(wifiTextWatcher)
        viewBinding.editPassword.addTextChangedListener(wifiTextWatcher)

        // The tips dialog is shown only on the 2.4 GHz-only branch, while the text is set.
        viewBinding.textWifiOnly.text = if (support5gWifi) {
            getString(R.string.txt_device_support_5g_recommended)
        } else {
            tipsDialog.show()
            getString(R.string.txt_2_dot_4g_only)
        }

        if (changeWifi) {
            viewBinding.titleTv.setText(R.string.txt_wifi)
        }

        if (wifiList.isNotEmpty()){
            val wifiBean = wifiList[0]
            viewBinding.editSsid.setText(wifiBean.wifiName)
            viewBinding.editPassword.setText(wifiBean.wifiPw)
            // Puts the cursor after the last character of the prefilled password.
            viewBinding.editPassword.setSelection(viewBinding.editPassword.length())
        } else {
            // No saved Wi-Fi yet: ask for the permissions needed to read the current one
            requestPermissionsWithCallback(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE),
                getString(R.string.txt_permission_wifi_tips),
                WifiPermissionCallback(this)
            )
        }

        // Negative values (the main screen's reset) keep the screen; 0 or more closes the flow.
        MainEvents.resetLiveData.observe(this, ObserverDispatcher(4) { value: Int? -> if ((value ?: -1) >= 0) finish() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log(3, logTag, "从其他地方跳转回来")

        if ((requestCode == 101) && (resultCode == RESULT_OK)) {
            // A Wi-Fi was picked: fill in its saved password, if there is one
            val wifiName = data?.getStringExtra("wifiName")?: ""
            viewBinding.editSsid.setText(wifiName)
            // The old password is cleared first, so a network with no saved entry starts with a
            // blank field.
            viewBinding.editPassword.setText(null)
            // The first saved entry with the same non-null name wins; later duplicates are
            // ignored.
            val wifiBean = wifiList.firstOrNull { (it.wifiName!=null && it.wifiName == wifiName) }
            if (wifiBean != null) {
                viewBinding.editPassword.setText(wifiBean.wifiPw)
                viewBinding.editPassword.setSelection(viewBinding.editPassword.length())
            }
        }

        // With extras, they become this activity's own OK result; without extras, no result is set
        // here, yet the screen still finishes.
        if ((requestCode == 6) && resultCode == RESULT_OK) {
            if (data != null && data.extras != null) {
                val intent = Intent()
                intent.putExtras(data.extras!!)
                setResult(RESULT_OK,intent)
            }
            finish()
        }
    }

}
