/*
 * Turns messages into UI feedback: a progress dialog, a reused toast, a tip dialog and a confirm
 * dialog. Each is created lazily against the context held by the base class's reference and kept
 * in a field for reuse. The mode fixed at construction selects one of two message tables in
 * handleMessage, and both tables first pass the message to the base handler. Mode 0 handles codes
 * 100, 101, 102, 105 and 106. Any other mode handles 100, 101, 103, 105 and 106, and also toasts
 * the text for 101 and 103.
 */
package app.messaging;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velrovo.ebocode.base.ContextWeakHandler;
import com.velrovo.ebocode.device.live.ControlOrProgressDialog;

import com.velrovo.ebocode.custom.view.OkDialog;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;

import java.lang.ref.Reference;

public final class DialogToastHandler extends ContextWeakHandler {
    /**
     * Null until code 101 creates it, and set back to null after code 100 dismisses it.
     */
    public ControlOrProgressDialog liveDialog;
    /**
     * Created by the first toast message; later messages change only its text.
     */
    public Toast toast;
    /**
     * 0 selects the first message table in handleMessage; any other value selects the second.
     */
    public int mode;
    /**
     * Created by the first code 105 message and reused, so later messages update the same dialog
     * instance.
     */
    public OkDialog tipDialog;
    /**
     * Created by the first code 106 message and reused in the same way as tipDialog.
     */
    public SingleOkCancelDialog confirmDialog;

    /**
     * Defaults to mode 0.
     */
    public DialogToastHandler(Context context) {
        this(context,0);
    }
    public DialogToastHandler(Context context,int mode) {
        super(context, 1);
        this.mode = mode;
    }
    /**
     * The source argument is ignored; this always uses mode 1, which selects the second message
     * table.
     */
    public DialogToastHandler(Context context, Object source) {
        this(context, 1);
    }

    @Override
    public final void handleMessage(Message message) {
        // The context is read from the base class's reference on each message; if that reference
        // has been cleared, get returns null, and that null is what a newly created dialog or
        // toast receives.
        Reference<? extends Context> reference = contextRef;
        switch (mode) {
            case 0:
                super.handleMessage(message);
                // Every case here returns, which also keeps execution from falling into the outer
                // default branch below.
                switch (message.what) {
                    case 100:
                        Dialog dialog = this.liveDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        this.liveDialog = null;
                        return;
                    // message.obj must be a String. The first 101 creates and shows the dialog
                    // with it, and later ones only replace its text while the dialog is kept.
                    case 101:
                        ControlOrProgressDialog controlOrProgressDialog = this.liveDialog;
                        if (controlOrProgressDialog == null) {
                            this.liveDialog = new ControlOrProgressDialog((Context) reference.get(), (String) message.obj);
                            this.liveDialog.show();
                            return;
                        } else {
                            controlOrProgressDialog.setMessage((String) message.obj);
                            return;
                        }
                    case 102:
                        // In this mode the toast is centered; the other mode's toast keeps its
                        // default position.
                        Toast toast = this.toast;
                        if (toast == null) {
                            this.toast = Toast.makeText((Context) reference.get(), (String) message.obj, Toast.LENGTH_SHORT);
                        } else {
                            toast.setText((String) message.obj);
                        }
                        // The one short toast is reused, so rapid
                        // messages replace its text instead of stacking.
                        this.toast.setGravity(Gravity.CENTER, 0, 0);
                        this.toast.show();
                        return;
                    // Title and content are applied only when non-empty, and the dialog is reused.
                    // So if one message sets the title "A" and a later one carries only content,
                    // "A" is still shown.
                    case 105:
                        //通用动态设置title或message的tip弹框
                        if (tipDialog == null) {
                            tipDialog = new OkDialog((Context) reference.get());
                        }
                        BaseBundle bundle = message.getData();
                        if (!TextUtils.isEmpty(bundle.getString("title"))) {
                            String title = bundle.getString("title");
                            TextView titleView = tipDialog.titleView;
                            if (titleView != null) {
                                titleView.setText(title);
                                titleView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (!TextUtils.isEmpty(bundle.getString("content"))) {
                            String content = bundle.getString("content");
                            TextView contentView = tipDialog.textView;
                            if (contentView != null) {
                                contentView.setText(content);
                            }
                        }
                        tipDialog.setBtnOnListener(null);
                        tipDialog.show();
                        return;
                    // message.obj must be a Boolean, and unboxing a null throws. The flag is used
                    // only when the dialog is first created, so later messages carrying a
                    // different flag still reuse the first dialog.
                    case 106:
                        boolean allShadiw = (boolean) message.obj;
                        //通用动态设置title或message的confirm弹框
                        if (confirmDialog == null) {
                            confirmDialog = new SingleOkCancelDialog((Context) reference.get(), allShadiw);
                        }
                        BaseBundle bundle2 = message.getData();
                        // Unlike the tip dialog, this branch does not change the title view's
                        // visibility.
                        if (!TextUtils.isEmpty(bundle2.getString("title"))) {
                            String title = bundle2.getString("title");
                            TextView titleView = confirmDialog.titleView;
                            if (titleView != null) {
                                titleView.setText(title);
                            }
                        }
                        if (!TextUtils.isEmpty(bundle2.getString("content"))) {
                            String content = bundle2.getString("content");
                            TextView contentView = confirmDialog.textView;
                            if (contentView != null) {
                                contentView.setText(content);
                            }
                        }
                        confirmDialog.setBtnOnListener(null);
                        confirmDialog.show();
                        return;
                    default:
                        return;
                }
            default:
                super.handleMessage(message);
                // In this table, 100, 105 and 106 return directly, while 101 and 103 break out to
                // the toast code after the switch. Unlisted codes, 102 among them, return without
                // doing anything.
                switch (message.what) {
                    case 100:
                        Dialog dialog = this.liveDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        this.liveDialog = null;
                        return;
                    case 101:
                        ControlOrProgressDialog controlOrProgressDialog = this.liveDialog;
                        if (controlOrProgressDialog == null) {
                            this.liveDialog = new ControlOrProgressDialog((Context) reference.get(), (String) message.obj);
                            this.liveDialog.show();
                        } else {
                            controlOrProgressDialog.setMessage((String) message.obj);
                        }
                        break;
                    // message.obj must be a String here, because it is passed on as the toast
                    // text.
                    case 103:
                        break;
                    case 105:
                        //通用动态设置title或message的tip弹框
                        if (tipDialog == null) {
                            tipDialog = new OkDialog((Context) reference.get());
                        }
                        BaseBundle bundle = message.getData();
                        if (!TextUtils.isEmpty(bundle.getString("title"))) {
                            String title = bundle.getString("title");
                            TextView titleView = tipDialog.titleView;
                            if (titleView != null) {
                                titleView.setText(title);
                                titleView.setVisibility(View.VISIBLE);
                            }
                        }
                        if (!TextUtils.isEmpty(bundle.getString("content"))) {
                            String content = bundle.getString("content");
                            TextView contentView = tipDialog.textView;
                            if (contentView != null) {
                                contentView.setText(content);
                            }
                        }
                        tipDialog.setBtnOnListener(null);
                        tipDialog.show();
                        return;
                    case 106:
                        boolean allShadiw = (boolean) message.obj;
                        //通用动态设置title或message的confirm弹框
                        if (confirmDialog == null) {
                            confirmDialog = new SingleOkCancelDialog((Context) reference.get(), allShadiw);
                        }
                        BaseBundle bundle2 = message.getData();
                        if (!TextUtils.isEmpty(bundle2.getString("title"))) {
                            String title = bundle2.getString("title");
                            TextView titleView = confirmDialog.titleView;
                            if (titleView != null) {
                                titleView.setText(title);
                            }
                        }
                        if (!TextUtils.isEmpty(bundle2.getString("content"))) {
                            String content = bundle2.getString("content");
                            TextView contentView = confirmDialog.textView;
                            if (contentView != null) {
                                contentView.setText(content);
                            }
                        }
                        confirmDialog.setBtnOnListener(null);
                        confirmDialog.show();
                        return;
                    default:
                        return;
                }
                // 101 and 103 also show the message text as a toast
                Toast toast = this.toast;
                if (toast == null) {
                    this.toast = Toast.makeText((Context) reference.get(), (String) message.obj, Toast.LENGTH_SHORT);
                } else {
                    toast.setText((String) message.obj);
                }
                this.toast.show();
                return;
        }


    }

}
