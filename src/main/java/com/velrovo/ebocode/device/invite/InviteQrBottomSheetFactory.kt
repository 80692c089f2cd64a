/*
 * Builds the bottom sheet for choosing shared features and a share duration on the QR code screen.
 * It shows the host's preinflated sheet layout, forces the sheet fully expanded, and fills a list
 * from the host's selectedFeatures. Two cyclic wheels pick hours and minutes, and their listeners
 * write the choice into the host's hours, hourPosition and minutes fields. The minute wheel swaps
 * its option list depending on whether the hour is zero, and the back and save buttons get
 * listeners that receive the dialog.
 */
package com.velrovo.ebocode.device.invite

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrovo.ebocode.device.epet.BottomSheetDismissListener
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapter.MultiTypeAdapter
import app.adapter.listener.ActionClickListener
import app.media2.CommonUtils

class InviteQrBottomSheetFactory(
    private val host: InviteShowQrCodeAct
) :
    Function0<BottomSheetDialog> {
    override fun invoke(): BottomSheetDialog {
        val context = host as InviteShowQrCodeAct
        val bottomSheetDialog = BottomSheetDialog(context)
        // The sheet displays the host's bottomSheetViewBinding root, so code on the host reads the
        // same views the sheet shows.
        bottomSheetDialog.setContentView(host.bottomSheetViewBinding.root)
        bottomSheetDialog.setCancelable(true)
        // With the collapsed state skipped, dragging the sheet down dismisses it instead of
        // stopping at a peek height.
        bottomSheetDialog.behavior.setSkipCollapsed(true)
        bottomSheetDialog.setDismissWithAnimation(true)

        // design_bottom_sheet is the Material container inside the dialog; when it is found, it is
        // opened fully expanded and made transparent so the layout's own background shows.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }

        host.bottomSheetViewBinding.selectRecyclerView.layoutManager =
            LinearLayoutManager(bottomSheetDialog.context)
        host.bottomSheetViewBinding.selectRecyclerView.adapter =
            host.DaysAdapter(bottomSheetDialog.context, host.selectedFeatures)

        host.bottomSheetViewBinding.tvAlways.text = host.getString(R.string.txt_robot_share_always_time)
        // The wheels are created disabled, and nothing in this factory enables them again.
        host.bottomSheetViewBinding.durationWheelView.isEnabled = false
        host.bottomSheetViewBinding.durationWheelView2.isEnabled = false

        // hour and minute are locals captured by both listeners, so the minute listener can see
        // whether the hour wheel currently sits at 0.
        var hour = 0
        // Index 4 is only the minute wheel's starting position; the host's minutes field is not
        // written until a wheel listener fires.
        val initialMinute = 4
        var minute = initialMinute

        with(context) {
            // The hour wheel starts at index 0, wraps around, shows seven items, and takes its
            // options from lazyFirstItem.
            bottomSheetViewBinding.durationWheelView.apply {
                currentItem = hour
                setCyclic(true)
                setTypeface(Typeface.DEFAULT)
                setAdapter(
                    MultiTypeAdapter(
                        4,
                        lazyFirstItem.value
                    )
                )
                setDividerColor(Color.TRANSPARENT)
                setGravity(Gravity.CENTER)
                setTextColorCenter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        context.theme
                    )
                )
                setTextColorOut(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        context.theme
                    )
                )
                setAlphaGradient(true)
                setTextSize(20f)
                setItemsVisibleCount(7)
                setIsOptions(false)
            }
            bottomSheetViewBinding.durationWheelView2.apply {
                currentItem = minute
                setCyclic(true)
                setTypeface(Typeface.DEFAULT)
                // hour is still 0 at this point, so the first branch is taken and the minute wheel
                // starts on lazySecondItem.
                if (hour == 0) {
                    setAdapter(
                        MultiTypeAdapter(
                            4,
                            lazySecondItem.value
                        )
                    )
                } else {
                    setAdapter(
                        MultiTypeAdapter(
                            4,
                            lazyThirdItem.value
                        )
                    )
                }
                setDividerColor(Color.TRANSPARENT)
                setGravity(Gravity.CENTER)
                setTextColorCenter(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        context.theme
                    )
                )
                setTextColorOut(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_white_gray,
                        context.theme
                    )
                )
                setAlphaGradient(true)
                setTextSize(20f)
                setItemsVisibleCount(7)
                setIsOptions(false)
            }
            // Each hour change mirrors the index into the local hour and the host's hours and
            // hourPosition before the minute list is swapped.
            bottomSheetViewBinding.durationWheelView.setOnItemSelectedListener { i ->
                hour = i
                hours = i
                hourPosition = i
                if (i == 0) {
                    // The current minute index is read before setting the new adapter and written
                    // back after, so the wheel keeps its position across the swap.
                    val current = bottomSheetViewBinding.durationWheelView2.currentItem
                    minute = current
                    bottomSheetViewBinding.durationWheelView2.setAdapter(
                        MultiTypeAdapter(4, lazySecondItem.value)
                    )
                    bottomSheetViewBinding.durationWheelView2.currentItem = current
                } else {
                    val current = bottomSheetViewBinding.durationWheelView2.currentItem
                    minute = current
                    bottomSheetViewBinding.durationWheelView2.setAdapter(
                        MultiTypeAdapter(4, lazyThirdItem.value)
                    )
                    bottomSheetViewBinding.durationWheelView2.currentItem = current
                }
                // Example: minute index 4 gives minutes 5 at hour 0, but 4 at hour 2, because the
                // hour-0 list has no zero entry.
                minutes = if (hour == 0) minute + 1 else minute
            }
            // Only minutes changes here, using the hour last captured by the hour listener.
            bottomSheetViewBinding.durationWheelView2.setOnItemSelectedListener { i ->
                minute = i
                // at hour 0 the list starts at 1min, so index i means i + 1 minutes
                minutes = if (hour == 0) i + 1 else i
            }
        }

        val switchCompat = host.bottomSheetViewBinding.switchCompat
        // The switch is put into the checked state each time a sheet is built, with the host's
        // checkedChangeHandler passed along.
        CommonUtils.setCheckedSilently(switchCompat, true, host.checkedChangeHandler)

        val backIv = host.bottomSheetViewBinding.backIv
        // Both button listeners receive this dialog instance along with their view.
        backIv.setOnClickListener(
            BottomSheetDismissListener(
                backIv,
                bottomSheetDialog,
                6
            )
        )
        val saveIv = host.bottomSheetViewBinding.saveIv
        saveIv.setOnClickListener(
            ActionClickListener(
                saveIv,
                host,
                14,
                bottomSheetDialog
            )
        )

        return bottomSheetDialog
    }
}
