package com.velrovo.ebocode.device.epet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrovo.ebocode.custom.view.SecuritySwitchCompat
import com.velrovo.ebocode.custom.view.ViewDragHLayout
import com.velrovo.ebocode.databinding.ActivityElectronicPetListBinding
import com.velrovo.ebocode.databinding.ElectronicPetListItemBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.epet.viewModel.ElectronicPetViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBActivity
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.tencent.mmkv.MMKV
import es.dmoral.toasty.Toasty
import common.MmkvStore
import util.packCharsToInt
import java.lang.ref.WeakReference
import java.util.Locale

class ElectronicPetTaskListAct : BaseDeviceActivity<ActivityElectronicPetListBinding>() {

    var taskDragLayout: ViewDragHLayout? = null

    val electronicViewModel by viewModels<ElectronicPetViewModel>()

    val taskCountOptions by lazy {
        resources.getStringArray(R.array.electronic_pet_task_count_options).toList()
    }

    val effectNameString by lazy {
        resources.getStringArray(R.array.audio_effect_options).toList()
    }

    val skillNameString by lazy {
        resources.getStringArray(R.array.skill_options).toList()
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish().
        overridePendingTransition(R.anim.translate_out_null, R.anim.translate_right_exit)
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        // The companion keeps only a weak reference, so a static field never keeps this activity
        // alive.
        activityRef = WeakReference(this)
        electronicViewModel.init(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BaseVBActivity.hideAllSystemBars(this)
    }

    override fun createViewBinding(): ActivityElectronicPetListBinding {
        return ActivityElectronicPetListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val modeIndex = (MmkvStore.mmkv ?: MMKV.defaultMMKV()).decodeInt("e_pet_type", 1)
        when (modeIndex) {
            // Only modes 1 to 3 replace the background. Any other value keeps the image set in the
            // layout.
            1 -> viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg1)
            2 -> viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg2)
            3 -> viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg3)
        }
        viewBinding.backIv.setOnClickListener {
            finish()
        }
        viewBinding.addIv.setOnClickListener {
            // An open swiped row is closed before the create dialog appears.
            taskDragLayout?.abortDrag()
            ElectronicPetCreateDialog(
                this
            ).setSaveCallback {
                electronicViewModel.sendPendingTask()
            }.show()
        }
        viewBinding.defaultLayout.setOnClickListener {
            val deviceHelper = electronicViewModel.deviceHelper
            var petList = deviceHelper?.petListLiveData?.value
            // Only pets with lockStatus 0 count. A missing pet list becomes empty and shows the
            // create-pet prompt.
            petList = petList?.filter {
                it.lockStatus == 0
            }.orEmpty()
            if (petList.isEmpty()) {
                Toasty.info(this, getString(R.string.txt_need_create_pet), Toast.LENGTH_SHORT, true)
                    .show()
                return@setOnClickListener
            }
            val isEditing = electronicViewModel.pendingCustomList.any { it.is_editing }
            if (isEditing) {
                Toasty.info(this, getString(R.string.txt_saving), Toast.LENGTH_SHORT, true).show()
                return@setOnClickListener
            }
            // Only the first pending task's pet is checked, and only when it names a pet.
            if (electronicViewModel.pendingCustomList.isNotEmpty()) {
                val pendingTask = electronicViewModel.pendingCustomList[0]
                if (pendingTask.pet_id.isNotEmpty()) {
                    val pet3D = electronicViewModel.findTaskPet(pendingTask.pet_id)
                    if (null == pet3D) {
                        Toasty.info(
                            this, getString(R.string.txt_need_create_pet), Toast.LENGTH_SHORT, true
                        ).show()
                        return@setOnClickListener
                    }
                }
            }
            ElectronicPetDefaultCreateDialog(
                this
            ).setSaveCallback {
                electronicViewModel.sendPendingTask()
            }.show()
        }
        viewBinding.itemSw.setCheckedCallBack(object : SecuritySwitchCompat.CheckedCallback {
            override fun onChange(): Boolean {
                if (!viewBinding.itemSw.isOpen) {
                    electronicViewModel.stopPendingTask()
                } else {
                    ElectronicPetDefaultControlDialog(this@ElectronicPetTaskListAct)
                        .setSaveCallback {
                            electronicViewModel.startPendingTask()
                        }.setCancelCallback {
                            electronicViewModel.stopPendingTask()
                        }.show()
                }
                return false
            }
        })
        viewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.mRecyclerView.adapter = MyAdapter()
        viewBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting to scroll closes any swiped-open row so that its delete button does not
                // stay exposed.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    taskDragLayout?.abortDrag()
                }
            }
        })
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) {
            // Device info without a firmware version is ignored, which leaves the switch and the
            // list unchanged.
            if (it.fFirmwareVersion.isEmpty()) return@observe
            val deviceHelper = electronicViewModel.deviceHelper
            electronicViewModel.electronicEnableStatus.value =
                it.status.electronicPetEnableStatus
            viewBinding.itemSw.setOpenAnimated(it.status.electronicPetEnableStatus)
            electronicViewModel.loadPendingTaskList(deviceHelper?.petListLiveData?.value)
            electronicViewModel.startWaitingTimer()
        }
        electronicViewModel.eventLiveDataHolder.value.observe(this) {
            val pendingTaskIdList = electronicViewModel.pendingCustomList.map {
                it.task_id
            }
            // Reloads only for events about a task already in the pending list.
            if (pendingTaskIdList.contains(it.task_id)) {
                electronicViewModel.loadPendingTaskList(electronicViewModel.deviceHelper?.petListLiveData?.value)
                electronicViewModel.startWaitingTimer()
            }
        }
        electronicViewModel.resultLiveData.observe(this) {
            viewBinding.mRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun enableDefaultBehavior(): Boolean {
        return false
    }

    inner class MyAdapter : BaseRecycleViewAdapter<ElectronicPetListItemBinding, ElectronicCustomTimeBean>(
        this@ElectronicPetTaskListAct, electronicViewModel.pendingCustomList
    ) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ElectronicPetListItemBinding {
            return ElectronicPetListItemBinding.inflate(inflater, parent, false)
        }

        override fun bindHolder(
            binding: ElectronicPetListItemBinding,
            holder: BaseRecycleViewAdapter.MyViewHolder
        ) {
            // A row already detached from the adapter reports NO_POSITION, and indexing data with
            // it would throw, so binding stops here.
            val holderPos = holder.adapterPosition
            if (holderPos == RecyclerView.NO_POSITION) {
                return
            }
            // Holds the layout of the most recently bound row, which is the one every abortDrag()
            // call in this screen targets.
            taskDragLayout = binding.root
            // data is the pendingCustomList passed to the adapter, so sorting or removing in the
            // view model changes these rows directly.
            val bean = data[holderPos]
            // Zero-pads both fields, e.g. hour 7 and minute 5 show as "07:05".
            binding.leftTimeTv.text = String.format("%02d:%02d", bean.startHour, bean.startMinute)
            // play_time, skill and audio_effect are indexes into the string arrays and must be
            // within their sizes.
            binding.rightTimeTv.text = taskCountOptions[bean.play_time]
            binding.objectTv.text = if (bean.interactive_mode == 0) {
                getString(R.string.txt_family)
            } else {
                getString(R.string.txt_pets)
            }
            binding.daysTv.text = repeatText(bean.dayArrays)
            binding.skillTv.text = buildString {
                append(skillNameString[bean.skill])
                append(",")
                append(effectNameString[bean.audio_effect])
                if (bean.laser_switch) {
                    // 日本地区不显示激光
                    val isJapan = electronicViewModel.deviceHelper?.let {
                        // Country codes are compared as packed character ints. When deviceHelper
                        // is null, isJapan is null, and the laser label is left out as well
                        // because only an explicit false appends it.
                        it.status.countryCode == Locale.JAPAN.country.packCharsToInt()
                    }
                    if (isJapan == false) {
                        append(",")
                        append(getString(R.string.txt_laser))
                    }
                }
            }
            binding.itemSw.setOpenAnimated(bean.enable)
            binding.itemSw.setCheckedCallBack(object : SecuritySwitchCompat.CheckedCallback {
                override fun onChange(): Boolean {
                    bean.enable = !bean.enable
                    taskDragLayout?.abortDrag()
                    // Orders by descending status. The sort is stable, so tasks with equal status
                    // keep their relative order.
                    electronicViewModel.pendingCustomList.sortBy { -it.status }
                    electronicViewModel.notifyLiveDataObservers()
                    electronicViewModel.sendPendingTask()
                    return false
                }
            })
            binding.defaultLayout.setOnClickListener {
                electronicViewModel.pendingCustomList[holderPos].apply {
                    // Marking the task as editing makes the default-task button refuse to open
                    // until the dialog is saved or cancelled.
                    this.is_editing = true
                }
                electronicViewModel.notifyLiveDataObservers()
                ElectronicPetTimeCardDialog(
                    this@ElectronicPetTaskListAct, data[holderPos].copy()
                ).setSaveCallback { updatedBean ->
                    electronicViewModel.replace(updatedBean)
                    electronicViewModel.sendPendingTask()
                }.setCancelCallback {
                    // Cancel clears the flag and reloads the list from the pets, then sends, so
                    // the device and the list stay aligned.
                    electronicViewModel.pendingCustomList[holderPos].apply {
                        this.is_editing = false
                    }
                    electronicViewModel.loadPendingTaskList(electronicViewModel.deviceHelper?.petListLiveData?.value)
                    electronicViewModel.sendPendingTask()
                }.show()
                taskDragLayout?.abortDrag()
            }
            binding.root.apply {
                // Rows are recycled, so a reused layout has to drop any swipe offset left over
                // from its previous task.
                resetState()
               setMOpenListener(object : ViewDragHLayout.OpenListener{
                   override fun startSwipe() {
                   }

                   override fun openListener(open: Boolean) {
                       // The open state is written to every task, not only this row.
                       electronicViewModel.pendingCustomList.forEach {
                           it.isDragOpen = open
                       }
                       electronicViewModel.notifyLiveDataObservers()
                   }
               })
            }
            binding.deleteIv.setOnClickListener {
                ElectronicPetDeleteDialog(
                    this@ElectronicPetTaskListAct
                ).setSaveCallback {
                    // Removes by the position captured when the row was bound.
                    electronicViewModel.pendingCustomList.removeAt(holderPos)
                    electronicViewModel.notifyLiveDataObservers()
                    electronicViewModel.sendPendingTask()
                    taskDragLayout?.abortDrag()
                }.show()
            }
        }
    }

    fun repeatText(dayArrays: BooleanArray): String {
        // An empty array has no true entry, so it reads as "never repeat".
        val repeatDay = dayArrays.any { it }
        val unRepeatDay = dayArrays.any { !it }
        return when {
            !repeatDay -> getString(R.string.txt_never_repeat)
            !unRepeatDay -> getString(R.string.txt_every_day)
            else -> {
                // Selected days are joined with U+3001, e.g.
                // [true,false,true,false,false,false,false] gives the labels at indexes 0 and 2
                // separated by one "、".
                buildString {
                    var hasAppended = false
                    val count = dayArrays.size
                    for (index in 0 until count) {
                        if (!dayArrays[index]) continue
                        if (hasAppended) {
                            append("\u3001")
                        }
                        val repeatArray = resources.getStringArray(R.array.auto_mode_repeat_array)
                        // only the seven week days have a label
                        if (index > 6) continue
                        append(repeatArray[index])
                        hasAppended = true
                    }
                }
            }
        }
    }

    companion object {
        var activityRef: WeakReference<ElectronicPetTaskListAct>? = null
    }
}
