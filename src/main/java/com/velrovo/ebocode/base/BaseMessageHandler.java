/*
 * Turns incoming messages into UI feedback: a loading dialog, toasts, an OK dialog and a single
 * OK/Cancel dialog. Each is built from the context held in contextRef and kept in a field, so
 * later messages reuse, update or replace it. message.what selects the action. Text travels in
 * obj, and dialog fields travel in the data bundle under "title", "content" and "gravityType".
 * mode is fixed at construction and picks one of two rule sets, which differ in which codes show a
 * toast and which button listener each dialog gets.
 */
package com.velrovo.ebocode.base;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.velrovo.ebocode.custom.view.LoadingDialog;
import com.velrovo.ebocode.custom.view.OkDialog;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;

import java.lang.ref.Reference;

public final class BaseMessageHandler extends ContextWeakHandler {
    /**
     * Only 0 has its own branch; handleMessage treats every non-zero value the way the Context,
     * Object constructor's 1 is treated.
     */
    public int mode;

    /**
     * Created by the first 101 message and set back to null by 100, so a 101 that arrives after a
     * 100 builds a fresh dialog.
     */
    public LoadingDialog loadingDialog;

    /**
     * Created on the first 105 and then reused, so a later message with an empty title or content
     * keeps the earlier text.
     */
    public OkDialog okDialog;
    /**
     * Created on the first 106 and then reused across later 106 messages, with the same
     * keep-old-text rule as okDialog.
     */
    public SingleOkCancelDialog singleOkCancelDialog;

    /**
     * Shared by every toast-producing code, so a new toast either replaces or rewrites the last
     * one.
     */
    public Toast toast;

    /**
     * super receives 0 whatever mode is chosen; the other two constructors route here with 0 or 1.
     */
    public BaseMessageHandler(Context context, int i) {
        super(context, 0);
        this.mode = i;
    }

    @Override // com.velrovo.ebocode.base.ContextWeakHandler
    public final void handleMessage(Message message) {
        // reference.get() returns null once the context has been cleared, and every dialog and
        // toast below is built from that result.
        Reference reference = this.contextRef;
        switch (this.mode) {
            case 0:
                // The parent's handleMessage sees every message before this switch, in both modes.
                super.handleMessage(message);
                switch (message.what) {
                    case 100:
                        LoadingDialog loadingDialog = this.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        this.loadingDialog = null;
                        return;
                    // On the first message, a dialog is shown with obj as its text; later ones
                    // only replace the text, and only while messageView is non-null.
                    case 101:
                        if (this.loadingDialog == null) {
                            this.loadingDialog = new LoadingDialog((Context) reference.get(), (String) message.obj);
                            this.loadingDialog.show();
                            return;
                        }
                        LoadingDialog loadingDialog2 = this.loadingDialog;
                        String str = (String) message.obj;
                        TextView textView = loadingDialog2.messageView;
                        if (textView != null) {
                            textView.setText(str);
                            return;
                        }
                        return;
                    // Mode 0 cancels the previous toast and builds a new one for each 102, so only
                    // the latest text stays on screen.
                    case 102:
                        Toast toast = this.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        this.toast = Toast.makeText((Context) reference.get(), (String) message.obj, Toast.LENGTH_SHORT);
                        this.toast.setText((String) message.obj);
                        this.toast.show();
                        return;
                    // 103, 104 and unlisted codes are ignored in mode 0.
                    case 103:
                    case 104:
                    default:
                        return;
                    case 105:
                        if (this.okDialog == null) {
                            this.okDialog = new OkDialog((Context) reference.get());
                        }
                        // getData yields an empty bundle when none was set, so absent keys simply
                        // skip the title and content steps.
                        BaseBundle data = message.getData();
                        if (!TextUtils.isEmpty(data.getString("title"))) {
                            this.okDialog.setTitle(data.getString("title"));
                        }
                        if (!TextUtils.isEmpty(data.getString("content"))) {
                            this.okDialog.setMessage(data.getString("content"));
                        }
                        OkDialog gravityDialog = this.okDialog;
                        // getInt gives 0 when gravityType is absent, and that 0 is still applied
                        // to the text view.
                        int gravity = data.getInt("gravityType");
                        TextView gravityView = gravityDialog.textView;
                        if (gravityView != null) {
                            gravityView.setGravity(gravity);
                        }
                        // Mode 0 gives the OK dialog BaseActivity.sharedDialog; mode 1 passes null
                        // here instead.
                        this.okDialog.setBtnOnListener(BaseActivity.sharedDialog);
                        this.okDialog.show();
                        return;
                    case 106:
                        // obj must be a non-null Boolean. It only matters when the dialog is first
                        // created, because later messages reuse the existing dialog and ignore it.
                        boolean booleanValue = ((Boolean) message.obj).booleanValue();
                        if (this.singleOkCancelDialog == null) {
                            this.singleOkCancelDialog = new SingleOkCancelDialog((Context) reference.get(), booleanValue);
                        }
                        BaseBundle data2 = message.getData();
                        if (!TextUtils.isEmpty(data2.getString("title"))) {
                            this.singleOkCancelDialog.setTitle(data2.getString("title"));
                        }
                        if (!TextUtils.isEmpty(data2.getString("content"))) {
                            this.singleOkCancelDialog.setMessage(data2.getString("content"));
                        }
                        // Mode 0 clears the button listener, whereas mode 1 installs
                        // BaseFragment.sharedDialog.
                        this.singleOkCancelDialog.setBtnOnListener(null);
                        this.singleOkCancelDialog.show();
                        return;
                }
            // Any non-zero mode. Here 102, 104 and unlisted codes are ignored, while 101 and 103
            // leave the switch with break and reach the toast code below.
            default:
                super.handleMessage(message);
                switch (message.what) {
                    case 100:
                        LoadingDialog loadingDialog3 = this.loadingDialog;
                        if (loadingDialog3 != null) {
                            loadingDialog3.dismiss();
                        }
                        this.loadingDialog = null;
                        return;
                    case 101:
                        if (this.loadingDialog == null) {
                            this.loadingDialog = new LoadingDialog((Context) reference.get(), (String) message.obj);
                            this.loadingDialog.show();
                            // break rather than return, so the text in obj also goes to the toast.
                            break;
                        }
                        LoadingDialog loadingDialog4 = this.loadingDialog;
                        String str2 = (String) message.obj;
                        TextView textView2 = loadingDialog4.messageView;
                        if (textView2 != null) {
                            textView2.setText(str2);
                        }
                        break;
                    default:
                        return;
                    case 103:
                        // 103 has no dialog work; it only falls to the toast code.
                        break;
                    case 105:
                        if (this.okDialog == null) {
                            this.okDialog = new OkDialog((Context) reference.get());
                        }
                        BaseBundle data3 = message.getData();
                        if (!TextUtils.isEmpty(data3.getString("title"))) {
                            this.okDialog.setTitle(data3.getString("title"));
                        }
                        if (!TextUtils.isEmpty(data3.getString("content"))) {
                            this.okDialog.setMessage(data3.getString("content"));
                        }
                        OkDialog gravityDialog2 = this.okDialog;
                        int gravity2 = data3.getInt("gravityType");
                        TextView gravityView2 = gravityDialog2.textView;
                        if (gravityView2 != null) {
                            gravityView2.setGravity(gravity2);
                        }
                        this.okDialog.setBtnOnListener(null);
                        this.okDialog.show();
                        return;
                    case 106:
                        boolean booleanValue2 = ((Boolean) message.obj).booleanValue();
                        if (this.singleOkCancelDialog == null) {
                            this.singleOkCancelDialog = new SingleOkCancelDialog((Context) reference.get(), booleanValue2);
                        }
                        BaseBundle data4 = message.getData();
                        if (!TextUtils.isEmpty(data4.getString("title"))) {
                            this.singleOkCancelDialog.setTitle(data4.getString("title"));
                        }
                        if (!TextUtils.isEmpty(data4.getString("content"))) {
                            this.singleOkCancelDialog.setMessage(data4.getString("content"));
                        }
                        this.singleOkCancelDialog.setBtnOnListener(BaseFragment.sharedDialog);
                        this.singleOkCancelDialog.show();
                        return;
                }
                // Messages 101 and 103 also show their text as a toast.
                Toast toast2 = this.toast;
                // Unlike mode 0, an existing toast is reused and its text swapped in place.
                // Example: a 101 "Saving" then a 103 "Done" show one toast whose text changes from
                // Saving to Done.
                if (toast2 == null) {
                    this.toast = Toast.makeText((Context) reference.get(), (String) message.obj, Toast.LENGTH_SHORT);
                } else {
                    toast2.setText((String) message.obj);
                }
                this.toast.show();
                return;
        }
    }

    /**
     * obj is ignored; choosing this constructor is what selects mode 1.
     */
    public BaseMessageHandler(Context context, Object obj) {
        this(context, 1);
    }

    /**
     * The Context-only form selects mode 0.
     */
    public BaseMessageHandler(Context context) {
        this(context, 0);
    }
}
