/*
 * Abstract base activity that places each subclass layout under a shared action-bar layout. It can
 * hide the navigation bar and pad the content for the status bar, and it ties a presenter to the
 * activity lifecycle. In `onCreate` the order is: live-state and network observers, locale,
 * message handler, layouts, `setContentView`, `initViews`, presenter creation and binding,
 * `initData`, then `presenter.initialize`. Other code reaches the UI by sending messages with
 * `what` codes 100, 101, 102 or 105 through `uiHandler`. Permission results for request code 1024
 * either notify `permissionRequester` or show a dialog that lists the affected permission groups.
 */
package com.velrovo.ebocode.base;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.media2.CommonUtils;
import app.dispatch.ObjectDispatcher;
import ebo.app.LiveStates;
import page.PageOwner;
import setup.ActivitySetup;
import app.util2.Logger2;

import com.velrovo.ebocode.acty.collar.AddPetCardActivity;
import com.velrovo.ebocode.custom.view.ActionCallback;
import com.velrovo.ebocode.custom.view.SwitchButton;
import com.velrovo.ebocode.netstatus.NetworkStateManager;
import com.zenlero.ebo.intl.R;

public abstract class BaseActivity<T extends ContextRefHolder> extends AppCompatActivity implements PageOwner {
    /**
     * Static, so one value is shared by every instance. `showTipDialog` stores its callback here
     * before sending message 105, and the latest call wins.
     */
    public static ActionCallback sharedDialog = null;
    /**
     * Set in `onCreate` and cleared in `onDestroy`. `onPause` and `onResume` dereference it
     * without a check, so they rely on it being set.
     */
    public T presenter;
    public final String tag = this.getClass().getSimpleName();

    /**
     * `lastClickTime` and `lastClickedId` hold the state `isNotRapidClick` compares against. They
     * are updated on every call.
     */
    public long lastClickTime;
    public int lastClickedId;
    /**
     * Always true, because the only constructor sets it and the field is final.
     */
    public final boolean statusBarPadding;
    /**
     * Nulled in `onDestroy`. The send methods check it for null, but `showTipDialog` and `onPause`
     * use it directly.
     */
    public BaseMessageHandler uiHandler;
    /**
     * Called with no null check when every result for request 1024 is granted, so a subclass must
     * assign it before such a result arrives.
     */
    public ObjectDispatcher permissionRequester;
    public ConstraintLayout actionBar;
    public TextView titleText;
    public TextView rightText;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public LinearLayout rootLayout;

    public BaseActivity() {
        this.statusBarPadding = true;
    }

    /**
     * Code 100 carries no payload. `hideLoading` uses the same message.
     */
    public final void sendEmptyUiMessage() {
        if (this.uiHandler != null) {
            this.uiHandler.sendEmptyMessage(100);
        }
    }

    public abstract ContextRefHolder createPresenter();

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LiveStates.stateLive.observe(this, new ChangeObserver(0, this));
        ActivitySetup.with(this).apply();
        this.getLifecycle().addObserver(NetworkStateManager.instance);

        // The locale is applied before any inflation below, so the layouts and strings here are
        // created after it.
        if (!CommonUtils.isLocaleCurrent(this)) {
            CommonUtils.applyLocale(this);
        }
        this.uiHandler = new BaseMessageHandler(this);
        int layoutId = getLayoutId();

        // Inflated with no parent. This root holds the action bar and becomes the content view at
        // `setContentView`.
        LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_actionbar, null);

        this.rootLayout = rootLayout;
        LinearLayout layout = rootLayout;
        FrameLayout frameLayout = layout.findViewById(R.id.layout_frame);
        this.actionBar = (ConstraintLayout) layout.findViewById(R.id.layout_actionbar);
        ImageView titleImg = layout.findViewById(R.id.image_title);
        this.titleText = layout.findViewById(R.id.tv_title);
        TextView leftText = layout.findViewById(R.id.tv_left);
        this.rightText = layout.findViewById(R.id.tv_right);
        this.leftButton = layout.findViewById(R.id.btn_left);
        this.rightButton = layout.findViewById(R.id.btn_right);
        SwitchButton switchButton = layout.findViewById(R.id.switchBtn);
        // The subclass layout is inflated with the root's layout params but not attached.
        // `addView` then appends it as the root's last child.
        View view = LayoutInflater.from(this).inflate(layoutId, layout, false);

        layout.addView(view);

        if (statusBarPadding) {
            int typeMask = WindowInsetsCompat.Type.navigationBars();
            Window window = getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            if (controller != null) {
                controller.hide(typeMask);
            }

            window.setStatusBarColor(Color.TRANSPARENT);
            Window window1 = getWindow();
            WindowManager.LayoutParams attrs = window1.getAttributes();
            // This assignment replaces any existing `systemUiVisibility` flags with only immersive
            // and hide-navigation.
            attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window1.setAttributes(attrs);
            // Leave room for the system status bar above the content
            View rootView = layout;
            Resources res = Resources.getSystem();
            // The top padding equals the system `status_bar_height` dimension, which keeps the
            // action bar out from under the transparent status bar.
            rootView.setPadding(0, res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")), 0, 0);
        }
        setContentView(layout);
        // `initViews` runs before the presenter exists, and `initData` runs after it is bound.
        // Subclasses can therefore use views in both, but the presenter only in `initData`.
        initViews();
        presenter = (T) createPresenter();
        presenter.bindPage(this);
        initData();
        presenter.initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clearReferences();
        presenter = null;
        uiHandler = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Nulling after `dismiss` means a later pause does not dismiss the same dialog again.
        if (uiHandler.loadingDialog != null) {
            Log.i(tag, "onPause: 关闭loading");
            uiHandler.loadingDialog.dismiss();
            uiHandler.loadingDialog = null;
        }
        presenter.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Builds readable names for every requested permission, granted or not. Storage and
        // location are added at most once because of the `contains` checks. Audio and camera are
        // added for each occurrence. Any other permission adds nothing.
        StringBuilder builder = new StringBuilder();
        int count = permissions.length;

        for (int i = 0; i < count; ++i) {
            String permission = permissions[i];
            if (!permission.equalsIgnoreCase("android.permission.READ_EXTERNAL_STORAGE") && !permission.equalsIgnoreCase("android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (permission.equalsIgnoreCase("android.permission.RECORD_AUDIO")) {
                    builder.append(this.getString(R.string.txt_audio_permission) + "\r\n");
                } else if (permission.equalsIgnoreCase("android.permission.CAMERA")) {
                    builder.append(this.getString(R.string.txt_camera_permission) + "\r\n");
                } else if (permission.equalsIgnoreCase("android.permission.ACCESS_COARSE_LOCATION") || permission.equalsIgnoreCase("android.permission.ACCESS_FINE_LOCATION")) {
                    if (!builder.toString().contains(this.getString(R.string.txt_location_permission))) {
                        builder.append(this.getString(R.string.txt_location_permission));
                        builder.append("\r\n");
                    }
                }
            } else if (!builder.toString().contains(this.getString(R.string.txt_sd_permission))) {
                builder.append(this.getString(R.string.txt_sd_permission));
                builder.append("\r\n");
            }

        }

        // Only request code 1024 is acted on. For other codes the text built above is discarded.
        if (requestCode == 1024) {
            int index = 0;

            boolean allGranted;
            while (true) {
                if (index >= grantResults.length) {
                    allGranted = true;
                    break;
                }

                // The loop stops at the first denied result.
                // onPermissionsGranted runs only when no result is denied, which includes an empty
                // result array.
                if (grantResults[index] != PackageManager.PERMISSION_DENIED) {
                    ++index;
                } else {
                    // The settings dialog appears only when the system reports no rationale is
                    // needed for the first denied permission. Otherwise the denial is only logged.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                        (new AlertDialog.Builder(this)).setTitle(R.string.txt_tips).setMessage(this.getString(R.string.txt_get_permission_failed) + "\n" + builder + this.getString(R.string.txt_to_permission_setting)).setPositiveButton(R.string.txt_to_authorize, new PermissionDialogClickListener(this, 1)).setNegativeButton(R.string.txt_cancel, new PermissionDialogClickListener(this, 0)).setOnCancelListener(new CancelListener(0, this)).show();
                    } else {
                        Logger2.log(3, tag, "\u90e8\u5206\u6743\u9650\u83b7\u53d6\u5931\u8d25\uff0c\u6b63\u5e38\u529f\u80fd\u53d7\u5230\u5f71\u54cd");
                    }

                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                permissionRequester.onPermissionGranted();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Returns false only for a repeat click on the same view id within 500 ms. For example, the
     * same view at 1000 and 1400 ms gives 400 ≤ 500, so the result is false. A different view id
     * is always true. Each call records its click, so a steady run of quick taps keeps returning
     * false.
     */
    public final boolean isNotRapidClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        int viewId = view.getId();
        boolean isNotRapidClick = viewId != lastClickedId || (currentTimeMillis - lastClickTime > 500);
        lastClickedId = viewId;
        lastClickTime = currentTimeMillis;
        return isNotRapidClick;
    }

    /**
     * Code 101 carries the string in `obj`. It is skipped when the handler is gone.
     */
    public final void sendStringMessage(String message) {
        if (this.uiHandler != null) {
            Message uiMessage = this.uiHandler.obtainMessage();
            uiMessage.what = 101;
            uiMessage.obj = message;
            this.uiHandler.sendMessage(uiMessage);
        }
    }

    /**
     * Code 105 carries `Boolean.FALSE` in `obj` and the text under the "content" key. There is no
     * null check on `uiHandler`, so callers must use it between `onCreate` and `onDestroy`.
     */
    public final void showTipDialog(String content, ActionCallback dialog) {
        sharedDialog = dialog;
        Message uiMessage = this.uiHandler.obtainMessage();
        uiMessage.what = 105;
        uiMessage.obj = Boolean.FALSE;
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        uiMessage.setData(bundle);
        this.uiHandler.sendMessage(uiMessage);
    }

    /**
     * Dismisses the loading dialog; the same message as sendEmptyUiMessage.
     */
    public final void hideLoading() {
        sendEmptyUiMessage();
    }

    /**
     * Code 102 carries the toast text in `obj`.
     */
    public final void sendToastMessage(String message) {
        if (this.uiHandler != null) {
            Message uiMessage = this.uiHandler.obtainMessage();
            uiMessage.what = 102;
            uiMessage.obj = message;
            this.uiHandler.sendMessage(uiMessage);
        }
    }
}
