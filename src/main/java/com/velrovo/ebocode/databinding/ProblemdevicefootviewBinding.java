package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate. The caller supplies the inflated RelativeLayout root and the text view it
 * contains.
 */
public final class ProblemdevicefootviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    public ProblemdevicefootviewBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
