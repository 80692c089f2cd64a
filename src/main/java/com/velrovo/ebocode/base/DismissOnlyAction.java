package com.velrovo.ebocode.base;

import com.velrovo.ebocode.custom.view.ActionCallback;

/**
 * Button action of a notice dialog that has nothing to do beyond the dialog closing itself.
 */
public final class DismissOnlyAction implements ActionCallback {
    @Override
    public void onAction() {
    }
}
