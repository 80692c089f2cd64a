/*
 * Puts a collar card into delete mode on a long press and wires up its two delete-mode buttons. An
 * item qualifies when isBindingRobot is true or isBindingPet is false; otherwise the press is
 * consumed with no change. Entering delete mode swaps the card background and avatar, shows the
 * delete label and cancel button, and sets inDeleteMode, which CatCollarClickListener checks
 * before opening the detail screen.
 */
package com.velrovo.ebocode.device.catCollar;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.velrovo.ebocode.databinding.DeviceCatCollarBinding;
import com.zenlero.ebo.intl.R;

import model.CatCollarItem;

public final class CatCollarLongClickListener implements View.OnLongClickListener {
    public final CatCollarListAct activity;
    public final int position;
    public final DeviceCatCollarBinding itemView;

    public CatCollarLongClickListener(CatCollarListAct catCollarListAct, int i, DeviceCatCollarBinding deviceCatCollarBinding) {
        this.activity = catCollarListAct;
        this.position = i;
        this.itemView = deviceCatCollarBinding;
    }

    @Override
    public final boolean onLongClick(View v) {
        CatCollarListAct act = this.activity;
        DeviceCatCollarBinding itemView = this.itemView;
        Log.e(act.tag, "onCollarItemLongClick: ");
        CatCollarItem catCollarItem = act.getCollarList().get(this.position);
        // hasCollarCode holds isBindingRobot and collarBound holds isBindingPet. Both are passed
        // to CollarUnbindClickListener, which uses them to choose a dialog.
        boolean hasCollarCode = catCollarItem.isBindingRobot;
        boolean collarBound = catCollarItem.isBindingPet;
        int petId = catCollarItem.petId;
        String hexCollarId = catCollarItem.machineCode;
        // Only items that can be removed enter delete mode
        if (hasCollarCode || !collarBound) {
            ConstraintLayout catCollarRoot = itemView.catCollarRoot;
            CustomCircleView roundCat = itemView.roundCat;
            TextView tvDelete = itemView.tvDelete;
            TextView tvCatName = itemView.tvCatName;
            Button btnCancel = itemView.btnCancel;
            catCollarRoot.setBackgroundResource(R.mipmap.bg_collar_card_default);
            roundCat.setImageResource(R.mipmap.icon_red_cancel);
            tvDelete.setVisibility(View.VISIBLE);
            tvCatName.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            catCollarItem.inDeleteMode = true;
            // Each long press replaces the earlier listeners with new ones that hold this item and
            // these views.
            roundCat.setOnClickListener(new CollarUnbindClickListener(roundCat, catCollarItem, hasCollarCode, collarBound,
                    act, hexCollarId, catCollarRoot, roundCat, tvDelete, tvCatName, btnCancel, petId));
            btnCancel.setOnClickListener(new CollarCancelClickListener(btnCancel, catCollarItem, catCollarRoot, roundCat,
                    act, tvDelete, tvCatName, btnCancel));
        }
        // Returning true consumes the long press even when nothing changed, so no ordinary click
        // follows it.
        return true;
    }
}
