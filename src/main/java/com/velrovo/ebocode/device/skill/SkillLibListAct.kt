/*
 * Shows a screen listing skill entries taken from SkillLibSettingViewModel, either the whole list
 * or only the entries of one subtype chosen through the "skillType" intent extra. initViews fills
 * the local skillList from the view model, sets up the header buttons, and hands that list to
 * MyAdapter. MyAdapter renders each entry as a swipeable row with an enable switch, an icon and
 * title, a start time and a repeat-day summary. The view model's skillLiveData is observed with
 * this activity as lifecycle owner, and results go to SkillLibListLoadCallback.
 */
package com.velrovo.ebocode.device.skill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.custom.view.ViewDragHLayout
import com.velrovo.ebocode.databinding.ActivitySkillLibListBinding
import com.velrovo.ebocode.databinding.SkillListItemBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.reminder.ReminderItemClickListener
import com.velrovo.ebocode.device.security.LiveDataObserver
import com.velrovo.ebocode.device.skill.viewModle.SkillLibSettingViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import app.media2.CommonUtils
import app.util2.DimensionUtils
import util.DelayUtils

class SkillLibListAct : BaseDeviceActivity<ActivitySkillLibListBinding>() {
    //SkillLibAct 存在时与其共享 ViewModel
    val viewModelLazy: ViewModelLazy<SkillLibSettingViewModel> = run {
        val activity = SkillLibAct.instance?.get() as FragmentActivity?
        ViewModelLazy(
            SkillLibSettingViewModel::class,
            { (activity ?: this).viewModelStore },
            { (activity ?: this).defaultViewModelProviderFactory },
        )
    }

    @JvmField var openDragLayout: ViewDragHLayout? = null
    /**
     * -1 means no subtype filter, so every entry is listed. initViews overwrites this from the
     * intent extra of the same name.
     */
    @JvmField var skillType = -1

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun createViewBinding(): ActivitySkillLibListBinding {
        return ActivitySkillLibListBinding.inflate(layoutInflater)
    }

    /**
     * The same list object is passed to MyAdapter, so any change to it must be followed by an
     * adapter notify before the rows match it again.
     */
    @JvmField val skillList: ArrayList<SkillLibObject> = ArrayList()

    override fun initViews() {
        skillType = intent.getIntExtra("skillType", -1)
        if (skillType == -1) {
            // removeAll runs on the view model's own list, not on a copy. When the view model is
            // shared, the removed entries are also gone for SkillLibAct.
            if (DelayUtils.getLanguageType(this@SkillLibListAct) == 2 || DelayUtils.getLanguageType(this@SkillLibListAct) == 10) {
                viewModel.skillList.removeAll(EveryDaySkillFilter)
            } else {
                viewModel.skillList.removeAll(NoRepeatSkillFilter)
            }
            skillList.addAll(viewModel.skillList)
            mViewBinding.addIv.visibility = View.GONE
        } else {
            // The !! throws if skillType has no entry in getMenuHash(), so callers must pass a
            // subtype that is a key of that map.
            mViewBinding.titleTv.text = getString(SkillLibObject.getMenuHash()[skillType]!!.titleRes)
            skillList.addAll(viewModel.skillList.filter { s -> s.subtype == skillType })
            // The add button is only offered while this subtype has fewer than two entries. With 0
            // or 1 listed it is visible; with 2 it is hidden.
            if (skillType != -1 && skillList.size < 2) {
                mViewBinding.addIv.visibility = View.VISIBLE
            } else {
                mViewBinding.addIv.visibility = View.GONE
            }
        }
        // Both header buttons share one listener class, told apart only by the last argument, 0
        // for back and 1 for add.
        mViewBinding.backIv.setOnClickListener(SkillLibAddClickListener(mViewBinding.backIv, this@SkillLibListAct, 0))
        mViewBinding.addIv.setOnClickListener(SkillLibAddClickListener(mViewBinding.addIv, this@SkillLibListAct, 1))
        val linearLayoutManager = LinearLayoutManager(this@SkillLibListAct)
        mViewBinding.recyclerView.layoutManager = linearLayoutManager
        mViewBinding.recyclerView.adapter = MyAdapter()
        mViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // As soon as the user starts dragging the list, the row held in openDragLayout has
                // its drag aborted, so no row stays half-swiped while the list scrolls.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    openDragLayout?.abortDrag()
                }
            }
        })

        // skillLiveData's value is itself a LiveData, and that inner one is what gets observed
        // here.
        viewModel.skillLiveData.value.observe(
            this@SkillLibListAct,
            LiveDataObserver(
                13,
                SkillLibListLoadCallback(this@SkillLibListAct)
            )
        )
    }

    inner class MyAdapter : BaseRecycleViewAdapter<SkillListItemBinding, SkillLibObject>(
        this@SkillLibListAct,
        skillList
    ) {
        override fun createItemBinding(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): SkillListItemBinding {
            return SkillListItemBinding.inflate(inflater, parent, false)
        }

        override fun bindHolder(itemView: SkillListItemBinding, holder: BaseRecycleViewAdapter.MyViewHolder<SkillListItemBinding>) {
            // The entry is read by its adapter position at bind time. Each listener below captures
            // this object, not the position.
            val skillLibObject = skillList[holder.adapterPosition]
            itemView.itemLayout2.setOnClickListener(
                ReminderItemClickListener(
                    itemView.itemLayout2,
                    itemView,
                    this@SkillLibListAct,
                    skillLibObject,
                    1
                )
            )
            // Rows are recycled, so the drag layout is reset to stop it from keeping the swiped
            // state of the entry it showed before.
            itemView.viewDragHLayout.resetState()
            itemView.viewDragHLayout.mOpenListener = SkillLibDragListener(this@SkillLibListAct)
            itemView.deleteIv.setOnClickListener(
                ReminderItemClickListener(
                    itemView.deleteIv,
                    this@SkillLibListAct,
                    holder,
                    skillLibObject
                )
            )
            CommonUtils.setCheckedSilently(itemView.itemSwitchCompat, skillLibObject.enable, SkillLibItemCheckListener(itemView, this@SkillLibListAct, skillLibObject))
            // If the subtype has no menu entry, the icon and title are left untouched and keep
            // whatever the recycled view last held.
            val menuItem = SkillLibObject.getMenuHash()[skillLibObject.subtype]
            menuItem?.let {
                itemView.iconIv.setImageResource(it.iconRes)
                itemView.time1TitleTv.text = this@SkillLibListAct.getString(it.nameRes)
            }
            // For example, startHour 7 and startMinute 5 give "07:05".
            val startTime =
                DimensionUtils.padTwoDigits(skillLibObject.startHour) + ":" + DimensionUtils.padTwoDigits(
                    skillLibObject.startMinute
                )
            itemView.time1Tv.text = startTime
            // No true in dayArrays means no day is chosen, which shows "never repeat". No false
            // means every day is chosen. An empty array has neither, so it falls into the first
            // case.
            val first = skillLibObject.dayArrays.firstOrNull { it == true }
            val filterBoolean = skillLibObject.dayArrays.firstOrNull { it == false }
            //未选中任何一天为不重复，全部选中为每天
            if (first == null) {
                itemView.nameTv.text = this@SkillLibListAct.getString(R.string.txt_never_repeat)
            } else if (filterBoolean == null) {
                itemView.nameTv.text = this@SkillLibListAct.getString(R.string.txt_every_day)
            } else {
                //取出被选中的星期
                var sChecked = false
                val weekSb = StringBuilder()
                for ((i, b) in skillLibObject.dayArrays.withIndex()) {
                    if (b) {
                        if (sChecked) weekSb.append("、")
                        val weekDayArrays =
                            this@SkillLibListAct.resources.getStringArray(R.array.auto_mode_repeat_array)
                        when (i) {
                            0 -> {
                                weekSb.append(weekDayArrays[0])
                                sChecked = true
                            }
                            1 -> {
                                weekSb.append(weekDayArrays[1])
                                sChecked = true
                            }
                            2 -> {
                                weekSb.append(weekDayArrays[2])
                                sChecked = true
                            }
                            3 -> {
                                weekSb.append(weekDayArrays[3])
                                sChecked = true
                            }
                            4 -> {
                                weekSb.append(weekDayArrays[4])
                                sChecked = true
                            }
                            5 -> {
                                weekSb.append(weekDayArrays[5])
                                sChecked = true
                            }
                            6 -> {
                                weekSb.append(weekDayArrays[6])
                                sChecked = true
                            }
                        }
                    }
                }
                itemView.nameTv.text = weekSb.toString()
            }
            // Both spacers are hidden first because a recycled row may have shown one before. They
            // are then shown only on the first and last positions.
            itemView.topTempView.apply {
                visibility = View.GONE
            }
            itemView.bottomTempView.apply {
                visibility = View.GONE
            }
            if (holder.adapterPosition == 0) {
                itemView.topTempView.visibility = View.VISIBLE
            }
            // With a single entry, position 0 is both first and last, so both spacers show.
            if ((holder.adapterPosition == skillList.size - 1)) {
                itemView.bottomTempView.visibility = View.VISIBLE
            }

        }

    }

    /**
     * The first read resolves viewModelLazy and fixes the owner chosen above. initViews is where
     * that first read happens.
     */
    val viewModel: SkillLibSettingViewModel
        get() = viewModelLazy.value
}
