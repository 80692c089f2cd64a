/*
 * RecyclerView adapter for the Wi-Fi history list, showing one row per WifiBean in items. Rows are
 * inflated from history_dialog_item through the owner dialog's inflater. Binding fills each row's
 * name text, check icon and divider from its WifiBean and its position.
 */
package com.velrovo.ebocode.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.helper.WifiBean;
import com.zenlero.ebo.intl.R;

import java.util.List;
import java.util.Objects;

public final class WifiHistoryAdapter extends RecyclerView.Adapter {
    public final String currentSsid;
    public final List items;
    public final WifiHistoryDialog owner;

    public WifiHistoryAdapter(WifiHistoryDialog wifiHistoryDialog, String str, List list) {
        super();
        this.owner = wifiHistoryDialog;
        this.currentSsid = str;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WifiHistoryViewHolder viewHolder = (WifiHistoryViewHolder) holder;
        WifiBean wifiBean = (WifiBean) this.items.get(i);
        String wifiName = wifiBean.getWifiName();
        viewHolder.contentText.setText(wifiName);
        // The check mark shows only on the current network.
        viewHolder.checkIcon.setVisibility((!TextUtils.isEmpty(wifiName) && wifiName.equals(this.currentSsid)) ? View.VISIBLE : View.GONE);
        // The count comes from the owner's RecyclerView adapter, not from items, and
        // requireNonNull throws if that RecyclerView has no adapter set.
        RecyclerView.Adapter adapter = viewHolder.owner.recyclerView.getAdapter();
        Objects.requireNonNull(adapter);
        int itemCount = adapter.getItemCount();
        // No divider below the last row.
        viewHolder.divider.setVisibility(viewHolder.getAdapterPosition() == itemCount - 1 ? View.GONE : View.VISIBLE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WifiHistoryViewHolder(this.owner, this.owner.inflater.inflate(R.layout.history_dialog_item, viewGroup, false));
    }

}
