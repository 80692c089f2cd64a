package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind method. Whoever constructs it supplies both views, and they are stored
 * unchecked.
 */
public final class DialogPermissionHelpTipsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView textView;

    public DialogPermissionHelpTipsBinding(FrameLayout rootView,
            TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
