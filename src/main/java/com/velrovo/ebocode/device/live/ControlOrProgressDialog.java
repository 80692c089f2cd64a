package com.velrovo.ebocode.device.live;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zenlero.ebo.intl.R;

/**
 * A small progress dialog (spinner and a message such as "processing..." or "save...") shown by
 * the video editor while clips are composed or saved.
 */
public class ControlOrProgressDialog extends Dialog {
    public final TextView messageView;

    public ControlOrProgressDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_progress);
        messageView = findViewById(R.id.tv_msg);
        setMessage(message);
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
