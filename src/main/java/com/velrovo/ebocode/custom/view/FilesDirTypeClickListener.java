/*
 * Sets the selected directory type on a FilesDirTypeLayout when one of its entries is clicked.
 * Index 0 selects 0, index 1 selects 1, and any other index selects 2.
 */
package com.velrovo.ebocode.custom.view;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class FilesDirTypeClickListener implements View.OnClickListener {
    public final int index;
    public final FilesDirTypeLayout layout;

    public FilesDirTypeClickListener(LinearLayoutCompat linearLayoutCompat, FilesDirTypeLayout filesDirTypeLayout, int i) {
        this.index = i;
        this.layout = filesDirTypeLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        FilesDirTypeLayout filesDirTypeLayout = this.layout;
        switch (i) {
            case 0:
                // Rapid clicks, as judged by ClickThrottle.isRapidClick(), are dropped. There is
                // no check against the current selection, so clicking the chosen entry sets it
                // again.
                if (!ClickThrottle.isRapidClick()) {
                    filesDirTypeLayout.setSelectedType(0);
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    filesDirTypeLayout.setSelectedType(1);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    filesDirTypeLayout.setSelectedType(2);
                    return;
                }
                return;
        }
    }
}
