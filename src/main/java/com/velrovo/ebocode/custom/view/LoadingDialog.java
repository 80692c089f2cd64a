/*
 * Builds a centred progress dialog whose optional message is fixed when it is constructed. The
 * constructor sets up the content and the message, and onCreate then switches the window to sticky
 * immersive mode with the navigation bar hidden.
 */
package com.velrovo.ebocode.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlero.ebo.intl.R;

/**
 * 一个简单的加载中的对话框
 */
public final class LoadingDialog extends Dialog {
    public final TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.layout_dialog_progress);
        Window window = getWindow();

        Window window2 = window;
        WindowManager.LayoutParams param = window2.getAttributes();
        param.gravity = Gravity.CENTER;
        // Touches outside the dialog do not close it. setCancelable is not called, so the back key
        // can still cancel it under Dialog's default.
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tv_msg);
        if (messageView != null) {
            // TextUtils.isEmpty treats null and "" alike, so either one hides the message view
            // instead of showing a blank line.
            if (!TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Window window2 = window;
        WindowManager.LayoutParams layoutParamsAtr = window2.getAttributes();
        layoutParamsAtr.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window2.setAttributes(layoutParamsAtr);

    }
}
