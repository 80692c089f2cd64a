package com.velrovo.ebocode.acty.main.petcard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velrovo.ebocode.base.BaseFragment;
import com.zenlero.ebo.intl.R;

import adapter.listener.OnItemLongClickListener;
import model.PetCardItem;

import app.util2.JsonFieldUtils;
import app.util2.Logger2;

/**
 * Refresh listener and long-click listener for PetFragment.
 */
public final class PetFragmentListener implements OnRefreshListener, OnItemLongClickListener {
    public final PetFragment fragment;

    // 下拉刷新时重新拉取宠物卡列表
    @Override
    public void onRefresh(RefreshLayout refresh) {
        PetFragment overExpanded = this.fragment;
        Logger2.log(3, overExpanded.tag, "pet card正在刷新");
        overExpanded.refreshLayout.finishRefresh(500);
        // Without a presenter no list request is made, even though refresh was handled.
        if (overExpanded.presenter != null) {
            PetPresenter presenter = overExpanded.presenter;
            JsonFieldUtils.postDelayed(new PetListRequestTask(presenter), 0L);
        }
    }

    /**
     * A long press asks for the remove-card dialog (message 106 of the fragment's dialog handler).
     * The adapter position indexes petCards directly, so the rows must stay in petCards' order.
     * The long press is never consumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        PetFragment petFragment = this.fragment;
        Log.i(petFragment.tag, "onItemLongClick: 宠物卡片被长按了");
        PetCardItem petCardItem = petFragment.petCards.get(position);
        String title = petFragment.getString(R.string.txt_remove_pet_card);
        String content = petFragment.getString(R.string.txt_delete_pet_card_hint);
        // The listener is stored before the message is sent, so it is in place when the message
        // is handled.
        BaseFragment.sharedDialog = new PetCardDialogListener(this, petCardItem.petId);
        Handler dialogHandler = petFragment.loadingDialog;
        Message message = dialogHandler.obtainMessage();
        message.what = 106;
        // obj records whether a title is present; title and content travel in the Bundle.
        message.obj = title != null;
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("content", content);
        message.setData(extras);
        dialogHandler.sendMessage(message);
        return false;
    }

    public PetFragmentListener(PetFragment fragment) {
        this.fragment = fragment;
    }
}
