/*
 * Handles the two clicks on a cat collar card in the collar list, with the branch chosen by the
 * action code given at construction. Action 0 tells the camera to flash the collar's LED indicator
 * and then opens the pet detail screen. Any other code offers to remove the collar through the
 * activity's shared permission dialog. Both branches look the item up by the stored position in
 * activity.getCollarList(), so that position must still be valid when the click arrives.
 */
package com.velrovo.ebocode.device.catCollar;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.acty.collar.PetDetailActivity;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;
import com.velrovo.ebocode.databinding.DeviceCatCollarBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import model.CatCollarItem;
import mavlink.messages.NecklaceLedIndicator;

public final class CatCollarClickListener implements View.OnClickListener {
    public final int action;
    public final CatCollarListAct activity;
    public final int position;

    /**
     * Only the activity, position and action code are kept. The layout and item binding arguments
     * are not stored.
     */
    public CatCollarClickListener(ConstraintLayout constraintLayout, CatCollarListAct catCollarListAct, int i, DeviceCatCollarBinding deviceCatCollarBinding, int i2) {
        this.action = i2;
        this.activity = catCollarListAct;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        switch(this.action) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                CatCollarItem catCollarItem = this.activity.getCollarList().get(this.position);
                // A card in delete mode ignores the open-detail click, so a tap while its delete
                // controls are showing does not navigate.
                if (catCollarItem.inDeleteMode) {
                    return;
                }
                // Before leaving the screen, any pending message 2 on the view model's handler is
                // removed and message 4 is queued.
                Handler handler = this.activity.getViewModel().handler;
                handler.removeMessages(2);
                handler.sendEmptyMessage(4);
                Intent mIntent = new Intent(this.activity, PetDetailActivity.class);
                CatViewModel viewModel = this.activity.getViewModel();
                short[] uniqueId = catCollarItem.uniqueId;
                NecklaceLedIndicator indicator = new NecklaceLedIndicator();
                // The collar's uniqueId is copied into the indicator message. System.arraycopy
                // throws if uniqueId is longer than indicator.unique_id.
                System.arraycopy(uniqueId, 0, indicator.unique_id, 0, uniqueId.length);
                indicator.time = 3;
                // The packed, encoded indicator is sent through the view model under id 150.
                byte[] packet = indicator.pack().encodePacket();
                viewModel.sendToCamera(150, packet);
                int mPetId = catCollarItem.petId;
                // When petId is 0, the LED message is still sent but no screen opens. Otherwise
                // device_state carries the negation of isConnected, and the result comes back
                // under request code 17.
                if (mPetId != 0) {
                    mIntent.putExtra("pet_id", mPetId);
                    mIntent.putExtra("device_state", !this.activity.isConnected);
                    mIntent.putExtra("is_show_collar", catCollarItem.isBindingRobot);
                    this.activity.startActivityForResult(mIntent, 17);
                    return;
                }
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                Log.e(this.activity.tag, "imgCatCollar: ");
                CatCollarItem catCollarItem2 = this.activity.getCollarList().get(this.position);
                // Only items with a non-null machineCode get the removal dialog. That dialog
                // cannot be dismissed by back or an outside touch, and CatCollarDialogCallback
                // with action 0 carries out the removal.
                if (catCollarItem2.machineCode != null) {
                    SingleOkCancelDialog deleteDialog = this.activity.getPermissionDialog();
                    deleteDialog.setTitle(this.activity.getString(R.string.txt_remove_collar));
                    deleteDialog.setMessage(this.activity.getString(R.string.txt_collar_delete_warning));
                    deleteDialog.setCancelable(false);
                    deleteDialog.setBtnOnListener(new CatCollarDialogCallback(this.activity, catCollarItem2, 0));
                    deleteDialog.show();
                    return;
                }
                return;
        }
    }
}
