/*
 * Shows the device's scheduled security tasks in a list and keeps that list in step with several
 * live data sources. initViews attaches the view model, gives four header views click listeners,
 * builds the RecyclerView over viewModel.mergedCruises and registers observers for device info,
 * the shared cruise list, slot replies, the detect area and timed-task replies. Results from
 * editor screens go through the same updater helpers that the live data feeds, so both paths
 * update the screen the same way. The dragged-open row is tracked in dragLayout, which is closed
 * when the list scrolls or reloads. onDestroy resets the shared cruise LiveData to null.
 */
package com.velrovo.ebocode.device.security

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ActionClickListener
import com.velrovo.ebocode.custom.view.ViewDragHLayout
import com.velrovo.ebocode.databinding.ActivitySecurityCruiseBinding
import com.velrovo.ebocode.databinding.SecurityRecycleItemNewBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.invite.InviteClickListener
import com.velrovo.ebocode.device.security.viewModel.SecurityViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import functions.UnaryInvoker

/**
 * Security schedule list: fixed-point and cruise tasks of the device, each row with an enable
 * switch, a swipe-to-delete action and a tap to edit (SecurityCruiseSetAct).
 */
class SecurityCruiseAct : BaseDeviceActivity<ActivitySecurityCruiseBinding>() {

    /**
     * Activity-scoped instance from viewModels(); securityViewModel and getViewModel10 both return
     * this same object.
     */
    val viewModel: SecurityViewModel by viewModels<SecurityViewModel>()

    val securityViewModel: SecurityViewModel
        get() = viewModel

    /** Name kept for the Java click handlers. */
    fun getViewModel10(): SecurityViewModel = viewModel

    /**
     * Area label. It is set to the all-areas string in initViews, replaced by fixed_area_str from
     * editor results, and written to pointSetTipsTv after a 103 result.
     */
    @JvmField
    var selectedArea = ""

    /** Row currently dragged open; at most one is open at a time. */
    @JvmField
    var dragLayout: ViewDragHLayout? = null

    override fun createViewBinding(): ActivitySecurityCruiseBinding {
        return ActivitySecurityCruiseBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The activity is attached to the view model before any observer below is registered.
        viewModel.attach(this)
        selectedArea = getString(R.string.txt_detection_all_areas)
        // Each click target gets its own listener instance with its view, this activity and an
        // index from 0 to 3.
        viewBinding.backIv.setOnClickListener(SecurityCruiseClickListener(viewBinding.backIv, this, 0))
        viewBinding.pointSetLayout.setOnClickListener(SecurityCruiseClickListener(viewBinding.pointSetLayout, this, 1))
        viewBinding.itemLayout1.setOnClickListener(SecurityCruiseClickListener(viewBinding.itemLayout1, this, 2))
        viewBinding.itemLayout2.setOnClickListener(SecurityCruiseClickListener(viewBinding.itemLayout2, this, 3))

        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this@SecurityCruiseAct))
        // The adapter is built once, over the list object that bindItem later reads by position.
        viewBinding.recyclerView.setAdapter(MyAdapter())
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the user starts dragging the list, any open row is closed so that a swiped
                // row does not scroll away while still open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    dragLayout?.abortDrag()
                }
            }
        })

        val deviceObserver = SecurityCruiseDeviceObserver(this)
        // The observer is tied to this activity's lifecycle, so device updates stop reaching
        // SecurityCruiseDeviceObserver once the activity is destroyed.
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { deviceObserver(it) }

        val listObserver = CruiseListObserver(this)
        // Any open row is closed before a new list is applied. A value that is not a Collection
        // reaches listObserver as null, and so does the null posted in onDestroy.
        CruiseTimeUtil.cruiseLiveData.observe(this) { list ->
            dragLayout?.abortDrag()
            @Suppress("UNCHECKED_CAST")
            listObserver(list as? Collection<CruiseTimeBean>)
        }

        // Slot replies (new or changed slots) update the two task lists.
        val timeUpdater = CruiseTimeUpdater(this)
        // Values that are not CruiseTimeBean are ignored.
        viewModel.cruiseLive.observe(this) { bean ->
            if (bean is CruiseTimeBean) timeUpdater(bean)
        }

        // The security range read from the device decides the area text.
        val areaUpdater = CruiseAreaTextUpdater(this)
        // A null rect is skipped, so the area text keeps its last value.
        viewModel.detectAreaLiveData.observe(this) { rect -> if (rect != null) areaUpdater(rect) }

        // Any reply, whatever its content, closes the loading dialog.
        viewModel.timedTaskLive.observe(this) {
            loadingDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the screen unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Codes 101 and 102 are handled alike. The area string is optional, and the returned
            // slot goes through a new CruiseTimeUpdater, the same path that cruiseLive replies
            // take.
            101, 102 -> {
                data?.getStringExtra("fixed_area_str")?.let { selectedArea = it }
                // The edited or new slot comes back under cruise_object_key.
                val bean: CruiseTimeBean? = data?.getParcelableExtra("cruise_object_key")
                if (bean != null) {
                    CruiseTimeUpdater(this)(bean)
                }
            }
            103 -> {
                // A missing extra or missing data counts as false.
                val isAllRect = data?.getBooleanExtra("rect_all_key", false) ?: false
                // Choosing the full range gives a 0–100 rect and any other answer gives a 0–50
                // rect. The updater derives the area text from that rect, and pointSetTipsTv is
                // then set from selectedArea.
                val rect = if (isAllRect) android.graphics.RectF(0f, 0f, 100f, 100f) else android.graphics.RectF(0f, 0f, 50f, 50f)
                CruiseAreaTextUpdater(this)(rect)
                viewBinding.pointSetTipsTv.text = selectedArea
            }
        }
    }

    /**
     * The adapter holds viewModel.mergedCruises, and bindItem reads the same list by position.
     */
    inner class MyAdapter :
        BaseRecycleViewAdapter<SecurityRecycleItemNewBinding, CruiseTimeBean>(
            this@SecurityCruiseAct,
            viewModel.mergedCruises
        ) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): SecurityRecycleItemNewBinding {
            return SecurityRecycleItemNewBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            itemView: SecurityRecycleItemNewBinding,
            position: Int
        ) {
            val viewBinding = itemView
            // The row is read from the list the adapter was built with, so position must be a
            // valid index in mergedCruises.
            val cruiseBean = viewModel.mergedCruises[position]
            val z: String
            // Type 1 is a fixed-point slot, and its move icon is shown only when securityType is
            // 1. Type 2 is a cruise slot and always hides the icon.
            when (cruiseBean.type) {
                1 -> {
                    z = getString(R.string.txt_fixed_point_location)
                    viewBinding.moveTypeIv.visibility = if (cruiseBean.securityType == 1) View.VISIBLE else View.GONE
                }
                2 -> {
                    z = getString(R.string.txt_cruise)
                    viewBinding.moveTypeIv.visibility = View.GONE
                }
                else -> {
                    z = getString(R.string.txt_unknown)
                }
            }
            viewBinding.typeTv.text = z

            // Tap opens the slot editor; the delete action removes the slot on the device.
            viewBinding.itemLayout.setOnClickListener(
                InviteClickListener(viewBinding.itemLayout, viewBinding, this@SecurityCruiseAct, position, cruiseBean)
            )
            // The delete listener gets action code 17 together with this row's slot.
            viewBinding.deleteIv.setOnClickListener(ActionClickListener(viewBinding.deleteIv, this@SecurityCruiseAct, 17, cruiseBean))

            // Rows are recycled, so a drag state left over from an earlier slot is reset on each
            // bind. The listener lets the activity learn which row was opened.
            viewBinding.root.resetState()
            viewBinding.root.mOpenListener = SecurityCruiseDragListener(this@SecurityCruiseAct)

            // The checked state is set before this binding's callback is attached.
            viewBinding.itemIv.setChecked(cruiseBean.enable)
            val toggle = CruiseEnableToggle(viewBinding, this@SecurityCruiseAct, cruiseBean)
            // The callback receives an untyped value, which is cast to Boolean before the toggle
            // runs.
            viewBinding.itemIv.setCheckedCallBack(UnaryInvoker { checked ->
                toggle(checked as Boolean)
                Unit
            })

            // For example, a start at 7:05 shows as "07:05".
            viewBinding.leftTimeTv.text = "%02d:%02d".format(cruiseBean.startHour, cruiseBean.startMinute)

            // Worked values: 45 gives "45" with the minute unit, 90 gives "01" with the hour unit,
            // and 150 gives "02" with the hour unit.
            val cruiseDuration = viewModel.duration(cruiseBean)
            // Durations of 60 or more are shown in whole hours using integer division.
            val format2 = if (cruiseDuration >= 60) {
                "%02d" + getString(R.string.txt_unit_hour_short)
            } else {
                "%02d" + getString(R.string.txt_unit_min_short)
            }.format(if (cruiseDuration >= 60) cruiseDuration / 60 else cruiseDuration)
            viewBinding.rightTimeTv.text = format2

            // Disabled slots draw both time labels in the selected state.
            viewBinding.leftTimeTv.isSelected = !cruiseBean.enable
            viewBinding.rightTimeTv.isSelected = !cruiseBean.enable

            val dayArrays = cruiseBean.dayArrays
            // An empty array has no true entry, so it is reported as never repeating before the
            // all-true check runs.
            val allMatch = !dayArrays.any { it } // 检查是否全假
            val isAllTrue = dayArrays.all { it } // 检查是否全真
            viewBinding.tipsTv.text = if (allMatch) {
                getString(R.string.txt_never_repeat)
            } else {
                if (isAllTrue) {
                    getString(R.string.txt_every_day)
                } else {
                    val buffer = StringBuilder()
                    var hasData = false
                    // Checked days are joined with "、" in index order, using names from
                    // auto_mode_repeat_array. hasData prevents a leading separator, and indices
                    // above 6 are skipped. For example, with indices 0 and 2 set, the text is
                    // days[0]、days[2].
                    for ((index, data) in dayArrays.withIndex()) {
                        if (data) {
                            if (hasData) buffer.append("、")
                            val days = resources.getStringArray(R.array.auto_mode_repeat_array)
                            when (index) {
                                0 -> {
                                    buffer.append(days[0])
                                    hasData = true
                                }
                                1 -> {
                                    buffer.append(days[1])
                                    hasData = true
                                }
                                2 -> {
                                    buffer.append(days[2])
                                    hasData = true
                                }
                                3 -> {
                                    buffer.append(days[3])
                                    hasData = true
                                }
                                4 -> {
                                    buffer.append(days[4])
                                    hasData = true
                                }
                                5 -> {
                                    buffer.append(days[5])
                                    hasData = true
                                }
                                6 -> {
                                    buffer.append(days[6])
                                    hasData = true
                                }
                            }
                        }
                    }
                    buffer.toString()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared list to null. An observer that is still registered receives null,
        // which the cast in initViews passes on as null.
        CruiseTimeUtil.cruiseLiveData.postValue(null)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
