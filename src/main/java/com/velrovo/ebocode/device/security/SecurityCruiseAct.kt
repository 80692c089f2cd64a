package com.velrovo.ebocode.device.security

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.custom.view.SecuritySwitchCompat
import com.velrovo.ebocode.custom.view.ViewDragHLayout
import com.velrovo.ebocode.databinding.ActivitySecurityCruiseBinding
import com.velrovo.ebocode.databinding.SecurityRecycleItemNewBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.viewModel.SecurityViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

class SecurityCruiseAct : BaseDeviceActivity<ActivitySecurityCruiseBinding>() {

    val viewModel: SecurityViewModel by viewModels<SecurityViewModel>()

    var selectedArea = ""

    var dragLayout:ViewDragHLayout?=null

    override fun createViewBinding(): ActivitySecurityCruiseBinding {
        return ActivitySecurityCruiseBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewModel.attach(this)
        viewBinding.backIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                view.isHovered = true
                finish()
            }

        })

        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this@SecurityCruiseAct))
        viewBinding.recyclerView.setAdapter(MyAdapter())
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a list scroll closes the row that is currently dragged open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    dragLayout?.abortDrag()
                }
            }
        })

        viewBinding.pointSetLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                v?.isHovered = true
                // When isAdapterPanTiltY is set, the range-limit notice must be confirmed before
                // the fixed-point config is sent. Cancelling sends nothing.
                if (AppConstants.isAdapterPanTiltY) {
                    TipDialog.Builder(
                        this@SecurityCruiseAct
                    )
                        .showTwoButtons()
                        .setMessage(getString(R.string.txt_fixed_point_range_limit))
                        .setOnOkListener(object : TipDialog.OnClickListener{
                            override fun onClick(view: View?) {
                                viewModel.fixedPointConfig()
                            }

                        })
                        .create()
                        .show()
                } else {
                    viewModel.fixedPointConfig()
                }
            }

        })

        viewBinding.itemLayout1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                v?.isHovered = true
                // The view model's type is set before the area screen opens. Type 1 goes with
                // request 101 and type 2 with request 102.
                viewModel.type=1
                val intent =  Intent(this@SecurityCruiseAct, SecuritySetAreaAct::class.java)
                intent.putExtra(SecuritySetAreaAct.KEY_SELECTED_AREA,selectedArea)
                startActivityForResult(intent, 101)
            }

        })
        viewBinding.itemLayout2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                v?.isHovered = true
                viewModel.type=2
                val intent =  Intent(this@SecurityCruiseAct, SecuritySetAreaAct::class.java)
                intent.putExtra(SecuritySetAreaAct.KEY_SELECTED_AREA,selectedArea)
                startActivityForResult(intent, 102)
            }

        })

        // The listeners read selectedArea only when clicked, so setting it after they are attached
        // still takes effect.
        selectedArea = getString(R.string.txt_detection_all_areas)

        DeviceSettingsHelper.deviceLiveData.observe(this) {
            hideLoading()
        }

        CruiseTimeUtil.cruiseLiveData.observe(this) {
            // Any open row is closed before every row is rebound from the changed data.
            dragLayout?.abortDrag()
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.timedTaskLive.observe(this) {
            hideLoading()
        }

        viewModel.cruiseLive.observe(this) {
            // The empty placeholder follows the merged list rather than the emitted value.
            viewBinding.emptyGroup.visibility =
                if (viewModel.mergedCruises.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If no intent or no "fixed_area_str" extra comes back, the selection falls
                    // back to all areas.
                    selectedArea = data?.getStringExtra("fixed_area_str") ?: getString(R.string.txt_detection_all_areas)
                }
            }
            102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    selectedArea = data?.getStringExtra("fixed_area_str") ?: getString(
                        R.string.txt_detection_all_areas)
                }
            }
            103 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing intent or a missing extra both count as a partial area.
                    val isAllRect = data?.getBooleanExtra("rect_all_key", false) ?:false
                   if (isAllRect) {
                       viewBinding.pointSetTipsTv.text = getString(R.string.txt_detection_all_areas)
                   }else{
                       viewBinding.pointSetTipsTv.text = getString(R.string.txt_detection_part_areas)
                   }
                }
            }
        }
    }

    /**
     * The adapter holds viewModel.mergedCruises, and bindItem reads the same list by position.
     * Both therefore stay in step with the view model's list.
     */
    inner class MyAdapter :
        BaseRecycleViewAdapter<ViewBinding, CruiseTimeBean>(
            this@SecurityCruiseAct,
            viewModel.mergedCruises
        ) {


        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ViewBinding {
            return SecurityRecycleItemNewBinding.inflate(inflater, parent, false)
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun getItemCount(): Int {
            return super.getItemCount()
        }

        override fun bindItem(
            itemView: ViewBinding,
            position: Int
        ) {
            val viewBinding = itemView as SecurityRecycleItemNewBinding
            val cruiseBean = viewModel.mergedCruises[position]
           var z: String
            when (cruiseBean.type) {
                1->{
                    z = getString(R.string.txt_fixed_point_location)
                    // The move-type icon shows only for fixed-point entries whose securityType is
                    // 1.
                    viewBinding.moveTypeIv.visibility = if (cruiseBean.securityType==1) View.VISIBLE else View.GONE
                }
                2->{
                    z = getString(R.string.txt_cruise)
                    viewBinding.moveTypeIv.visibility = View.GONE
                }
                else ->{
                    z = getString(R.string.txt_unknown)
                }
            }

            viewBinding.typeTv.text = z

            val itemLayout = viewBinding.itemLayout
            val itemAction = viewBinding.deleteIv
            itemLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                   // Only fixed-point entries (type 1) open the area editor; tapping any other row
                   // does nothing.
                   if (cruiseBean.type==1) {
                       val intent = Intent(this@SecurityCruiseAct, SecuritySetAreaAct::class.java)
                       intent.putExtra(SecuritySetAreaAct.KEY_SELECTED_AREA,cruiseBean.securityArea)
                       intent.putExtra(SecuritySetAreaAct.KEY_CLICK_VIEW_ID,view?.id ?: 0.toInt())
                       intent.putExtra(SecuritySetAreaAct.SHOWN_FIXED_AREA,true)
                       intent.putExtra(SecuritySetAreaAct.KEY_UPDATE_REPEAT,true)
                       startActivity(intent)
                   }
                }

            })

            // Rows are recycled, so a row may still be dragged open from its previous item. It is
            // reset before the new drag listener is attached.
            viewBinding.root.resetState()
            viewBinding.root.mOpenListener = SecurityCruiseDragListener(this@SecurityCruiseAct)

            itemAction.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The last remaining entry cannot be deleted; only a toast is shown in that
                    // case.
                    if (viewModel.mergedCruises.size>1) {
                        TipDialog.Builder(this@SecurityCruiseAct)
                            .showTwoButtons()
                            .setMessage(getString(R.string.txt_delete_schedule_desc))
                            .setOnOkListener(object :TipDialog.OnClickListener {
                                override fun onClick(view: View?) {
                                    viewModel.removeTimeTask(cruiseBean)

                                }

                            })
                            .create()
                            .show()
                    } else {
                        showToastError(getString(R.string.txt_delete_cruise_hint))
                    }
                }

            })

            val openIv = viewBinding.itemIv

            val onStateListener = object : SecuritySwitchCompat.OnStateListener{
                override fun onOpen() {
                    // The bean's flag is flipped before it is read for the animation and before
                    // updateTimeTask, so both see the new value.
                    cruiseBean.enable = !cruiseBean.enable
                    //视图展示
                    var enable = cruiseBean.enable

                    viewBinding.itemIv.setOpenAnimated(enable)

                    viewModel.updateTimeTask(false)

                }

            }

            openIv.setOpenState(cruiseBean.enable)
            viewBinding.itemIv.setCheckedCallBack(onStateListener)

            // For example, start hour 7 and minute 5 show as "07:05".
            val format1 = "%02d:%02d".format(cruiseBean.startHour, cruiseBean.startMinute)
            viewBinding.leftTimeTv.text = format1

            val cruiseDuration = viewModel.cruiseDuration(cruiseBean)
            // Durations of 60 or more are shown in whole hours using integer division, so 90 shows
            // as "01" plus the short hour unit. Anything under 60 shows as minutes, so 45 shows as
            // "45".
            val format2 = if (cruiseDuration >= 60) {
                "%02d" + getString(R.string.txt_unit_hour_short)
            } else {
                "%02d" + getString(R.string.txt_unit_min_short)
            }.format(if (cruiseDuration >= 60) cruiseDuration / 60 else cruiseDuration)

            viewBinding.rightTimeTv.text = format2

            // The selected state marks the times of a disabled entry.
            viewBinding.leftTimeTv.isSelected = !cruiseBean.enable
            viewBinding.rightTimeTv.isSelected = !cruiseBean.enable


            val dayArrays = cruiseBean.dayArrays
            // An empty dayArrays also counts as "never repeat". This check runs before all(),
            // which would be true for an empty array and would otherwise show "every day".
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
                    for ((index, data) in dayArrays.withIndex()) {
                        if (data) {
                            // The separator goes before every selected day except the first, so no
                            // separator leads or trails.
                            if (hasData) buffer.append("、")
                            val days = resources.getStringArray(R.array.auto_mode_repeat_array)
                            // Only indexes 0 to 6 are mapped to day names; any later index adds
                            // nothing.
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
        // cruiseLiveData is shared beyond this screen, and LiveData hands its latest value to each
        // new observer. Clearing it here keeps a later observer from receiving a stale cruise
        // update.
        CruiseTimeUtil.cruiseLiveData.postValue(null)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
