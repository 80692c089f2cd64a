/*
 * Opens QADetailsActivity for one question in the activity's Q&A data, passing its id under "id".
 * The type picks the list: 0 the app list, 1 the device list, and any other value the other list,
 * each indexed by the stored position.
 */
package com.velrovo.ebocode.acty.settings;

import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.bean.QuestionsListBean;

public final class QAItemClickListener implements View.OnClickListener {
    public final int type;
    public final QAActivity activity;
    /**
     * Fixed when the listener is created, but the list is only read at click time, so get throws
     * if the chosen list no longer has an entry at this index.
     */
    public final int position;

    public QAItemClickListener(QAActivity question, int position, int type) {
        this.type = type;
        this.activity = question;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Intent intent = new Intent(activity, QADetailsActivity.class);
                intent.putExtra("id", activity.getQaDataObj().getApp().get(position).getId());
                activity.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, QADetailsActivity.class);
                intent.putExtra("id", activity.getQaDataObj().getDevice().get(position).getId());
                activity.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(activity, QADetailsActivity.class);
                intent.putExtra("id", activity.getQaDataObj().getOther().get(position).getId());
                activity.startActivity(intent);
                return;
            }
        }
    }
}
