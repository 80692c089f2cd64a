package com.velrovo.ebocode.dialog.ad;

import android.view.View;

/**
 * Passes one fixed action of the poster dialog to its listener.
 */
public final class PosterAdClickListener implements View.OnClickListener {
    private final PosterAdDialog dialog;
    private final int which;

    public PosterAdClickListener(PosterAdDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (dialog.clickListener != null) {
            dialog.clickListener.invoke(dialog, which);
        }
    }
}
