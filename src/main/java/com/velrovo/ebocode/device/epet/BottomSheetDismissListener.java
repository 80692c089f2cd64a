/*
 * Closes a bottom sheet dialog when a view is clicked, skipping clicks that ClickThrottle reports
 * as too rapid. The type given at construction selects a switch branch. Every branch, including
 * the default, does the same throttle check and dismissal, so any type value behaves alike.
 */
package com.velrovo.ebocode.device.epet;

import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {

	public final int type;
	public final BottomSheetDialog dialog;
	@Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				// After a rapid click the dialog stays open. The break leaves the switch, so no
				// later case runs.
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 1:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 2:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 3:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 4:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 5:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 6:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 7:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			case 8:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
			default:
				if (ClickThrottle.isRapidClick()) {
					break;
				} else {
					this.dialog.dismiss();
					break;
				}
		}
	}

	public BottomSheetDismissListener(View view, BottomSheetDialog bottomSheetDialog, int i) {
		this.type = i;
		this.dialog = bottomSheetDialog;
	}
}
