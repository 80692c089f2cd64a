/*
 * Shows a RecyclerView over the ViewModel's device list and refreshes it whenever the shared
 * device list LiveData emits. DeviceListObserver refills viewModel.devices in place and notifies
 * the adapter. Each row binds name, label, icon and splash image from the device type, and gets an
 * ActionClickListener that opens member invitation.
 */
package com.velrovo.ebocode.acty.authorization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ebo.app.DeviceModels
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAuthorizationListBinding
import com.velrovo.ebocode.databinding.DeviceAuthorizationItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

/**
 * 授权管理
 */

class AuthorizationManagementAct :
    EboBaseActivity<ActivityAuthorizationListBinding>() {
    val viewModel: AuthorizationViewModel by viewModels()

    override fun createViewBinding(): ActivityAuthorizationListBinding {
        return ActivityAuthorizationListBinding.inflate(getLayoutInflater())
    }

    override fun initViews() {
        val binding = viewBinding
        binding.backIv.setOnClickListener { finish() }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // The adapter keeps this exact list instance, so the observer must clear and refill it
        // rather than replace it, or new rows would never appear.
        binding.recyclerView.setAdapter(MyAdapter(viewModel.devices))
        // The cast only changes the static type. observe ties the subscription to this activity's
        // lifecycle, so updates stop once it is destroyed.
        val deviceListLive = DeviceHelper.deviceListLive as LiveData<MutableCollection<DeviceWrapInfo>>
        val observer = DeviceListObserver(this)
        deviceListLive.observe(this, Observer { observer(it) })
    }

    inner class MyAdapter(list: ArrayList<DeviceWrapInfo>) :
        BaseRecycleViewAdapter<DeviceAuthorizationItemBinding, DeviceWrapInfo>(
            this@AuthorizationManagementAct, list
        ) {
        /**
         * Refers to the same list the base adapter receives, so bindItem reads whatever the
         * observer last wrote.
         */
        val items: List<DeviceWrapInfo> = list

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): DeviceAuthorizationItemBinding {
            return DeviceAuthorizationItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(binding: DeviceAuthorizationItemBinding, position: Int) {
            val bind = binding as DeviceAuthorizationItemBinding
            val item = items[position]
            val info = item.info
            bind.deviceNameTv.text = info.getRobotName()
            // The type id picks the label, icon and splash image, and is passed to the click
            // listener as its position.
            val deviceType = DeviceModels.getDeviceTypeId(info.machineVersion)
            bind.textProTv.text = DeviceModels.getDeviceLabel(deviceType)
            bind.iconIv.setImageResource(DeviceModels.getDeviceIcon(deviceType))
            val root = bind.root
            root.setOnClickListener(
                ActionClickListener(
                    root,
                    info,
                    deviceType,
                    this@AuthorizationManagementAct
                )
            )
            val splashIv = bind.splashIv
            // Type 4 gets its own splash drawable; every other type uses the default.
            if (deviceType == 4) {
                splashIv.setImageResource(R.drawable.splash_icon_pe)
            } else {
                splashIv.setImageResource(R.drawable.splash_icon_new)
            }
        }
    }


    companion object {
        const val NO_ID = 0
    }
}
