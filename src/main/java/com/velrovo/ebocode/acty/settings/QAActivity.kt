/*
 * Shows a help screen of questions in three sections (device, app and other), each in its own
 * RecyclerView. createViewBinding builds the layout binding by hand. initViews then wires the back
 * view and the three "more" views to QAExpandClickListener, attaches one adapter per section and
 * asks QaViewModel for the list, which comes back through qaListLiveData. The adapters read their
 * rows straight from qaDataObj and cap a section at three rows while its expanded flag is false.
 */
package com.velrovo.ebocode.acty.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.QuestionsListBean
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.custom.view.ShadowView
import com.velrovo.ebocode.databinding.ActivityQaBinding
import com.velrovo.ebocode.databinding.QaItemBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

class QAActivity : EboBaseActivity<ActivityQaBinding>(){

    /**
     * Starts as an empty DataDTO. The adapters read device, app and other from whatever object
     * this holds at each count and bind. The list given to their base class is taken from it only
     * once, when initViews creates them.
     */
    var qaDataObj = QuestionsListBean.DataDTO()
    /**
     * Public JVM fields with no accessors. Each flag starts false, so every section opens
     * collapsed; setting one to true lifts the three-row cap in that section's adapter.
     */
    @JvmField var deviceExpanded = false
    @JvmField var appExpanded = false
    @JvmField var otherExpanded = false

    private val viewModel by viewModels<QaViewModel>()

    /**
     * Inflates activity_qa with no parent and records each ID in missingId just before its lookup,
     * so after an early exit it names the first absent view.
     */
    override fun createViewBinding(): ActivityQaBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_qa, null, false)
        var missingId = R.id.appCardView
        // Looks up every view of the layout; stops at the first one that is missing
        run {
            // The card views are only checked for presence; they are not kept or passed to the
            // binding.
            if (ViewBindings.findChildViewById<ShadowView>(rootView, R.id.appCardView) == null) return@run
            missingId = R.id.appMore
            val appMore = ViewBindings.findChildViewById<View>(rootView, R.id.appMore) ?: return@run
            missingId = R.id.appRecyclerView
            val appRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.appRecyclerView) ?: return@run
            missingId = R.id.appView
            val appView = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.appView) ?: return@run
            missingId = R.id.backIv
            val backIv = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.backIv) ?: return@run
            missingId = R.id.deviceCardView
            if (ViewBindings.findChildViewById<ShadowView>(rootView, R.id.deviceCardView) == null) return@run
            missingId = R.id.deviceMore
            val deviceMore = ViewBindings.findChildViewById<View>(rootView, R.id.deviceMore) ?: return@run
            missingId = R.id.deviceRecyclerView
            val deviceRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.deviceRecyclerView) ?: return@run
            missingId = R.id.deviceView
            val deviceView = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.deviceView) ?: return@run
            missingId = R.id.imgApp
            val imgApp = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.imgApp) ?: return@run
            missingId = R.id.imgDevice
            val imgDevice = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.imgDevice) ?: return@run
            missingId = R.id.imgOther
            val imgOther = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.imgOther) ?: return@run
            missingId = R.id.otherCardView
            if (ViewBindings.findChildViewById<ShadowView>(rootView, R.id.otherCardView) == null) return@run
            missingId = R.id.otherMore
            val otherMore = ViewBindings.findChildViewById<View>(rootView, R.id.otherMore) ?: return@run
            missingId = R.id.otherRecyclerView
            val otherRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.otherRecyclerView) ?: return@run
            missingId = R.id.otherView
            val otherView = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.otherView) ?: return@run
            missingId = R.id.tvApp
            // The three section titles are likewise checked but not passed on.
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tvApp) == null) return@run
            missingId = R.id.tvAppMore
            val tvAppMore = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvAppMore) ?: return@run
            missingId = R.id.tvDevice
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDevice) == null) return@run
            missingId = R.id.tvDeviceMore
            val tvDeviceMore = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDeviceMore) ?: return@run
            missingId = R.id.tvOther
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tvOther) == null) return@run
            missingId = R.id.tvOtherMore
            val tvOtherMore = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvOtherMore) ?: return@run
            // Reached only when every lookup succeeded. The root must be an EboThemeLayout, or the
            // cast throws a ClassCastException.
            return ActivityQaBinding(
                rootView as EboThemeLayout,
                appMore, appRecyclerView, appView, backIv, deviceMore,
                deviceRecyclerView, deviceView, imgApp, imgDevice, imgOther,
                otherMore, otherRecyclerView, otherView, tvAppMore, tvDeviceMore,
                tvOtherMore
            )
        }
        // For example, if only deviceMore is absent, missingId holds R.id.deviceMore and its full
        // resource name goes into the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // Each listener gets its own index (0 back, 1 device, 2 app, 3 other) along with its view
        // and this activity.
        mViewBinding.backIv.setOnClickListener(QAExpandClickListener(0, mViewBinding.backIv, this))
        mViewBinding.deviceMore.setOnClickListener(QAExpandClickListener(1, mViewBinding.deviceMore, this))
        mViewBinding.appMore.setOnClickListener(QAExpandClickListener(2, mViewBinding.appMore, this))
        mViewBinding.otherMore.setOnClickListener(QAExpandClickListener(3, mViewBinding.otherMore, this))
        // Only the device list's manager overrides isAutoMeasureEnabled to return true, so
        // RecyclerView measures itself from its laid-out children; the other two are plain
        // anonymous subclasses.
        val deviceLayoutManager = object : LinearLayoutManager(this) {
            override fun isAutoMeasureEnabled(): Boolean {
                return true
            }
        }
        val appLayoutManager = object : LinearLayoutManager(this) {
        }
        val otherLayoutManager = object : LinearLayoutManager(this) {
        }
        mViewBinding.deviceRecyclerView.layoutManager = deviceLayoutManager
        mViewBinding.deviceRecyclerView.adapter = DeviceAdapter()
        mViewBinding.appRecyclerView.layoutManager = appLayoutManager
        mViewBinding.appRecyclerView.adapter = AppAdapter()
        mViewBinding.otherRecyclerView.layoutManager = otherLayoutManager
        mViewBinding.otherRecyclerView.adapter = OtherAdapter()
        // Observed with this activity as lifecycle owner, so posted lists reach QaListUpdateAction
        // only while the activity is at least started.
        viewModel.qaListLiveData.observe(this, ResultObserver(11, QaListUpdateAction(this)))
        // Starts the request; its result arrives later through the observer registered above.
        viewModel.getQaListData()
    }

    /**
     * Builds one QaItemBinding row per device question and reads qaDataObj.device at each bind
     * rather than a stored copy.
     */
    inner class DeviceAdapter : BaseRecycleViewAdapter<QaItemBinding, QuestionsListBean.DataDTO.DeviceDTO>(this@QAActivity, qaDataObj.device) {
        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, position: Int): QaItemBinding {
            return QaItemBinding.inflate(inflater, parent)
        }

        override fun bindItem(itemView: QaItemBinding, position: Int) {
            itemView as QaItemBinding
            val device = qaDataObj.device[position]
            itemView.name.text = device.question
            // The third argument tells sections apart: 1 here, 0 in AppAdapter and 2 in
            // OtherAdapter, unlike the 1, 2, 3 that the expand listeners use.
            itemView.contentLayout.setOnClickListener(QAItemClickListener(this@QAActivity, position, 1))
        }

        // Only the first three items are shown until the list is expanded
        override fun getItemCount(): Int {
            // With five device questions this returns 3 while deviceExpanded is false and 5 once
            // it is true; with two questions it returns 2 either way.
            if (qaDataObj.device.size > 3 && !deviceExpanded)
                return 3
            return qaDataObj.device.size
        }
    }

    /**
     * Follows the DeviceAdapter scheme for qaDataObj.app, gated by appExpanded.
     */
    inner class AppAdapter : BaseRecycleViewAdapter<QaItemBinding, QuestionsListBean.DataDTO.AppDTO>(this@QAActivity, qaDataObj.app) {
        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, position: Int): QaItemBinding {
            return QaItemBinding.inflate(inflater, parent)
        }

        override fun bindItem(itemView: QaItemBinding, position: Int) {
            itemView as QaItemBinding
            val app = qaDataObj.app[position]
            itemView.name.text = app.question
            itemView.contentLayout.setOnClickListener(QAItemClickListener(this@QAActivity, position, 0))
        }

        override fun getItemCount(): Int {
            if (qaDataObj.app.size > 3 && !appExpanded)
                return 3
            return qaDataObj.app.size
        }
    }

    /**
     * Follows the DeviceAdapter scheme for qaDataObj.other, gated by otherExpanded.
     */
    inner class OtherAdapter : BaseRecycleViewAdapter<QaItemBinding, QuestionsListBean.DataDTO.OtherDTO>(this@QAActivity, qaDataObj.other) {
        override fun createItemBinding(parent: ViewGroup, inflater: LayoutInflater, position: Int): QaItemBinding {
            return QaItemBinding.inflate(inflater, parent)
        }

        override fun bindItem(itemView: QaItemBinding, position: Int) {
            itemView as QaItemBinding
            val other = qaDataObj.other[position]
            itemView.name.text = other.question
            itemView.contentLayout.setOnClickListener(QAItemClickListener(this@QAActivity, position, 2))
        }

        override fun getItemCount(): Int {
            if (qaDataObj.other.size > 3 && !otherExpanded)
                return 3
            return qaDataObj.other.size
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
