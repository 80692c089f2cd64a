/*
 * Handles the nickname screen's clicks by label: 0 closes it, and any other label checks the typed
 * name and saves it to the server. Clicks that ClickThrottle reports as rapid are dropped.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityEditNameBinding;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;



public final class NameSaveClickListener implements View.OnClickListener {
    public final int label;
    public final EditNameAct activity;

    public NameSaveClickListener(View view, EditNameAct editNameAct, int i) {
        this.label = i;
        this.activity = editNameAct;
    }

    @Override
    public final void onClick(View v) {
        switch (this.label) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                EditNameAct editNameAct = this.activity;
                String text = editNameAct.getViewBinding().editText.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty. It gets a
                // toast, nothing is sent and the loading dialog stays hidden.
                if ((text.length() == 0 ? 1 : 0) != 0) {
                    ToastUtils.showToast(R.string.txt_please_input_correct_nickname);
                } else {
                    editNameAct.getLoadingDialog().show();
                    // The first argument is 0 here. The gender screen instead passes the gender in
                    // that slot and null as the name.
                    ServerApi.changeUserInfo(0, text, new EditNameSaveNickNameCallback(editNameAct, text));
                }
                return;
        }
    }
}
