/*
 * Ties the pet screen's bottom sheet to its header controls: the close text is enabled only when
 * the sheet is fully expanded, and the show-more arrow only when it is collapsed. Collapsing
 * restarts the arrow animation and scrolls the list back to its first item; expanding stops the
 * animation.
 */
package com.velrovo.ebocode.device.epet;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityElectronicPetBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ElectronicPetSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ElectronicPetAct activity;

    public ElectronicPetSheetCallback(ElectronicPetAct activity) {
        this.activity  = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        this.activity.getViewBinding().closeTv.setEnabled(newState == BottomSheetBehavior.STATE_EXPANDED);
        this.activity.getViewBinding().showMoreIv.setEnabled(newState == BottomSheetBehavior.STATE_COLLAPSED);
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                this.activity.showArrowAnim();
                this.activity.getViewBinding().mRecyclerView.smoothScrollToPosition(0);
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                this.activity.hideArrowAnim();
                break;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        this.activity.getViewBinding().petHistoryTv.setAlpha(slideOffset);
        this.activity.getViewBinding().closeTv.setAlpha(slideOffset);
        // Between collapsed and expanded, slideOffset runs from 0 to 1, so the history title and
        // close text fade in with the sheet while the mask stops just short of opaque, reaching
        // 0.98 at full expansion.
        this.activity.getViewBinding().maskView.setAlpha(slideOffset * 0.98F);
    }
}
