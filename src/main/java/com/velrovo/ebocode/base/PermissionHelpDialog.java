/*
 * A full-screen dialog that shows a permission-help layout. Its view binding is built lazily and
 * first inflated in onCreate. onCreate then clears the window background, sets the layout params
 * to centred gravity with match-parent width and height, and writes them back to the window. Each
 * window access is null-checked, so a dialog without a window only gets its content view set.
 */
package com.velrovo.ebocode.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrovo.ebocode.databinding.DialogPermissionHelpTipsBinding;
import com.zenlero.ebo.intl.R;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PermissionHelpDialog extends Dialog {
    public final Lazy<DialogPermissionHelpTipsBinding> bindingLazy;

    public PermissionHelpDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Defers inflation until the first getValue call; Kotlin's default lazy mode runs the
        // initializer at most once, even with concurrent callers.
        this.bindingLazy = LazyKt.lazy(new InflatePermissionTipsBinding(this));
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.bindingLazy.getValue().getRoot());
        Window window = getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            // Only the inflated layout shows.
            decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
        if (attributes != null) {
            // The window fills the screen.
            attributes.gravity = Gravity.CENTER;
        }
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // The params object was edited in place, so this setAttributes call is what makes the
        // window apply the new gravity and size.
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(attributes);
        }
    }
}
