/*
 * Click handler for the electronic pet screen; the type given at construction picks the action
 * taken on the shared activity. Every action first drops clicks that ClickThrottle reports as
 * rapid. Types 0 and 1 expand or collapse the activity's bottom sheet, and 2 closes the screen.
 * Type 3 shows the background popup, 4 opens the task list or shows a toast, and any other type
 * opens the email dialog.
 */
package com.velrovo.ebocode.device.epet;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velrovo.ebocode.databinding.ActivityElectronicPetBinding;
import com.velrovo.ebocode.dialog.ElectronicPetEmailDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import popup.EPetBgPopup;

public final class ElectronicPetActionListener implements View.OnClickListener {

	public final int type;
	public final ElectronicPetAct activity;

	public ElectronicPetActionListener(AppCompatImageView appCompatImageView, ElectronicPetAct electronicPetAct, int i) {
		this.type = i;
		this.activity = electronicPetAct;
	}
	@Override
	public final void onClick(View view) {
		ElectronicPetAct electronicPetAct = this.activity;
		switch (this.type) {
			case 0:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				// 3 is BottomSheetBehavior.STATE_EXPANDED; case 1 uses 4, which is
				// STATE_COLLAPSED.
				electronicPetAct.getBottomSheetBehavior().setState(3);
				return;
			case 1:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				electronicPetAct.getBottomSheetBehavior().setState(4);
				return;
			case 2:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				electronicPetAct.finish();
				return;
			case 3:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				ActivityElectronicPetBinding activityElectronicPetBinding = electronicPetAct.getViewBinding();
				// The mask view is marked selected before the popup work is queued.
				activityElectronicPetBinding.maskView.setSelected(true);
				EPetBgPopup ePetBgPopup = electronicPetAct.bgPopupLazy.getValue();
				ActivityElectronicPetBinding activityElectronicPetBinding2 = electronicPetAct.getViewBinding();
				View view2 = activityElectronicPetBinding2.rootView;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "mViewBinding.root");
				ePetBgPopup.getClass();
				// Posting to the root view queues the popup work on the UI thread, so it runs
				// after this click handler returns.
				view2.post(new androidx.constraintlayout.motion.widget.DeferredAction(22, ePetBgPopup, view2));
				return;
			case 4:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				// The task list opens only when firstEnter is set. Otherwise the user sees only a
				// toast.
				if (electronicPetAct.firstEnter) {
					electronicPetAct.startActivity(new Intent(electronicPetAct, ElectronicPetTaskListAct.class));
					// Custom enter and exit animations replace the default transition into the new
					// screen.
					electronicPetAct.overridePendingTransition(R.anim.translate_right_enter, R.anim.translate_out_null);
					return;
				} else {
					ToastUtils.showToast(R.string.txt_robot_off_msg);
					return;
				}
			// Type 5 and every other unlisted type open a new email dialog on each accepted click.
			default:
				if (ClickThrottle.isRapidClick()) {
					return;
				}
				new ElectronicPetEmailDialog(electronicPetAct).show();
				return;
		}
	}
}
