/*
 * Takes a collar card out of delete mode when its cancel button is tapped, restoring the normal
 * card look. That means the delete background resource, the pet's avatar or a default cat icon,
 * the name visible, and the delete controls hidden. It is attached by CatCollarLongClickListener
 * and holds the same item and views.
 */
package com.velrovo.ebocode.device.catCollar;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import model.CatCollarItem;
import util.DelayUtils;

public final class CollarCancelClickListener implements View.OnClickListener {
    public final CatCollarItem item;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final CatCollarListAct activity;
    public final TextView tvDelete;
    public final TextView tvCatName;
    public final Button btnCancel;

    /**
     * The first Button argument is not stored. button2 is the one hidden on click.
     */
    public CollarCancelClickListener(Button button, CatCollarItem catCollarItem, ConstraintLayout constraintLayout, CustomCircleView imageView, CatCollarListAct catCollarListAct, TextView textView, TextView textView2, Button button2) {
        this.item = catCollarItem;
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.activity = catCollarListAct;
        this.tvDelete = textView;
        this.tvCatName = textView2;
        this.btnCancel = button2;
    }

    @Override
    public final void onClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Clearing inDeleteMode lets CatCollarClickListener open the detail screen again, and
        // makes CollarUnbindClickListener ignore further taps.
        this.item.inDeleteMode = false;
        String it = this.item.petAvatar;
        this.rootLayout.setBackgroundResource(R.mipmap.bg_collar_card_delete);
        // A null or empty petAvatar shows icon_cat_black. Otherwise DelayUtils.loadImage loads the
        // avatar into the circle view.
        if (TextUtils.isEmpty(it)) {
            this.imageView.setImageResource(R.mipmap.icon_cat_black);
        } else {
            DelayUtils.loadImage(this.activity, it, this.imageView);
        }
        // INVISIBLE keeps the views' space, so the card
        // layout does not shift. These steps match CollarUnbindConfirmCallback.onConfirm and
        // should stay in step with it.
        this.tvDelete.setVisibility(View.INVISIBLE);
        this.tvCatName.setVisibility(View.VISIBLE);
        this.btnCancel.setVisibility(View.INVISIBLE);
    }
}
