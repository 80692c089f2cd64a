/*
 * Sets the file type of a FileTimeTabLayout when one of its tabs is clicked. Index 0 maps to type
 * 0, index 1 to type 1, and any other index to type 2.
 */
package com.velrovo.ebocode.custom.view;

import android.view.View;
import android.widget.TextView;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class FileTimeTabClickListener implements View.OnClickListener {
    public final int index;
    public final FileTimeTabLayout layout;

    public FileTimeTabClickListener(TextView textView, FileTimeTabLayout fileTimeTabLayout, int i) {
        this.index = i;
        this.layout = fileTimeTabLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        FileTimeTabLayout fileTimeTabLayout = this.layout;
        switch (i) {
            case 0:
                // Clicks that ClickThrottle.isRapidClick() reports as rapid are dropped. No
                // current type is compared here, so setFilesType runs again even if that type is
                // already selected.
                if (!ClickThrottle.isRapidClick()) {
                    fileTimeTabLayout.setFilesType(0);
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    fileTimeTabLayout.setFilesType(1);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    fileTimeTabLayout.setFilesType(2);
                    return;
                }
                return;
        }
    }
}
