/*
 * Builds a modal dialog from the single_ok_cannel_dialog layout, with a title, a message line and
 * two buttons. Both buttons share one ClickRouter built with this dialog. The DialogActionListener
 * given to setBtnOnListener is kept in a public field.
 */
package com.velrovo.ebocode.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.click.ClickRouter;
import com.zenlero.ebo.intl.R;

public final class SingleOkCancelDialog extends Dialog {
    public final TextView titleView;
    public final TextView textView;
    public final TextView singleButton;
    public final TextView cancelButton;

    public DialogActionListener btnListener = null;

    public SingleOkCancelDialog(Context context, boolean showTitle) {
        super(context,R.style.DialogTheme);
        ClickRouter onClickListener = new ClickRouter(19, this);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.single_ok_cannel_dialog, null);
        TextView title =  contentView.findViewById(androidx.loader.R.id.title);
        titleView = title;
        // When showTitle is false, the title is GONE. setTitle later changes its text but not its
        // visibility, so it stays hidden.
        if (showTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        textView =  contentView.findViewById(R.id.tvText);
        singleButton =  contentView.findViewById(R.id.btnSingle);
        cancelButton =  contentView.findViewById(R.id.btnCancel);
        setContentView(contentView);
        // With cancelable turned off, the back key does not dismiss the dialog.
        setCancelable(false);
        // The null checks let a layout without these button IDs still build, just without click
        // handling.
        if (singleButton != null) {
            singleButton.setOnClickListener(onClickListener);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(onClickListener);
        }
    }

    public final void setTitle(String str) {
        TextView tv = titleView;
        if (tv != null) {
            tv.setText(str);
        }
    }

    public final void setMessage(String str) {
        TextView textView = this.textView;
        if (textView != null) {
            // Forces the message visible on every call, even if the layout had hidden it.
            textView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
    }

    public void setBtnOnListener(DialogActionListener listener) {
        btnListener = listener;
    }
}
