/*
 * Handles a long press on a message row by asking the user to confirm removal in an
 * InviteConfirmDialog. Mode 0 serves NewsListAct with MessageBean rows, and any other mode serves
 * NewsListAct2 with ResultsDTO rows. The confirm callback is given the activity, the item, its
 * position and the adapter.
 */
package com.velrovo.ebocode.acty.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.bean.NewsListBean;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter;

public final class RemoveMessageLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final BaseRecycleViewAdapter adapter;
    public final Object data;
    public final BaseRecycleViewAdapter.MyViewHolder holder;

    /**
     * data and the adapter must match the mode, and the adapter's context must be the activity, or
     * the casts in onLongClick throw.
     */
    public RemoveMessageLongClickListener(BaseRecycleViewAdapter baseRecycleViewAdapter, Object data, BaseRecycleViewAdapter.MyViewHolder myViewHolder, int mode) {
        this.mode = mode;
        this.adapter = baseRecycleViewAdapter;
        this.data = data;
        this.holder = myViewHolder;
    }

    @Override
    public final boolean onLongClick(View it) {
        int mode = this.mode;
        RecyclerView.ViewHolder holder = this.holder;
        Object data = this.data;
        BaseRecycleViewAdapter baseAdapter = this.adapter;
        switch (mode) {
            case 0:
                NewsListAct.MyAdapter adapter = (NewsListAct.MyAdapter) baseAdapter;
                MessageBean message = (MessageBean) data;
                // The position is read at press time and handed to the callback, so the list must
                // not shift before the user confirms.
                int adapterPosition = holder.getAdapterPosition();
                NewsListAct newsListAct = (NewsListAct) adapter.getContext();
                InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(newsListAct);
                String string = newsListAct.getString(R.string.txt_remove_msg_alert);
                inviteConfirmDialog.setMessage(string);
                inviteConfirmDialog.callback = new DeleteMessageConfirmAction(newsListAct, message, adapterPosition, adapter);
                inviteConfirmDialog.show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            default:
                // Same flow as mode 0, but with NewsListAct2 types and
                // DeleteMessageConfirmCallback.
                NewsListAct2.MyAdapter adapter2 = (NewsListAct2.MyAdapter) baseAdapter;
                NewsListBean.DataDTO.ResultsDTO message2 = (NewsListBean.DataDTO.ResultsDTO) data;
                int adapterPosition2 = holder.getAdapterPosition();
                NewsListAct2 newsListAct2 = (NewsListAct2) adapter2.getContext();
                InviteConfirmDialog inviteConfirmDialog2 = new InviteConfirmDialog(newsListAct2);
                String string2 = newsListAct2.getString(R.string.txt_remove_msg_alert);
                inviteConfirmDialog2.setMessage(string2);
                inviteConfirmDialog2.callback = new DeleteMessageConfirmCallback(newsListAct2, message2, adapterPosition2, adapter2);
                inviteConfirmDialog2.show();
                return true;
        }
    }
}
