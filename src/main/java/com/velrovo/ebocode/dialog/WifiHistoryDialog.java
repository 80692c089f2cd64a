/*
 * Builds the Wi-Fi history dialog for SeAddSetWifiActivity. It inflates history_dialog, sizes it
 * from the real screen width, sets up a vertical list, and wires the title and bottom texts to
 * WifiHistoryClickListener. The inflater and recyclerView are kept for WifiHistoryAdapter and
 * WifiHistoryViewHolder, and the adapter field supplies the activity that those click handlers act
 * on.
 */
package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.acty.add.eboc.SeAddSetWifiActivity;
import com.velrovo.ebocode.acty.add.eboc.WifiSelectCallback;
import com.zenlero.ebo.intl.R;

import app.util.AppHelper;

public final class WifiHistoryDialog {

    public WifiSelectCallback adapter;
    public final Dialog dialog;
    public final RecyclerView recyclerView;
    public final LayoutInflater inflater;

    public WifiHistoryDialog(SeAddSetWifiActivity context) {
        dialog = new Dialog(context, R.style.MyLoadingDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.history_dialog, new FrameLayout(context));

        // getRealSize includes the system bar areas, so the width is the full display width; with
        // no window manager the width stays -1.
        WindowManager windowManager = (WindowManager) AppHelper.getApplication().getSystemService("window");
        int screenWidth;
        if (windowManager == null) {
            screenWidth = -1;
        } else {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            screenWidth = point.x;
        }
        // The dialog takes 90% of the screen width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.9f), -1);
        dialog.setContentView(inflate, layoutParams);

        TextView titleTv = dialog.findViewById(R.id.titleTv);
        recyclerView = dialog.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TextView bottomTv = dialog.findViewById(R.id.bottomTv);
        inflater = LayoutInflater.from(context);

        titleTv.setOnClickListener(new WifiHistoryClickListener(this, 0));
        bottomTv.setOnClickListener(new WifiHistoryClickListener(this, 1));
    }
}
