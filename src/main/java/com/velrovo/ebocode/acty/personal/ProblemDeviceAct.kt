/*
 * Lists the user's devices from DeviceHelper.deviceListLive, with one extra footer row that holds
 * a select button. The devices list is the same instance the adapter reads, so any change to it
 * shows up on the next bind. When an activity started with request code 102 returns RESULT_OK with
 * data, its "PROBLEMDEVStr" extra is copied into a new result Intent and this activity finishes,
 * handing the string back to its own caller.
 */
package com.velrovo.ebocode.acty.personal

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivityProblemDeviceBinding
import com.velrovo.ebocode.databinding.DeviceAuthorizationItemBinding
import com.velrovo.ebocode.databinding.ProblemdevicefootviewBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import ebo.app.DeviceModels
import app.adapter.listener.ActionClickListener

class ProblemDeviceAct : EboBaseActivity<ActivityProblemDeviceBinding>(){
    companion object {
        const val MSG_BIND_SUC = 0
    }

    /**
     * This list is passed by reference to MyAdapter. Rows at positions below its size are devices,
     * and the row at index size is the footer.
     */
    val devices: ArrayList<DeviceWrapInfo> = ArrayList()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result or a null Intent leaves this activity open.
        if(requestCode == 102 && resultCode == Activity.RESULT_OK && data != null){
            val devBindStr = data.getStringExtra("PROBLEMDEVStr")
            val intent3 = Intent()
            intent3.putExtra("PROBLEMDEVStr", devBindStr)
            setResult(Activity.RESULT_OK, intent3)
            finish()
        }
    }

    /**
     * Each required child is looked up in layout order, and the first null stops the chain.
     * img_no_cat_card_add and textView must exist but are not stored in the binding.
     */
    override fun createViewBinding(): ActivityProblemDeviceBinding {
        val view = layoutInflater.inflate(R.layout.activity_problem_device, null, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.emptyView
            val emptyView = ViewBindings.findChildViewById<Group>(view, R.id.emptyView)
            if (emptyView != null) {
                id = R.id.img_no_cat_card_add
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_no_cat_card_add) != null) {
                    id = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    if (recyclerView != null) {
                        id = R.id.textView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView) != null) {
                            // The root is cast to EboThemeLayout, so a different root type in the
                            // layout throws ClassCastException.
                            return ActivityProblemDeviceBinding(view as EboThemeLayout, backIv, emptyView, recyclerView)
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id then holds that view's resource
        // id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The last argument selects the behaviour inside the shared listener class: 1 here for
        // back, and 0 for the footer's select button.
        mViewBinding.backIv.setOnClickListener(ProblemDeviceClickListener(mViewBinding.backIv, this, 1))
        val myAdapter = MyAdapter(devices)
        mViewBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@ProblemDeviceAct)
            recyclerView.adapter = myAdapter
        }
        // LiveData observation is tied to this activity's lifecycle, so updates are delivered only
        // while it is active and stop when it is destroyed.
        DeviceHelper.deviceListLive.observe(this, ResultObserver(ProblemDeviceListConsumer(this)))
    }

    /**
     * The adapter has two view types: 0 for device rows and 1 for the single footer, which is
     * inflated and checked by hand.
     */
    inner class MyAdapter(list: ArrayList<DeviceWrapInfo>) : BaseRecycleViewAdapter<ViewBinding, DeviceWrapInfo>(this@ProblemDeviceAct, list) {
        /**
         * This is the same list instance as devices, so indexing it by a position below
         * devices.size is in range.
         */
        val deviceList: List<DeviceWrapInfo> = list

        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): ViewBinding {
            if (viewType == 1) {
                val view = inflater.inflate(R.layout.problemdevicefootview, parent, false)
                val layout = view as RelativeLayout
                var id = R.id.selectBt
                val selectBt = ViewBindings.findChildViewById<TextView>(view, R.id.selectBt)
                if (selectBt != null) {
                    id = R.id.tips
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tips) != null) {
                        return ProblemdevicefootviewBinding(layout, selectBt)
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return DeviceAuthorizationItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(itemView: ViewBinding, position: Int) {
            // Example: with 3 devices, positions 0 to 2 are cast to device rows and position 3 to
            // the footer. This test must agree with getItemViewType, or the cast fails.
            if (position < devices.size) {
                itemView as DeviceAuthorizationItemBinding
                val info = deviceList[position].info
                val name = info.robotName
                itemView.run {
                    deviceNameTv.text = name
                    // The type id is derived from machineVersion and drives the label, the icon
                    // and the splash image.
                    val typeCode = DeviceModels.getDeviceTypeId(info.machineVersion)
                    val label = DeviceModels.getDeviceLabel(typeCode)
                    textProTv.text = label
                    val icon = DeviceModels.getDeviceIcon(typeCode)
                    iconIv.setImageResource(icon)
                    // The row's click hands the computed label, with action code 6, to
                    // ActionClickListener.
                    root.setOnClickListener(
                        ActionClickListener(
                            root,
                            label,
                            6,
                            this@ProblemDeviceAct
                        )
                    )
                    // Type id 4 gets its own splash drawable, and every other id shares
                    // splash_icon_new.
                    val splashRes = if (typeCode == 4) {

                        R.drawable.splash_icon_pe
                    } else {

                        R.drawable.splash_icon_new
                    }
                    splashIv.setImageResource(splashRes)
                    // Every device row shows its select indicator.
                    selectIv.visibility = View.VISIBLE
                }
            } else {
                itemView as ProblemdevicefootviewBinding
                itemView.selectBt.setOnClickListener(ProblemDeviceClickListener(itemView.selectBt, this@ProblemDeviceAct, 0))
            }

        }

        // One extra row at the end for the footer
        override fun getItemCount() = super.getItemCount() + 1

        override fun getItemViewType(position: Int): Int {
            // The footer sits at index devices.size. With no devices, position 0 is the footer,
            // which is the only row.
            if (position == devices!!.size) {
                return 1
            }
            return 0
        }

    }
}
