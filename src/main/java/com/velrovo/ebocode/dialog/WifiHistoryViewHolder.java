/*
 * Row holder for the Wi-Fi history list. It looks up the name text, check icon and divider once,
 * and sends taps on the whole row to AppClickListener with code 8 and this holder.
 */
package com.velrovo.ebocode.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.ebo.intl.R;

import ui.listener.AppClickListener;

public final class WifiHistoryViewHolder extends RecyclerView.ViewHolder {
    public final WifiHistoryDialog owner;
    public final TextView contentText;
    public final ImageView checkIcon;
    public final View divider;

    public WifiHistoryViewHolder(WifiHistoryDialog wifiHistoryDialog, View view) {
        super(view);
        this.owner = wifiHistoryDialog;
        TextView textView = (TextView) view.findViewById(R.id.contentTv);
        this.contentText = textView;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        this.checkIcon = imageView;
        // The divider id comes from the R class of androidx.loader, not from the app's own
        // resources.
        View viewById = view.findViewById(androidx.loader.R.id.line1);
        this.divider = viewById;
        view.setOnClickListener(new AppClickListener(8, this));
    }

}
