package com.velrovo.ebocode.acty.add.eboc;

import android.view.View;

import com.velrovo.ebocode.acty.main.MainEvents;
import com.velrovo.ebocode.custom.view.FileTabLayout;
import com.velrovo.ebocode.custom.view.FileTypeLayout;
import com.velrovo.ebocode.custom.view.FilesDirTypeLayout;
import com.velrovo.ebocode.device.epet.ElectronicPetAct;

/**
 * One listener class shared by several views, with action choosing the target. Case 0 posts
 * without a click throttle, and the default case performs no action.
 */
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int action;

    public MultiTargetClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int initState = SeCheckAddStateActivity.INIT_STATE;
                MainEvents.resetLiveData.postValue(1);
                return;
            case 1:
                // The click is only consumed (an empty handler of FileTabLayout).
                return;
            case 2:
                // The click is only consumed (an empty handler of FileTypeLayout).
                return;
            case 3:
                // The click is only consumed (an empty handler of FilesDirTypeLayout).
                return;
            default:
                int defaultTab = ElectronicPetAct.DEFAULT_TAB;
                return;
        }
    }
}
