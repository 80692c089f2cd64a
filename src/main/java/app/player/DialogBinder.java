/*
 * Fills the media details dialog from an ImageDetailActivity's fields when the dialog binds its
 * view, and hooks up its done button.
 */
package app.player;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velrovo.ebocode.acty.media.picture.ImageDetailActivity;
import com.zenlero.ebo.intl.R;
import com.kongzue.dialog.v3.CustomDialog;

import ebo.app.DeviceModels;

import app.adapter.listener.ActionClickListener2;

public final class DialogBinder implements CustomDialog.OnBindView {
    public final ImageDetailActivity activity;

    @Override
    public final void onBind(CustomDialog customDialog, View view) {
        Button button = (Button) view.findViewById(R.id.btn_done);
        TextView textView = (TextView) view.findViewById(R.id.media_date);
        TextView textView2 = (TextView) view.findViewById(R.id.media_size);
        TextView textView3 = (TextView) view.findViewById(R.id.media_type_name);
        ImageDetailActivity imageDetailActivity = this.activity;
        // Each row is the localized label, two tabs, then the activity's value as it stands.
        textView.setText(imageDetailActivity.getString(R.string.txt_date) + "\t\t" + imageDetailActivity.mediaDate);
        textView2.setText(imageDetailActivity.getString(R.string.txt_size) + "\t\t" + imageDetailActivity.mediaSize);
        // The device row is set only when a device model is present; otherwise that text view
        // keeps whatever its layout gives it. The model is shown through
        // DeviceModels.getAliasName.
        if (!TextUtils.isEmpty(imageDetailActivity.deviceModel)) {
            textView3.setText(imageDetailActivity.getString(R.string.txt_device) + "\t\t" + DeviceModels.getAliasName(imageDetailActivity.deviceModel));
        }
        // The listener receives both this binder and the dialog.
        button.setOnClickListener(new ActionClickListener2(this, customDialog));
    }

    public DialogBinder(ImageDetailActivity imageDetailActivity) {
        this.activity = imageDetailActivity;
    }
}
