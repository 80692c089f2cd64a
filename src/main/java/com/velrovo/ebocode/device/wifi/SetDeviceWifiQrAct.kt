/*
 * Builds a QR code from the SSID and password in the launching intent and shows it at full screen
 * width. Each value is Base64-encoded into a query-style string before drawing. The back and
 * confirm buttons share one click listener class. The screen also observes the shared device-info
 * live data and hands each non-null wrapper to the view model, which attaches its status listener.
 * While the device is reconnecting, a dialog that cannot be cancelled asks the user either to send
 * a change-wifi request and disconnect, or to close the screen.
 */
package com.velrovo.ebocode.device.wifi

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Base64
import android.view.View.OnClickListener
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityDeviceWifiQrBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.qr.QrCodeUtil
import com.zenlero.ebo.intl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.Logger2
import mavlink.messages.IpcChangeWifiRequest

@SuppressLint("SetTextI18n")
class SetDeviceWifiQrAct : EboBaseActivity<ActivityDeviceWifiQrBinding>() {
    val viewModel by viewModels<SetWifiViewModel>()

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        //让屏幕常亮
        keepScreenBright()
    }

    override fun createViewBinding(): ActivityDeviceWifiQrBinding {
        return ActivityDeviceWifiQrBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // A missing extra becomes an empty string, so the encoding below never receives null.
        val nowSsidStr = intent.getStringExtra("ssid") ?: ""
        val nowPwdStr = intent.getStringExtra("password") ?: ""

        // Kotlin's toByteArray uses UTF-8, and NO_WRAP keeps the Base64 output on a single line
        // inside the QR text.
        val ssid = Base64.encodeToString(nowSsidStr.toByteArray(), Base64.NO_WRAP)
        val pwd = Base64.encodeToString(nowPwdStr.toByteArray(), Base64.NO_WRAP)
        // Example: an SSID of "ab" encodes to "YWI=", giving text that starts "s=YWI=&p=".
        val conText = "s=$ssid&p=$pwd&m=1"
        // The password is masked so that it does not end up in the log
        Logger2.log(4, tag, "二维码-conText:s=$ssid&p=***&m=1")
        //创建二维码
        val displayMetrics = resources.displayMetrics
        // The bitmap is square, with each side equal to the screen width in pixels.
        var qrcodeSize = displayMetrics.widthPixels
        // Converts 20 dp to pixels, rounded to the nearest pixel: at density 2.75 the value is 55
        // + 0.5 = 55.5, which truncates to 55.
        val padding: Int = (20 * displayMetrics.density + 0.5f).toInt()
        val qrBitmap: Bitmap = QrCodeUtil.createQrBitmap(conText, qrcodeSize, qrcodeSize, padding)
        mViewBinding.imageQrcode.setImageBitmap(qrBitmap)

        mViewBinding.backIv.setOnClickListener(SetDeviceWifiQrClickListener(mViewBinding.backIv, this, 0))
        mViewBinding.textrcodeHint.text =
            "1." + getString(R.string.txt_scan_qr_code_guide) + "\n2." + getString(R.string.txt_scan_qr_code_guide2)

        // Confirm uses the same listener class as back; only the last argument differs, 1 here and
        // 0 for back.
        mViewBinding.btnConfirm.setOnClickListener(SetDeviceWifiQrClickListener(mViewBinding.btnConfirm, this, 1))
        mViewBinding.imageQrcode.setOnClickListener { }

        DeviceSettingsHelper.deviceInfoLiveData.observe(this@SetDeviceWifiQrAct,
            Observer { deviceHelper: DeviceWrapInfo? ->
                deviceHelper?.let {
                    // Storing the wrapper lets the view model's release() remove the listener from
                    // this same wrapper.
                    viewModel.deviceHelper = deviceHelper
                    deviceHelper.addListener(viewModel.statusListener)
                    if (deviceHelper.isReconnecting) {
                        InviteConfirmDialog(this@SetDeviceWifiQrAct).apply {
                            setMessage(getString(R.string.txt_change_device_wifi_msg))
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            callback = { dialog, leave ->
                                dialog.dismiss()
                                if (leave) {
                                    // Reads the wrapper from the view model at click time, so the
                                    // most recently stored one is used.
                                    viewModel.deviceHelper?.let {
                                        // Runs on the IO dispatcher inside viewModelScope, so the
                                        // send and wait stay off the main thread and end if the
                                        // view model is cleared.
                                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                                            val request = IpcChangeWifiRequest()
                                            request.placeholder = 0
                                            val packet = request.pack()
                                            // If camera is null, the send is skipped, but the
                                            // delay and the disconnect still run.
                                            it.info.camera?.sendFrame(14, packet.encodePacket())
                                            delay(2000L)
                                            DeviceHelper.disconnectDevice(it.info.udid)
                                        }
                                    }
                                } else {
                                    // Declining closes this screen without contacting the device.
                                    this@SetDeviceWifiQrAct.finish()
                                }
                            }
                            show()
                        }
                    }
                }
            })
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
