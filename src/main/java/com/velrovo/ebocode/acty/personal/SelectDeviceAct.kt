/*
 * Shows the device types the server reports as active, in a two-column vertical staggered grid.
 * initViews shows the loading dialog and builds the active_model URL. It then sends a GET whose
 * DeviceTypeListCallback fills deviceTypes in place, notifies the adapter and dismisses the
 * dialog. Tapping a cell passes that AddTypeItem to ActionClickListener with code 7.
 */
package com.velrovo.ebocode.acty.personal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.custom.view.LoadingDialog
import com.velrovo.ebocode.databinding.ActivitySelectDeviceBinding
import com.velrovo.ebocode.databinding.LayoutDeviceTypeItemBinding
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import device.AddTypeItem
import app.adapter.listener.ActionClickListener
import app.adapter.listener.ActionClickListener2
import org.xutils.http.RequestParams

class SelectDeviceAct : EboBaseActivity<ActivitySelectDeviceBinding>() {
    /**
     * The adapter reads this list, and DeviceTypeListCallback writes it. It stays the same
     * instance for the activity's lifetime, so notifyDataSetChanged is enough to show new data.
     */
    val deviceTypes: ArrayList<AddTypeItem> = ArrayList<AddTypeItem>()

    /**
     * Views are checked in order, and id always names the one being looked up, for the exception
     * message.
     */
    override fun createViewBinding(): ActivitySelectDeviceBinding {
        val view = layoutInflater.inflate(R.layout.activity_select_device, null, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.device_type_recycle
            val deviceTypeRecycle = ViewBindings.findChildViewById<RecyclerView>(view, R.id.device_type_recycle)
            if (deviceTypeRecycle != null) {
                return ActivitySelectDeviceBinding(view as EboThemeLayout, backIv, deviceTypeRecycle)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        mViewBinding.run {
            backIv.setOnClickListener(ActionClickListener2(12, backIv, this@SelectDeviceAct))
        }
        val adapter = MyAdapter()
        mViewBinding.deviceTypeRecycle.let {
            // There are 2 spans, so items fill two columns that scroll vertically.
            it.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            it.adapter = adapter
        }

        // The dialog is shown before the request is sent and is closed in the callback's
        // onFinished, after either success or error.
        loadingDialog.show()
        val url = ServerApi.buildUrl(
            "/api/v1/robots/",
            "active_model/"
        )
        val params = RequestParams(url)
        // The callback holds this activity so it can reach deviceTypes, the binding and
        // loadingDialog.
        ServerApi.get(params, DeviceTypeListCallback(this@SelectDeviceAct))
    }

    /**
     * The base adapter gets the same deviceTypes instance that the callback mutates.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<LayoutDeviceTypeItemBinding, AddTypeItem>(this@SelectDeviceAct,
        this@SelectDeviceAct.deviceTypes!!
    ) {

        override fun createItemBinding(parent: ViewGroup, layoutInflater: LayoutInflater, viewType: Int): LayoutDeviceTypeItemBinding {
            val binding: LayoutDeviceTypeItemBinding
            if (viewType == 1) {

                binding = LayoutDeviceTypeItemBinding.inflate(layoutInflater, parent, false)
                // 23dp is converted to pixels and rounded by adding 0.5 before truncating.
                // Example: at density 2.0, 23 × 2 + 0.5 = 46.5, which becomes 46 px.
                val dpToPx = (resources.getDisplayMetrics().density * 23.0f + 0.5f).toInt()
                // The item at position 1 gets 23dp of top padding
                binding.root.setPadding(0, dpToPx, 0, 0)
            } else {
                binding = LayoutDeviceTypeItemBinding.inflate(layoutInflater, parent, false)
            }
            return binding
        }

        override fun getItemViewType(position: Int): Int {
            // Only position 1 returns view type 1, the padded variant. Every other position uses
            // the plain item.
            if (position != 1) {
                return 0
            }
            return 1
        }

        override fun bindItem(itemView: LayoutDeviceTypeItemBinding, position: Int) {
            // The position indexes deviceTypes directly, so the adapter's count must match this
            // list's size.
            val info = deviceTypes[position]

            itemView.run {
                root.setOnClickListener(ActionClickListener(root, info, 7, this@SelectDeviceAct))

                val typeName = info.label
                textPro.text = typeName
                val iconRes = info.iconRes
                icon.setImageResource(iconRes)
                // Type id 4 selects splash_icon_pe, which matches the rule in ProblemDeviceAct's
                // rows.
                val splashRes = if (info.typeId == 4) {

                    R.drawable.splash_icon_pe
                } else {

                    R.drawable.splash_icon_new
                }
                splash.setImageResource(splashRes)
            }

        }
    }
}
