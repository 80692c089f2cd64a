/*
 * Handles the two buttons of the language screen by the type fixed at construction: 0 closes the
 * activity, and any other type asks for confirmation before changing the language. Clicks that
 * ClickThrottle reports as rapid are dropped in both branches.
 */
package com.velrovo.ebocode.acty.settings;

import android.view.View;

import com.velrovo.ebocode.acty.add.DialogActionHandler;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class ChangeLanguageClickListener implements View.OnClickListener {
    public final int type;
    public final ChangeLanguageActivityKt activity;

    public ChangeLanguageClickListener(View view, ChangeLanguageActivityKt changeLanguageActivity, int type) {
        this.type = type;
        this.activity = changeLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        ChangeLanguageActivityKt changeLanguageActivityKt = this.activity;
        switch (this.type) {
            case 0: {
                if (ClickThrottle.isRapidClick()) break;
                changeLanguageActivityKt.finish();
                break;
            }
            default: {
                // No dialog opens while selectedIndex is 0 or negative, so the confirm button has
                // no effect until a row with index 1 or higher has been picked.
                if (ClickThrottle.isRapidClick() || changeLanguageActivityKt.selectedIndex < 1) break;
                SingleOkCancelDialog dialog = changeLanguageActivityKt.getSettingsDialog();
                dialog.setTitle(changeLanguageActivityKt.getString(R.string.txt_change_language_question));
                // The dialog's buttons are handed to DialogActionHandler with code 3 and this
                // activity, which takes over once the user answers.
                dialog.setBtnOnListener(new DialogActionHandler(3, changeLanguageActivityKt));
                dialog.show();
                break;
            }
        }
    }
}
