package com.velrovo.ebocode.dialog.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.velrovo.ebocode.databinding.DialogAdPosterBinding;
import com.zenlero.ebo.intl.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pop-up poster of the main screen. clickListener gets (dialog, which): 0 the action button, -1
 * the close icon, -2 the countdown ran out. cancelable shows the countdown, canceledOnTouchOutside
 * the close icon, once the poster image is in.
 */
public final class PosterAdDialog extends Dialog {
    public Function2<? super Dialog, ? super Integer, Unit> clickListener;
    public LifecycleCoroutineScope scope;
    public int countdown = 6;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    private final Lazy<DialogAdPosterBinding> bindingLazy;

    public PosterAdDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.bindingLazy = LazyKt.lazy(new AdPosterBindingFactory(this));
        // Closing goes through the listener, never through back or an outside touch.
        super.setCancelable(false);
        super.setCanceledOnTouchOutside(false);
    }

    public DialogAdPosterBinding getBinding() {
        return bindingLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        getBinding().actionTv.setOnClickListener(new PosterAdClickListener(this, 0));
        getBinding().posterIv.setOnClickListener(new PosterAdClickListener(this, 0));
        getBinding().cancelIv.setOnClickListener(new PosterAdClickListener(this, -1));
    }
}
