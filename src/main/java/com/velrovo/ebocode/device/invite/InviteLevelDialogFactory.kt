/*
 * Builds the bottom sheet for choosing a sharing duration. It reuses the activity's bottom sheet
 * binding, lists selectedItems through the activity's DaysAdapter, and sets up two cyclic wheels
 * for hours and minutes. The wheels start from the member's sharing_time. As the user scrolls, the
 * listeners keep owner.pendingIndex and owner.defaultDuration in step with the wheels. The hour
 * wheel decides which option list the minute wheel shows and whether it is enabled. The back and
 * save buttons get listeners with codes 4 and 9, and the save listener also receives this dialog.
 */
package com.velrovo.ebocode.device.invite

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.media2.CommonUtils
import app.adapter.listener.ActionClickListener
import adapter.MultiTypeAdapter
import com.velrovo.ebocode.device.epet.BottomSheetDismissListener
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class InviteLevelDialogFactory(private val owner: InviteByEboIdLevelAct) :
    () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return BottomSheetDialog(owner).apply {
            setContentView(owner.bottomSheetViewBinding.root)
            setCancelable(true)
            // With skipCollapsed set, dragging down from expanded goes straight to hidden rather
            // than stopping at the peek height.
            behavior.skipCollapsed = true
            dismissWithAnimation = true
            // This is the Material container that holds the content. Forcing it expanded and
            // clearing its background leaves only the content's own background visible. The null
            // check covers the case where the lookup finds nothing.
            val bottomSheet = findViewById<View?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
            owner.bottomSheetViewBinding.selectRecyclerView.layoutManager =
                LinearLayoutManager(this.context)
            owner.bottomSheetViewBinding.selectRecyclerView.adapter =
                owner.DaysAdapter(this.context, owner.selectedItems)
            owner.bottomSheetViewBinding.tvAlways.text =
                owner.getString(R.string.txt_robot_share_always_time)
            // Both wheels start disabled. The hour-selection listener below is what re-enables the
            // minute wheel.
            owner.bottomSheetViewBinding.durationWheelView.isEnabled = false
            owner.bottomSheetViewBinding.durationWheelView2.isEnabled = false
            // These defaults apply when there is no member or sharing_time is 0: hour 0 and minute
            // index 4.
            var hour = 0
            var minute = 4
            owner.member?.also {
                // sharing_time is read as seconds. For example, 5400 gives hour 1 and minute (5400
                // - 3600) / 60 = 30, which is used directly as the minute index. By contrast, 1800
                // gives hour 0 and minute 30, which becomes index 29 because with hour 0 the
                // minute wheel shows timeOptions. defaultDuration keeps the unadjusted minute.
                if (it.sharing_time != 0) {
                    hour = it.sharing_time / 3600
                    minute = (it.sharing_time - hour * 3600) / 60
                    owner.pendingIndex = hour
                    owner.defaultDuration = minute
                    if (owner.pendingIndex == 0) {
                        minute -= 1
                    }
                }
            }
            owner.bottomSheetViewBinding.durationWheelView.apply {
                setCurrentItem(hour)
                setCyclic(true)
                setTypeface(Typeface.DEFAULT)
                // The hour wheel lists owner.levelOptions.
                this.adapter = MultiTypeAdapter(
                    4,
                    owner.levelOptions.value
                )
                setDividerColor(Color.TRANSPARENT)
                setGravity(Gravity.CENTER)
                setTextColorCenter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        owner.theme
                    )
                )
                setTextColorOut(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        owner.theme
                    )
                )
                setAlphaGradient(true)
                setTextSize(20f)
                setItemsVisibleCount(7)
                setIsOptions(false)
            }
            owner.bottomSheetViewBinding.durationWheelView2.apply {
                setCurrentItem(minute)
                setCyclic(true)
                setTypeface(Typeface.DEFAULT)
                // The initial minute list follows the starting hour: timeOptions for hour 0 and
                // dayOptions otherwise. The hour listener applies the same rule later.
                if (hour == 0) {
                    this.adapter = MultiTypeAdapter(
                        4,
                        owner.timeOptions.value
                    )
                } else {
                    this.adapter = MultiTypeAdapter(
                        4,
                        owner.dayOptions.value
                    )
                }
                setDividerColor(Color.TRANSPARENT)
                setGravity(Gravity.CENTER)
                setTextColorCenter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        owner.theme
                    )
                )
                setTextColorOut(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        owner.theme
                    )
                )
                setAlphaGradient(true)
                setTextSize(20f)
                setItemsVisibleCount(7)
                setIsOptions(false)
            }
            // Choosing hour 0 swaps in timeOptions, resets the minute wheel to index 0 and
            // disables it. Any other hour swaps in dayOptions, restores the remembered
            // defaultDuration and enables the wheel.
            owner.bottomSheetViewBinding.durationWheelView.setOnItemSelectedListener {
                owner.pendingIndex = it
                if (owner.pendingIndex == 0) {
                    owner.bottomSheetViewBinding.durationWheelView2.adapter =
                        MultiTypeAdapter(
                            4,
                            owner.timeOptions.value
                        )
                    owner.bottomSheetViewBinding.durationWheelView2.setCurrentItem(0)
                    minute = 0
                    owner.bottomSheetViewBinding.durationWheelView2.isEnabled = false
                } else {
                    owner.bottomSheetViewBinding.durationWheelView2.adapter =
                        MultiTypeAdapter(
                            4,
                            owner.dayOptions.value
                        )
                    owner.bottomSheetViewBinding.durationWheelView2.setCurrentItem(owner.defaultDuration)
                    minute = owner.defaultDuration
                    owner.bottomSheetViewBinding.durationWheelView2.isEnabled = true
                }
            }
            // A minute choice counts only when the hour is non-zero. The index is then also stored
            // in defaultDuration, so it survives switching the hour to 0 and back.
            owner.bottomSheetViewBinding.durationWheelView2.setOnItemSelectedListener {
                if (owner.pendingIndex == 0) {
                    minute = 0
                } else {
                    minute = it
                    owner.defaultDuration = it
                }
            }

            //开关状态
            CommonUtils.setCheckedSilently(owner.bottomSheetViewBinding.switchCompat, true, owner.levelListener)
            // The switch has just been set on through CommonUtils.setCheckedSilently with
            // levelListener. A non-zero sharing_time then turns it off through a plain isChecked
            // assignment rather than that helper.
            owner.member?.let {
                if (it.sharing_time != 0) {
                    owner.bottomSheetViewBinding.switchCompat.isChecked = false
                }
            }
            //返回
            owner.bottomSheetViewBinding.backIv.setOnClickListener(
                BottomSheetDismissListener(
                    owner.bottomSheetViewBinding.backIv,
                    this,
                    4
                )
            )
            //保存
            owner.bottomSheetViewBinding.saveIv.setOnClickListener(
                ActionClickListener(
                    owner.bottomSheetViewBinding.saveIv,
                    owner,
                    9,
                    this
                )
            )
        }
    }
}
