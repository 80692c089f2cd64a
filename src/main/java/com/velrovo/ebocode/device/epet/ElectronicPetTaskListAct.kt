/*
 * Shows the e-pet's default timed task and its custom tasks, and saves edits to them on the
 * device. setupBeforeLayout stores a weak reference to the screen and attaches the view model
 * before initViews registers any observer. When device info first arrives, the view model gets the
 * device, adds its listener and requests the task lists. Replies come back through resultLiveData
 * and the default-task event holder, which pass them to helper observer and binder classes. The
 * adapter reads the view model's pendingCustomList directly, so the switch and delete handlers
 * change those beans and that list in place.
 */
package com.velrovo.ebocode.device.epet

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.velrovo.ebocode.custom.view.ViewDragHLayout
import com.velrovo.ebocode.custom.view.ViewDragListener
import com.velrovo.ebocode.databinding.ActivityElectronicPetListBinding
import com.velrovo.ebocode.databinding.ElectronicPetListItemBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.epet.viewModel.ElectronicPetViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import functions.UnaryInvoker
import mavlink.messages.TimedTaskCmd
import java.lang.ref.WeakReference

/**
 * E-pet schedule list (ElectronicPetActionListener case 4): the default task (switch and
 * summary) and up to six custom tasks, each with an enable switch, swipe-to-delete and a tap to
 * edit in ElectronicPetCustomSettingsAct. The lists arrive through the view model's device
 * listener (TimedTaskRequestList type 4 / 6); page states are handled by
 * ElectronicPetTaskListStateObserver.
 */
class ElectronicPetTaskListAct : BaseDeviceActivity<ActivityElectronicPetListBinding>() {

    /**
     * activityRef is set in setupBeforeLayout. Because the reference is weak, it does not keep a
     * finished screen in memory, so readers must allow for null.
     */
    companion object {
        /** The custom-task editor shares this screen's view model while it is alive. */
        @JvmField
        var activityRef: WeakReference<ElectronicPetTaskListAct>? = null
    }

    /** Row currently dragged open. */
    @JvmField var dragLayout: ViewDragHLayout? = null

    /**
     * Scoped to this activity by viewModels(), so the task lists and the device listener survive
     * configuration changes.
     */
    val viewModel: ElectronicPetViewModel by viewModels()

    /** Same view model under the names the support classes use. */
    val petViewModel: ElectronicPetViewModel
        get() = viewModel
    val electronicViewModel: ElectronicPetViewModel
        get() = viewModel

    val minuteUnitLazy: Lazy<String> = lazy(ElectronicPetTaskUnitProvider(this))

    /** Default-task labels: skill and play-time option names (indexes stored in the bean). */
    val skillNamesLazy: Lazy<List<String>> = lazy {
        // bean.skill indexes this list: 0 is random and 3 is pet skills. An index outside 0..3
        // shows as an empty label through getOrElse in bindItem.
        listOf(getString(R.string.txt_random), getString(R.string.txt_snap), getString(R.string.txt_record), getString(R.string.txt_pet_skills))
    }
    val playTimeNamesLazy: Lazy<List<String>> = lazy {
        // Builds a list of six entries: random, then "1 <unit>" through "5 <unit>". So play_time 0
        // means random and play_time 2 shows "2 <unit>".
        listOf(getString(R.string.txt_random)) + (1..5).map { "%d %s".format(it, minuteUnitLazy.value) }
    }
    val effectNamesLazy: Lazy<List<String>> = lazy(EffectNameListProvider(this))

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish so that it replaces the default
        // transition for this close.
        overridePendingTransition(R.anim.translate_out_null, R.anim.translate_right_exit)
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        // Set before the layout exists, so the custom-task editor can reach this screen's view
        // model as soon as it opens.
        activityRef = WeakReference(this)
        viewModel.attach(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun createViewBinding(): ActivityElectronicPetListBinding {
        return ActivityElectronicPetListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The key defaults to 1, so a missing value shows the first background. Any value other
        // than 1 to 3 keeps the layout's own image.
        when (MMKV.defaultMMKV().decodeInt("e_pet_type", 1)) {
            // Only modes 1 to 3 replace the background.
            1 -> viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg1)
            2 -> viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg2)
            3 -> viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg3)
        }
        viewBinding.backIv.setOnClickListener(TaskListClickListener(viewBinding.backIv, this, 0))
        viewBinding.addIv.setOnClickListener(TaskListClickListener(viewBinding.addIv, this, 1))
        viewBinding.defaultLayout.setOnClickListener(TaskListClickListener(viewBinding.defaultLayout, this, 2))

        // The default task's switch saves the flipped enable flag right away.
        viewBinding.itemSw.setCheckedCallBack(UnaryInvoker { checked ->
            val bean = viewModel.defaultTime
            // If the callback value is not a Boolean, the stored flag is inverted instead. The
            // bean is changed in place before the save is sent.
            bean.enable = checked as? Boolean ?: !bean.enable
            // The loading dialog opens before the request goes out. It is left to
            // TaskSetupResultCallback once the save reports back.
            loadingDialog.show()
            viewModel.saveCruiseTime(bean, TaskSetupResultCallback(this))
            Unit
        })

        viewBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.mRecyclerView.adapter = MyAdapter()
        viewBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting to scroll closes any swiped-open row.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    dragLayout?.abortDrag()
                }
            }
        })

        val loadObserver = ElectronicPetTaskListLoadObserver(this)
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { device ->
            loadObserver(device)
            // The null check on deviceHelper means the listener is added and the list is requested
            // only once per view model, even when the live data emits again. A null device reaches
            // only loadObserver.
            if (device != null && viewModel.deviceHelper == null) {
                viewModel.deviceHelper = device
                device.addListener(viewModel.deviceListener)
                viewModel.requestTimedTaskList()
            }
        }
        val stateObserver = ElectronicPetTaskListStateObserver(this)
        val itemBinder = ElectronicPetTaskItemBinder(this)
        // Page states such as load results and save outcomes are handed unchanged to the state
        // observer.
        viewModel.resultLiveData.observe(this) { state -> stateObserver(state) }
        // The default task arrives as (code, bean) once its list is read or a save is confirmed.
        viewModel.eventLiveDataHolder.value.observe(this) { pair -> itemBinder(pair) }
    }

    /** Week-day names of the set days, "never" / "every day" for none / all. */
    fun formatRepeatDays(dayArrays: BooleanArray): String {
        // An empty array has no true entry, so it reads as never repeating. Example:
        // [true,true,true,true,true,true,true] gives the every-day label.
        // [true,false,true,false,false,false,false] gives names 0 and 2 joined by "、". Indexes
        // from 7 upward are never named.
        val repeatDay = dayArrays.any { it }
        val unRepeatDay = dayArrays.any { !it }
        return when {
            !repeatDay -> getString(R.string.txt_never_repeat)
            !unRepeatDay -> getString(R.string.txt_every_day)
            else -> {
                val repeatArray = resources.getStringArray(R.array.auto_mode_repeat_array)
                dayArrays.indices.filter { dayArrays[it] && it < 7 }.joinToString("\u3001") { repeatArray[it] }
            }
        }
    }

    fun repeatText(dayArrays: BooleanArray): String = formatRepeatDays(dayArrays)

    /**
     * The adapter is given the same pendingCustomList instance that bindItem reads and the delete
     * handler shrinks. A refresh therefore always reflects the view model's current list.
     */
    inner class MyAdapter : BaseRecycleViewAdapter<ElectronicPetListItemBinding, ElectronicCustomTimeBean>(
        this@ElectronicPetTaskListAct, viewModel.pendingCustomList
    ) {

        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): ElectronicPetListItemBinding {
            return ElectronicPetListItemBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(itemView: ElectronicPetListItemBinding, position: Int) {
            val bean = viewModel.pendingCustomList[position]
            // Zero-padded to two digits each, so hour 7 and minute 5 show as "07:05".
            itemView.leftTimeTv.text = String.format("%02d:%02d", bean.startHour, bean.startMinute)
            itemView.rightTimeTv.text = playTimeNamesLazy.value.getOrElse(bean.play_time) { "" }
            // interactive_mode 0 shows the family label, and every other value shows the pets
            // label.
            itemView.objectTv.text = getString(if (bean.interactive_mode == 0) R.string.txt_family else R.string.txt_pets)
            itemView.daysTv.text = formatRepeatDays(bean.dayArrays)
            // Example: skill 1, a valid audio_effect index and laser_switch on give
            // "<snap>,<effect>,<laser>". An out-of-range effect leaves only the trailing comma
            // after the skill.
            itemView.skillTv.text = buildString {
                append(skillNamesLazy.value.getOrElse(bean.skill) { "" })
                append(",")
                append(effectNamesLazy.value.getOrElse(bean.audio_effect) { "" })
                if (bean.laser_switch) {
                    append(",")
                    append(getString(R.string.txt_laser))
                }
            }
            // Rows are recycled, so both the checked state and the callback are set again on every
            // bind. The callback then changes this position's bean, not an earlier one's.
            itemView.itemSw.setChecked(bean.enable)
            itemView.itemSw.setCheckedCallBack(UnaryInvoker { checked ->
                dragLayout?.abortDrag()
                bean.enable = checked as? Boolean ?: !bean.enable
                loadingDialog.show()
                viewModel.saveCustomTime(bean, TaskSetupResultCallback(this@ElectronicPetTaskListAct))
                Unit
            })
            // Tap edits the task in the custom settings screen.
            itemView.leftTimeTv.setOnClickListener(
                TaskListItemClickListener(itemView.leftTimeTv, this@ElectronicPetTaskListAct, this, position, 0)
            )
            // A recycled row may still be swiped open from its previous item, so it is closed
            // before reuse.
            itemView.rootView.resetState()
            // Each row reports opening to the screen, which tracks the open row in dragLayout so
            // that scrolling or another action can close it.
            itemView.rootView.mOpenListener = TaskDragLayoutListener(this@ElectronicPetTaskListAct)
            // Delete: TimedTaskCmd request 1 for this custom task (type 6).
            itemView.deleteIv.setOnClickListener {
                dragLayout?.abortDrag()
                loadingDialog.show()
                // The delete path has no callback parameter, so the result handler is stored on
                // the view model before the packet is sent.
                viewModel.customCallback = TaskSetupResultCallback(this@ElectronicPetTaskListAct)
                val cmd = TimedTaskCmd(bean.id, 6.toShort(), 1.toShort())
                viewModel.sendPacket(cmd.pack().encodePacket())
                // The bean is dropped locally right away, before the device confirms. The full
                // refresh also rebinds the click listeners, which capture positions that this
                // removal shifts.
                viewModel.pendingCustomList.remove(bean)
                notifyDataSetChanged()
            }
        }
    }
}
