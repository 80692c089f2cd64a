/*
 * Runs when the red cancel avatar of a card in delete mode is tapped, and chooses a confirmation
 * dialog from the item's two binding flags. If both are true, the remove-collar dialog opens and
 * is handled by CollarUnbindConfirmCallback. If both are false, the remove-pet-card dialog opens
 * and is handled by CatCollarDeleteHandler. Either dialog reuses the activity's permission dialog
 * and cannot be dismissed by back or an outside touch.
 */
package com.velrovo.ebocode.device.catCollar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import model.CatCollarItem;

public final class CollarUnbindClickListener implements View.OnClickListener {
    public final CatCollarItem item;
    public final boolean hasCollarCode;
    public final boolean collarBound;
    public final CatCollarListAct activity;
    public final String hexCollarId;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView tvDelete;
    public final TextView tvCatName;
    public final Button btnCancel;
    public final int petId;

    /**
     * The first view argument is not stored. imageView2 is the avatar that the dialog callbacks
     * restore.
     */
    public CollarUnbindClickListener(CustomCircleView imageView, CatCollarItem catCollarItem, boolean z, boolean z2, CatCollarListAct catCollarListAct, String str, ConstraintLayout constraintLayout, CustomCircleView imageView2, TextView textView, TextView textView2, Button button, int i) {
        this.item = catCollarItem;
        this.hasCollarCode = z;
        this.collarBound = z2;
        this.activity = catCollarListAct;
        this.hexCollarId = str;
        this.rootLayout = constraintLayout;
        this.imageView = imageView2;
        this.tvDelete = textView;
        this.tvCatName = textView2;
        this.btnCancel = button;
        this.petId = i;
    }

    @Override
    public final void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // A tap when the item is not in delete mode does nothing, and inDeleteMode is cleared
        // before any dialog opens. Mixed flags only clear the flag: for example, hasCollarCode
        // true with collarBound false passes the long-press check but opens no dialog here.
        if (this.item.inDeleteMode) {
            this.item.inDeleteMode = false;
            if (this.hasCollarCode && this.collarBound) {
                SingleOkCancelDialog deleteDialog = this.activity.getPermissionDialog();
                deleteDialog.setTitle(this.activity.getString(R.string.txt_remove_collar));
                deleteDialog.setMessage(this.activity.getString(R.string.txt_collar_delete_warning));
                deleteDialog.setCancelable(false);
                deleteDialog.setBtnOnListener(new CollarUnbindConfirmCallback(this.activity, this.hexCollarId, this.item, this.rootLayout, this.imageView, this.tvDelete, this.tvCatName, this.btnCancel));
                deleteDialog.show();
            } else if (!this.hasCollarCode && !this.collarBound) {
                SingleOkCancelDialog deleteDialog2 = this.activity.getPermissionDialog();
                deleteDialog2.setTitle(this.activity.getString(R.string.txt_remove_pet_card));
                deleteDialog2.setMessage(this.activity.getString(R.string.txt_delete_pet_card_hint));
                deleteDialog2.setCancelable(false);
                deleteDialog2.setBtnOnListener(new CatCollarDeleteHandler(this.activity, this.petId, this.item, this.rootLayout, this.imageView, this.tvDelete, this.tvCatName, this.btnCancel));
                deleteDialog2.show();
            }
        }
    }
}
