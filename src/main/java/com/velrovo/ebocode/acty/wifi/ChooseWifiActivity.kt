/*
 * Lists nearby Wi-Fi networks for the user to pick, once the GPS provider is on, location and
 * Wi-Fi state permissions are granted and Wi-Fi is enabled. initViews attaches WifiModel, mirrors
 * its scanResults LiveData into wifiList, which MyAdapter reads, and then starts the checks. When
 * the provider is off or Wi-Fi cannot be switched on, a confirm dialog sends the user to system
 * settings with request code 102 or 101, and onActivityResult resumes the same flow. Declining
 * either dialog finishes the activity. connectedSsid is read before scanning starts and marks the
 * current network's row.
 */
package com.velrovo.ebocode.acty.wifi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityWifiChooseBinding
import com.velrovo.ebocode.databinding.ChooseWifiItemBinding
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.zenlero.lib.base.utils.ToastUtils
import app.adapter.listener.ActionClickListener

class ChooseWifiActivity : EboBaseActivity<ActivityWifiChooseBinding>() {
    /**
     * Activity-scoped WifiModel, created on first access through wifiModel.
     */
    private val wifiModelLazy = viewModels<WifiModel>()
    private val wifiModel get() = wifiModelLazy.value

    /**
     * Backing list passed to MyAdapter; its contents are replaced as a whole on each scanResults
     * update.
     */
    private val wifiList = ArrayList<ScanResult>()

    /**
     * SSID of the connected network with quotes stripped, set just before each scan starts; stays
     * empty until permissions pass.
     */
    private var connectedSsid = ""

    override fun createViewBinding(): ActivityWifiChooseBinding {
        return ActivityWifiChooseBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        wifiModel.attach(this)
        mViewBinding.backIv.setOnClickListener {
            onBackPressed()
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = MyAdapter()
        // Each emission replaces the whole list and redraws every row, so networks missing from
        // the latest scan drop out.
        wifiModel.scanResults.observe(this) {
            wifiList.clear()
            wifiList.addAll(it)
            mViewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // false, so a disabled location provider shows locationDialog here rather than a toast.
        checkLocationAndPermission(false)
    }

    /**
     * fromSettings is true only when coming back from location settings (request 102); a provider
     * still off then ends with a toast instead of showing the dialog again.
     */
    private fun checkLocationAndPermission(fromSettings: Boolean) {
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        // Without a location service the provider is treated as enabled
        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: true) {
            // Location permission goes with Wi-Fi state because Android returns scan results only
            // to apps with location access.
            this.requestPermissionsWithCallback(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE
                ),
                this.getString(R.string.txt_permission_wifi_tips)
            ) { success ->
                if (success) {
                    val wifiEnabled = wifiModel.isWifiEnabled()
                    if (!wifiEnabled) {
                        // setWifiEnabled returns false on Android 10 and later, so there Wi-Fi
                        // being off always leads to the dialog asking the user to turn it on.
                        if (!wifiModel.setWifiEnabled(true)) {
                            wifiEnableDialog.show()
                            return@requestPermissionsWithCallback
                        }
                    }

                    // Read before scanning so rows built from the first results already mark the
                    // connected network.
                    connectedSsid = wifiModel.getCurrentSsid()
                    wifiModel.startScan()
                } else {
                    ToastUtils.showToast(R.string.txt_need_permission_tips)
                }
            }
        } else {
            if (fromSettings) {
                ToastUtils.showToast(R.string.txt_need_permission_tips)
            } else {
                locationDialog.show()
            }
        }
    }

    /**
     * Built once on first show; not cancelable, so it closes only through its callback.
     */
    private val wifiEnableDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        InviteConfirmDialog(this).apply {
            this.setMessage(this@ChooseWifiActivity.getString(R.string.txt_turn_on_wifi_to_use_this_function))
            this.setCancelable(false)
            this.callback = this@ChooseWifiActivity::onConfirmEnableWifi
        }
    }

    private val locationDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        InviteConfirmDialog(this).apply {
            this.setMessage(this@ChooseWifiActivity.getString(R.string.txt_request_location_permission))
            this.setCancelable(false)
            this.callback = this@ChooseWifiActivity::onConfirmLocation
        }
    }

    /**
     * Declining closes the screen; confirming opens system Wi-Fi settings with request code 101,
     * handled in onActivityResult.
     */
    private fun onConfirmEnableWifi(d: InviteConfirmDialog, confirm: Boolean) {
        d.dismiss()
        if (!confirm) {
            finish()
        } else {
            startActivityForResult(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 101)
        }
    }

    /**
     * Declining finishes the activity; confirming opens location source settings with request code
     * 102.
     */
    private fun onConfirmLocation(d: InviteConfirmDialog, confirm: Boolean) {
        d.dismiss()
        if (!confirm) {
            finish()
        } else {
            startActivityForResult(
                Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                102
            )
        }
    }

    /**
     * resultCode is ignored; each branch checks the device state again instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Repeats the permission-granted steps: if Wi-Fi is still off and cannot be switched
            // on, the dialog shows again.
            101 -> {
                val wifiEnabled = wifiModel.isWifiEnabled()
                if (!wifiEnabled) {
                    if (!wifiModel.setWifiEnabled(true)) {
                        wifiEnableDialog.show()
                        return
                    }
                }

                connectedSsid = wifiModel.getCurrentSsid()
                wifiModel.startScan()
            }

            102 -> {
                // true, so a provider still off ends with a toast instead of reopening
                // locationDialog.
                checkLocationAndPermission(true)
            }
        }
    }

    companion object {
        const val zeroValue = 0 * 2
    }

    /**
     * Shares the wifiList reference, so the observer's clear and addAll show up after
     * notifyDataSetChanged.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<ChooseWifiItemBinding, ScanResult>(
        this@ChooseWifiActivity, wifiList
    ) {
        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ChooseWifiItemBinding {
            return ChooseWifiItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            binding: ChooseWifiItemBinding,
            position: Int
        ) {
            val activity = this@ChooseWifiActivity
            val it = wifiList[position]
            binding.contentTv.text = it.SSID

            // getCurrentSsid strips surrounding quotes, so connectedSsid can be compared with the
            // scan SSID directly; only the matching row shows imageView.
            if (activity.connectedSsid == it.SSID) {
                binding.imageView.visibility = View.VISIBLE
            } else {
                binding.imageView.visibility = View.GONE
            }

            // A tap hands ActionClickListener the row view, this activity, the value 8 and an
            // Intent carrying the tapped SSID as the wifiName extra.
            binding.root.setOnClickListener(
                ActionClickListener(
                    binding.root, activity, 8,
                    Intent().also { i ->
                        i.putExtra("wifiName", it.SSID)
                    }
                )
            )
        }
    }

}
