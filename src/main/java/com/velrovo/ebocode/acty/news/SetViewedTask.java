/*
 * Request callback that, on success, marks every item in a given message list as viewed and
 * redraws the whole list. Mode 0 works on MessageBean items in NewsListAct, and any other mode on
 * ResultsDTO items in NewsListAct2.
 */
package com.velrovo.ebocode.acty.news;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.bean.NewsListBean;
import com.velrovo.ebocode.databinding.ActivityNewsListBinding;

import app.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public final class SetViewedTask extends RequestCallback {
    public final int mode;
    /**
     * Kept by reference, so succeed changes the very items the caller passed in.
     */
    public final List messages;
    public final EboBaseActivity activity;

    public SetViewedTask(ArrayList arrayList, EboBaseActivity eboBaseActivity, int mode) {
        this.mode = mode;
        this.messages = arrayList;
        this.activity = eboBaseActivity;
    }

    @Override
    public final void succeed() {
        int mode = this.mode;
        EboBaseActivity activity = this.activity;
        List messages = this.messages;
        switch (mode) {
            case 0:
                // The unchecked cast means each element must be a MessageBean, or the loop throws.
                for (MessageBean message : (List<MessageBean>) messages) {
                    message.set_view(true);
                }
                RecyclerView.Adapter adapter = ((NewsListAct) activity).getViewBinding().recyclerView.getAdapter();
                // Skips the refresh when the recycler view has no adapter set.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                for (NewsListBean.DataDTO.ResultsDTO message : (List<NewsListBean.DataDTO.ResultsDTO>) messages) {
                    message.setIs_view(true);
                }
                RecyclerView.Adapter adapter2 = ((NewsListAct2) activity).getViewBinding().recyclerView.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                break;
        }
    }
}
