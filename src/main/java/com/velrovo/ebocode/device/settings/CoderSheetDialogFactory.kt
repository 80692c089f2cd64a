/*
 * Creates the bottom sheet for the coder choice, using the root of the activity's coderSetBinding
 * as content and wiring h264Layout, codeTipsIv and h265Layout to EboSettingClickListener instances
 * told apart by 1, 2 and 3. The sheet can be dismissed by back or by a touch outside it.
 */
package com.velrovo.ebocode.device.settings

import android.view.View
import com.zenlero.ebo.intl.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class CoderSheetDialogFactory(private val activity: EboSettingActivity) : Function0<BottomSheetDialog>{
    override fun invoke(): BottomSheetDialog {
        val bottomSheet = BottomSheetDialog(activity, R.style.MyLoadingDialog)
        bottomSheet.setContentView(activity.coderSetBinding.value.root)
        bottomSheet.setCancelable(true)
        bottomSheet.setCanceledOnTouchOutside(true)
        // The sheet hides straight from the expanded state without stopping at its collapsed
        // height.
        bottomSheet.behavior.skipCollapsed = true
        bottomSheet.setDismissWithAnimation(true)
        // Clears the background of the sheet's container so only the layout's own background
        // shows; the ?. call skips this if that container is not found.
        bottomSheet.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)

        activity.coderSetBinding.value.h264Layout.setOnClickListener(EboSettingClickListener(activity.coderSetBinding.value.h264Layout,activity, 1))
        activity.coderSetBinding.value.h265Layout.setOnClickListener(EboSettingClickListener(activity.coderSetBinding.value.h265Layout,activity, 2))
        activity.coderSetBinding.value.codeTipsIv.setOnClickListener(EboSettingClickListener(activity.coderSetBinding.value.codeTipsIv,activity, 3))
        return bottomSheet
    }


}
