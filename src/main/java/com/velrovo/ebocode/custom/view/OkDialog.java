/*
 * Single-button dialog. The constructor inflates the layout, wires the button to a ClickRouter
 * built with this dialog, and makes the dialog non-cancelable, so neither the back key nor outside
 * touches close it. setTitle and setMessage fill in the views after construction. setBtnOnListener
 * only stores a callback in btnListener.
 */
package com.velrovo.ebocode.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.click.ClickRouter;
import com.zenlero.ebo.intl.R;

/**
 * 单按钮确定对话框
 */
public final class OkDialog extends Dialog {
    public final TextView textView;
    public final TextView titleView;
    public ActionCallback btnListener = null;

    public OkDialog(Context context) {
        super(context, R.style.mdialog);
        ClickRouter clickRouter = new ClickRouter(20 , this);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.single_ok_dialog, null);
        textView = contentView.findViewById(R.id.tvText);
        titleView = contentView.findViewById(androidx.loader.R.id.title);
        Button button = contentView.findViewById(R.id.btnSingle);
        button.setOnClickListener(clickRouter);
        setContentView(contentView);
        setCancelable(false);
    }

    public final void setTitle(String str) {
        TextView textView = this.titleView;
        // Both setters do nothing when the layout lacks the expected view, because findViewById
        // then returned null.
        if (textView != null) {
            textView.setText(str);
            // Setting a title also shows the title view.
            textView.setVisibility(View.VISIBLE);
        }
    }

    public final void setMessage(String str) {
        TextView tvContent = this.textView;
        if (tvContent != null) {
            tvContent.setText(str);
        }
    }

    public void setBtnOnListener(ActionCallback actionCallback) {
        this.btnListener = actionCallback;
    }
}
