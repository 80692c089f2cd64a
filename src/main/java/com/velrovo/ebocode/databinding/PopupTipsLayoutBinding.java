package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate. The caller passes an inflated LinearLayout root and its tipText view (id textView).
 */
public final class PopupTipsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tipText;

    public PopupTipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
