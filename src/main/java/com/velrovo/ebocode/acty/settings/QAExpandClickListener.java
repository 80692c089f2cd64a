/*
 * Handles the back button and three expand/collapse toggles on the Q&A screen, chosen by type: 0
 * finishes the activity, 1 toggles the device section, 2 the app section, and any other value the
 * other section. Each toggle flips a boolean on QAActivity, tells that section's RecyclerView
 * adapter to redraw, and sets the arrow icon and the more/less label to match the new state.
 * Clicks that ClickThrottle reports as rapid are ignored in every branch.
 */
package com.velrovo.ebocode.acty.settings;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.databinding.ActivityQaBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class QAExpandClickListener implements View.OnClickListener {
    public final int type;
    public final QAActivity activity;

    public QAExpandClickListener(int type, View view, QAActivity qAActivity) {
        this.type = type;
        this.activity = qAActivity;
    }

    @Override
    public final void onClick(View view) {
        QAActivity qAActivity = this.activity;
        switch (this.type) {
            case 0: {
                if (ClickThrottle.isRapidClick()) break;
                qAActivity.finish();
                break;
            }
            case 1: {
                if (ClickThrottle.isRapidClick()) break;
                // The flag is flipped before notifyDataSetChanged, so the rebind runs with the new
                // state already stored on the activity.
                qAActivity.deviceExpanded = !qAActivity.deviceExpanded;
                RecyclerView.Adapter adapter = qAActivity.getViewBinding().deviceRecyclerView.getAdapter();
                // If no adapter is set yet, only the icon and label change.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Expanded shows the up arrow and "less" and breaks early; collapsed falls through
                // to the down arrow and "more".
                if (qAActivity.deviceExpanded) {
                    qAActivity.getViewBinding().imgDevice.setImageDrawable(ContextCompat.getDrawable(qAActivity, R.mipmap.blue_up));
                    qAActivity.getViewBinding().tvDeviceMore.setText(qAActivity.getString(R.string.txt_less));
                    break;
                }
                qAActivity.getViewBinding().imgDevice.setImageDrawable(ContextCompat.getDrawable(qAActivity, R.mipmap.blue_down));
                qAActivity.getViewBinding().tvDeviceMore.setText(qAActivity.getString(R.string.txt_more));
                break;
            }
            case 2: {
                if (ClickThrottle.isRapidClick()) break;
                // Same steps as type 1, applied to the app list and its icon and label.
                qAActivity.appExpanded = !qAActivity.appExpanded;
                RecyclerView.Adapter adapter = qAActivity.getViewBinding().appRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (qAActivity.appExpanded) {
                    qAActivity.getViewBinding().imgApp.setImageDrawable(ContextCompat.getDrawable(qAActivity, R.mipmap.blue_up));
                    qAActivity.getViewBinding().tvAppMore.setText(qAActivity.getString(R.string.txt_less));
                    break;
                }
                qAActivity.getViewBinding().imgApp.setImageDrawable(ContextCompat.getDrawable(qAActivity, R.mipmap.blue_down));
                qAActivity.getViewBinding().tvAppMore.setText(qAActivity.getString(R.string.txt_more));
                break;
            }
            default: {
                if (ClickThrottle.isRapidClick()) break;
                // Same steps for the other list; any type other than 0, 1 or 2 reaches here.
                qAActivity.otherExpanded = !qAActivity.otherExpanded;
                RecyclerView.Adapter adapter = qAActivity.getViewBinding().otherRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (qAActivity.otherExpanded) {
                    qAActivity.getViewBinding().imgOther.setImageDrawable(ContextCompat.getDrawable(qAActivity, R.mipmap.blue_up));
                    qAActivity.getViewBinding().tvOtherMore.setText(qAActivity.getString(R.string.txt_less));
                    break;
                }
                qAActivity.getViewBinding().imgOther.setImageDrawable(ContextCompat.getDrawable(qAActivity, R.mipmap.blue_down));
                qAActivity.getViewBinding().tvOtherMore.setText(qAActivity.getString(R.string.txt_more));
            }
        }
    }
}
