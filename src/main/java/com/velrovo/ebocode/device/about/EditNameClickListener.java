/*
 * Handles the two buttons of the edit-name screen: action 0 closes the activity, and any other
 * action checks the typed name and sends it to the server.
 */
package com.velrovo.ebocode.device.about;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityEditNameBinding;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;


public final class EditNameClickListener implements View.OnClickListener {

    public final int action;
    public final EditDeviceNameAct activity;

    public EditNameClickListener(View view, EditDeviceNameAct editDeviceNameAct, int action) {
        this.action = action;
        this.activity = editDeviceNameAct;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditDeviceNameAct editDeviceNameAct = this.activity;
        switch (i) {
            case 0:
                // Clicks that ClickThrottle flags as rapid are dropped, so a quick double tap
                // cannot finish or submit twice.
                if (!ClickThrottle.isRapidClick()) {
                    editDeviceNameAct.finish();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // The text is trimmed before the empty check, so a name made only of spaces
                    // counts as empty and shows the toast instead of sending a request.
                    String text = String.valueOf(((ActivityEditNameBinding) editDeviceNameAct.getViewBinding()).editText.getText()).trim();
                    boolean isEmpty = text.length() == 0;
                    if (!isEmpty) {
                        // The loading dialog is shown before the request starts; the callback,
                        // built with the activity and the trimmed name, is wrapped for
                        // changeRobotName, which receives robotId's value as an int.
                        editDeviceNameAct.getLoadingDialog().show();
                        NicknameSaveCallback callback = new NicknameSaveCallback(editDeviceNameAct, text);
                        ServerApi.changeRobotName(((Number) editDeviceNameAct.robotId.getValue()).intValue(), text,
                                new EditDeviceNameAct$changeRobotName$1(callback));
                        return;
                    }
                    ToastUtils.showToast(R.string.txt_please_input_correct_nickname);
                    return;
                }
                return;
        }
    }
}
