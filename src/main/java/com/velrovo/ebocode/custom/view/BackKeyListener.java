package com.velrovo.ebocode.custom.view;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    public final BottonDialogFragment fragment;

    public BackKeyListener(BottonDialogFragment bottonDialogFragment) {
        this.fragment = bottonDialogFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Reacts only to key up of KEYCODE_BACK. Returns true only when a showing
        // dialog is closed; otherwise the key passes on.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            BottonDialogFragment bottonDialogFragment = this.fragment;
            if (bottonDialogFragment.getDialog().isShowing()) {
                bottonDialogFragment.closeWithAnimation();
                return true;
            }
        }
        return false;
    }
}
