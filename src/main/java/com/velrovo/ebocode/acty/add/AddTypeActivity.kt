/*
 * Shows the device models the user can add in a two-column staggered grid. initViews resets and
 * observes MainEvents.toggleLiveData, shows the loading dialog and requests the active model list.
 * GetDeviceTypeListCallback fills deviceTypes and refreshes the adapter. A cell click goes to
 * ActionClickListener with action 2. An OK result for request code 1 closes this screen with OK as
 * well.
 */
package com.velrovo.ebocode.acty.add

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import device.AddTypeItem
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAddDeviceTypeBinding
import com.velrovo.ebocode.databinding.LayoutDeviceTypeItemBinding
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import app.adapter.listener.ActionClickListener
import app.adapter.listener.ActionClickListener2
import org.xutils.http.RequestParams

class AddTypeActivity : EboBaseActivity<ActivityAddDeviceTypeBinding>() {
    /**
     * The adapter reads this list directly, so it must be refilled before the adapter is notified
     * of the change.
     */
    val deviceTypes = ArrayList<AddTypeItem>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun createViewBinding(): ActivityAddDeviceTypeBinding {
        return ActivityAddDeviceTypeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Setting null first replaces a value left from an earlier screen. The new observer then
        // receives null instead of that old value.
        MainEvents.toggleLiveData.value = null
        MainEvents.toggleLiveData.observe(
            this, ObserverDispatcher(1, AddTypeActivityEventCallback(this))
        )
        viewBinding.backIv.setOnClickListener(
            ActionClickListener2(
                3, viewBinding.backIv, this
            )
        )
        viewBinding.deviceTypeRecycle.layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        val adapter = MyAdapter()
        viewBinding.deviceTypeRecycle.adapter = adapter
        // GetDeviceTypeListCallback.onFinished dismisses it, unless the activity is finishing by
        // then.
        loadingDialog.show()
        // The URL is built from "/api/v1/robots/" and "active_model/". The reply is parsed by
        // GetDeviceTypeListCallback.
        ServerApi.get(
            RequestParams(
                ServerApi.buildUrl(
                    "/api/v1/robots/",
                    "active_model/"
                )
            ), GetDeviceTypeListCallback(this)
        )
    }

    inner class MyAdapter : BaseRecycleViewAdapter<LayoutDeviceTypeItemBinding, AddTypeItem>(
        this@AddTypeActivity, deviceTypes
    ) {
        override fun bindItem(itemView: LayoutDeviceTypeItemBinding, position: Int) {
            val bean = deviceTypes[position]
            itemView.root.setOnClickListener(
                ActionClickListener(
                    itemView.root, bean,
                    2, this@AddTypeActivity
                )
            )
            itemView.textPro.text = bean.label
            itemView.icon.setImageResource(bean.iconRes)
            val splash = itemView.splash
            // A model whose typeId is 4 gets splash_icon_pe, and every other model gets
            // splash_icon_new.
            if (bean.typeId == 4) {
                splash.setImageResource(R.drawable.splash_icon_pe)
            } else {
                splash.setImageResource(R.drawable.splash_icon_new)
            }
        }

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): LayoutDeviceTypeItemBinding {
            // Position 1 has its own view type, so its padded view is recycled only for that
            // position and the padding never appears elsewhere.
            return if (viewType == ITEM_TYPE_TOP) {
                // Item at position 1 gets a 23dp top offset
                val binding = LayoutDeviceTypeItemBinding.inflate(inflater, parent, false)
                val dp = 23
                val scale = resources.displayMetrics.density
                // The + 0.5f rounds to the nearest pixel. At density 2.75, 23 * 2.75 + 0.5 =
                // 63.75, which truncates to 63 px.
                val px = (dp * scale + 0.5f).toInt()
                binding.root.setPadding(0, px, 0, 0)
                binding
            } else {
                LayoutDeviceTypeItemBinding.inflate(inflater, parent, false)
            }
        }

        /**
         * Only position 1 returns ITEM_TYPE_TOP. Every other position uses type 0 and the plain
         * layout.
         */
        override fun getItemViewType(position: Int): Int {
            when (position) {
                1 ->
                    return ITEM_TYPE_TOP
                else ->
                    return 0
            }
        }
    }

    companion object {
        private const val ITEM_TYPE_TOP = 1
    }
}
