/*
 * Looks up the bottom-sheet behavior attached to the pet screen's bottom constraint layout;
 * BottomSheetBehavior.from throws if that view's layout params carry no such behavior.
 */
package com.velrovo.ebocode.device.epet

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PetBottomSheetBehaviorFactory(private val activity: ElectronicPetAct) :
    () -> BottomSheetBehavior<ConstraintLayout> {
    override fun invoke(): BottomSheetBehavior<ConstraintLayout> {
        return BottomSheetBehavior.from(activity.viewBinding.bottomConstraintLayout)
    }
}
