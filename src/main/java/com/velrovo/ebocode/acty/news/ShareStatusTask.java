/*
 * Records one news item's robot-share status when a share request succeeds, and closes the loading
 * dialog when the request ends. The label picks the status codes: label 0 writes 22 for shared or
 * 33 otherwise, and other labels write 2 or 3. A failure leaves the status as it was.
 */
package com.velrovo.ebocode.acty.news;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.acty.main.MainEvents;
import com.velrovo.ebocode.bean.NewsListBean;
import com.velrovo.ebocode.databinding.ActivityNewsListBinding;

import app.task.RequestCallback;

public final class ShareStatusTask extends RequestCallback {
    public final boolean isRobotShared;
    public final NewsListBean.DataDTO.ResultsDTO newsData;
    public final int label;
    public final NewsListAct2 activity;

    public ShareStatusTask(NewsListBean.DataDTO.ResultsDTO resultsDTO, boolean z, NewsListAct2 newsListAct2, int i) {
        this.label = i;
        this.newsData = resultsDTO;
        this.isRobotShared = z;
        this.activity = newsListAct2;
    }

    @Override
    public final void fail() {}

    @Override
    public final void succeed() {
        switch (this.label) {
            case 0:
                // Example: label 0 with isRobotShared true stores 22 and then posts a toggle event
                // with false. With isRobotShared false it stores 33 and posts nothing.
                this.newsData.setShare_robot_status(this.isRobotShared ? 22 : 33);
                if (this.isRobotShared) {
                    MainEvents.postToggle(false);
                    break;
                }
                break;
            default:
                this.newsData.setShare_robot_status(this.isRobotShared ? 2 : 3);
                break;
        }
    }

    @Override
    public final void finish() {
        switch (this.label) {
            case 0:
                this.activity.getLoadingDialog().dismiss();
                // Only label 0 redraws the list, rebinding every row so the changed status shows.
                // A missing adapter is skipped.
                RecyclerView.Adapter adapter = this.activity.getViewBinding().recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                this.activity.getLoadingDialog().dismiss();
                break;
        }
    }
}
