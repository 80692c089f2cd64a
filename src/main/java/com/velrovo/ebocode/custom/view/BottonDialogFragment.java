package com.velrovo.ebocode.custom.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenlero.ebo.intl.R;

/**
 * Bottom menu (dialog_fragent_bottom) that slides up from the bottom of the screen with its
 * choices: camera, album and cancel. A tap on camera or album goes to callback with that view
 * (ids menuCamera, menuAlbum); any choice, a tap outside the menu or the back key slides it down
 * and closes it (AnimationCallback mode 0 dismisses it when the slide ends).
 */
public class BottonDialogFragment extends DialogFragment {
    public View.OnClickListener callback;
    /** True while the closing slide runs, so a second close is ignored. */
    public boolean animating;
    private View menuLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fragent_bottom, container, false);
        menuLayout = root.findViewById(R.id.menuLayout);
        root.setOnTouchListener(new TouchHandler(0, this));
        View.OnClickListener choice = new MenuClickListener(this);
        root.findViewById(R.id.menuCamera).setOnClickListener(choice);
        root.findViewById(R.id.menuAlbum).setOnClickListener(choice);
        root.findViewById(R.id.menuCancel).setOnClickListener(choice);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
        View root = getView();
        if (root != null) {
            root.setFocusableInTouchMode(true);
            root.requestFocus();
            root.setOnKeyListener(new BackKeyListener(this));
        }
        if (menuLayout != null && !animating) {
            menuLayout.startAnimation(slide(1f, 0f));
        }
    }

    private static Animation slide(float from, float to) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(250);
        animation.setFillAfter(true);
        return animation;
    }

    /** Slides the menu down and dismisses the dialog when the slide ends. */
    public void closeWithAnimation() {
        if (animating) {
            return;
        }
        if (menuLayout == null) {
            dismiss();
            return;
        }
        animating = true;
        Animation animation = slide(0f, 1f);
        animation.setAnimationListener(new AnimationCallback(0, this));
        menuLayout.startAnimation(animation);
    }

    public void dismissMenu() {
        closeWithAnimation();
    }

    /** Camera and album go to the callback before the menu closes; every choice closes it. */
    public static final class MenuClickListener implements View.OnClickListener {
        public final BottonDialogFragment fragment;

        public MenuClickListener(BottonDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() != R.id.menuCancel && fragment.callback != null) {
                fragment.callback.onClick(v);
            }
            fragment.closeWithAnimation();
        }
    }
}
