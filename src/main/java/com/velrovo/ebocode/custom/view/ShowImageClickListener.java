/*
 * Click listener for ShowImageActivity that calls closePreview on every click. Mode 0 and all
 * other modes do the same thing, so the mode does not change behaviour.
 */
package com.velrovo.ebocode.custom.view;

import android.view.View;

public final class ShowImageClickListener implements View.OnClickListener {

    public final int mode;
    public final ShowImageActivity activity;

    public ShowImageClickListener(ShowImageActivity showImageActivity, int i) {
        this.mode = i;
        this.activity = showImageActivity;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        ShowImageActivity showImageActivity = this.activity;
        switch (i) {
            case 0: {
                int state = ShowImageActivity.DEFAULT_STATE;
                showImageActivity.closePreview();
                return;
            }
            default: {
                int state = ShowImageActivity.DEFAULT_STATE;
                showImageActivity.closePreview();
                return;
            }
        }
    }
}
