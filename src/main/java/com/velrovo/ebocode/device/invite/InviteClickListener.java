/*
 * Serves as one click listener for four kinds of rows, with the behaviour chosen by type. Types 0,
 * 1 and 2 toggle the checked flag of a share row and refresh that row on the
 * InviteByEboIdLevelAct, InviteDetailAct and InviteShowQrCodeAct screens. When the screen's flag
 * (defaultMode, isAlwaysShare or permissionMode) is false, only position 2 toggles. When the flag
 * is true, every position except 0 toggles. Type 3, set by the second constructor, either closes
 * an open swipe row or opens the cruise editor for that row.
 */
package com.velrovo.ebocode.device.invite;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.SecurityRecycleItemNewBinding;
import com.velrovo.ebocode.device.security.CruiseTimeBean;
import com.velrovo.ebocode.device.security.SecurityCruiseAct;
import com.velrovo.ebocode.device.security.SecurityCruiseSetAct;
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class InviteClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final int position;
    public final Object item;
    public final Object extra;

    /**
     * Here owner must be the activity matching type, item the row's share item and extra that
     * activity's DaysAdapter, since onClick casts them that way.
     */
    public InviteClickListener(ConstraintLayout constraintLayout, EboBaseActivity activity, int position, Object item, BaseRecycleViewAdapter adapter, int type) {
        this.type = type;
        this.owner = activity;
        this.position = position;
        this.item = item;
        this.extra = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Holds the cruise type passed to the editor.
        int i;
        int position = this.position;
        Object extra = this.extra;
        Object item = this.item;
        Object owner = this.owner;
        switch (this.type) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    if (!((InviteByEboIdLevelAct) owner).defaultMode) {
                        if (position == 2) {
                            EboIdShareItem eboIdShareItem = (EboIdShareItem) item;
                            eboIdShareItem.checked = !eboIdShareItem.checked;
                            ((InviteByEboIdLevelAct.DaysAdapter) extra).notifyItemChanged(position);
                            return;
                        }
                        return;
                    }
                    if (position != 0) {
                        ((EboIdShareItem) item).checked = !((EboIdShareItem) item).checked;
                        ((InviteByEboIdLevelAct.DaysAdapter) extra).notifyItemChanged(position);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    if (!((InviteDetailAct) owner).isAlwaysShare) {
                        if (position == 2) {
                            DetailShareItem detailShareItem = (DetailShareItem) item;
                            detailShareItem.checked = !detailShareItem.checked;
                            ((InviteDetailAct.DaysAdapter) extra).notifyItemChanged(position);
                            return;
                        }
                        return;
                    }
                    if (position != 0) {
                        ((DetailShareItem) item).checked = !((DetailShareItem) item).checked;
                        ((InviteDetailAct.DaysAdapter) extra).notifyItemChanged(position);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    if (!((InviteShowQrCodeAct) owner).permissionMode) {
                        if (position == 2) {
                            ShareItem shareItem = (ShareItem) item;
                            shareItem.checked = !shareItem.checked;
                            ((InviteShowQrCodeAct.DaysAdapter) extra).notifyItemChanged(position);
                            return;
                        }
                        return;
                    }
                    if (position != 0) {
                        ((ShareItem) item).checked = !((ShareItem) item).checked;
                        ((InviteShowQrCodeAct.DaysAdapter) extra).notifyItemChanged(position);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    SecurityRecycleItemNewBinding binding = (SecurityRecycleItemNewBinding) owner;
                    // A tap on a row that is swiped open only closes it and does not navigate.
                    if (binding.rootView.getMIsOpen()) {
                        binding.rootView.animateToState(false);
                        return;
                    }
                    SecurityCruiseAct securityCruiseAct = (SecurityCruiseAct) item;
                    int defaultPosition = SecurityCruiseAct.DEFAULT_POSITION;
                    securityCruiseAct.getClass();
                    // Example: a bean of type 1 opens the editor with cruise type 3. Any other
                    // bean type opens it with cruise type 1.
                    if (((CruiseTimeBean) extra).getType() == 1) {
                        i = 3;
                    } else {
                        i = 1;
                    }
                    // Request code 102 tags the result that the editor returns to the cruise
                    // activity.
                    securityCruiseAct.startActivityForResult(new Intent(securityCruiseAct, SecurityCruiseSetAct.class).putExtra("cruise_type_key", i).putExtra("cruise_object_key", (CruiseTimeBean) extra).putExtra("fixed_area_str", securityCruiseAct.selectedArea), 102);
                    return;
                }
                return;
        }
    }

    /**
     * Fixes type to 3 so onClick takes the default branch. In this form owner holds the row
     * binding, item the activity and extra the cruise bean, while position is not read.
     */
    public InviteClickListener(ConstraintLayout constraintLayout, SecurityRecycleItemNewBinding securityRecycleItemNewBinding, SecurityCruiseAct securityCruiseAct, int i, CruiseTimeBean cruiseTimeBean) {
        this.type = 3;
        this.owner = securityRecycleItemNewBinding;
        this.item = securityCruiseAct;
        this.position = i;
        this.extra = cruiseTimeBean;
    }
}
