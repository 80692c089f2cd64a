/*
 * Reports a click on a FileTypeLayout by passing a number to the callback that getMCallBack()
 * returns. The value is reversed from the index: index 0 sends 2, and any other index sends 1.
 */
package com.velrovo.ebocode.custom.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlero.lib.base.utils.ClickThrottle;
import kotlin.jvm.functions.Function1;

public final class FileTypeClickListener implements View.OnClickListener {
    public final int index;
    public final FileTypeLayout layout;

    public FileTypeClickListener(ConstraintLayout constraintLayout, FileTypeLayout fileTypeLayout, int i) {
        this.index = i;
        this.layout = fileTypeLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        FileTypeLayout fileTypeLayout = this.layout;
        switch (i) {
            case 0:
                // Clicks that ClickThrottle.isRapidClick() reports as rapid are ignored. When no
                // callback is set, the click is also ignored, with no error.
                if (!ClickThrottle.isRapidClick()) {
                    Function1<Integer, kotlin.Unit> mCallBack = fileTypeLayout.getMCallBack();
                    if (mCallBack != null) {
                        // For example, a view built with index 0 reports 2, and one built with
                        // index 1 or 5 reports 1.
                        mCallBack.invoke(2);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    Function1<Integer, kotlin.Unit> mCallBack2 = fileTypeLayout.getMCallBack();
                    if (mCallBack2 != null) {
                        mCallBack2.invoke(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
