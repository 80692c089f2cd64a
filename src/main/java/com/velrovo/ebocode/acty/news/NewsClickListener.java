/*
 * Handles the news list screen's clicks by label. Label 0 closes the activity. Any other label
 * asks the user to confirm marking every item as read. Both paths drop clicks that ClickThrottle
 * reports as rapid, so a double tap neither closes twice nor opens two dialogs.
 */
package com.velrovo.ebocode.acty.news;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import java.util.ArrayList;

public final class NewsClickListener implements View.OnClickListener {
    public final NewsMainListAct activity;
    public final int label;

    /**
     * The image view argument is not stored; only the label and activity are kept.
     */
    public NewsClickListener(AppCompatImageView appCompatImageView, NewsMainListAct newsMainListAct, int i) {
        this.label = i;
        this.activity = newsMainListAct;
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
                ArrayList list = this.activity.dataList;
                // When the list is null or empty there is nothing to mark, so no dialog opens.
                if (list == null || list.isEmpty()) {
                    return;
                }
                InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(this.activity);
                inviteConfirmDialog.setTitle(R.string.txt_mark_all_as_read);
                String text2 = this.activity.getString(R.string.txt_mark_all_as_read_question);
                inviteConfirmDialog.setMessage(text2);
                // Confirming hands control to ReadAllConfirmAction, which gets the same activity.
                inviteConfirmDialog.callback = new ReadAllConfirmAction(this.activity);
                inviteConfirmDialog.show();
                return;
        }
    }
}
