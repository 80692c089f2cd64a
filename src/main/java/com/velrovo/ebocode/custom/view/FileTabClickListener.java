/*
 * Switches a FileTabLayout to one of three file types when a tab is clicked. Each tab gets its own
 * instance, and the index it was built with picks the type: 0 selects type 0, 1 selects type 1,
 * and any other index selects type 2.
 */
package com.velrovo.ebocode.custom.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FileTabClickListener implements View.OnClickListener {

    /**
     * Tab position, fixed at construction. Any value other than 0 or 1, negative ones included,
     * falls through to type 2.
     */
    public final int index;

    public final FileTabLayout layout;

    public FileTabClickListener(FileTabLayout fileFunctionTab, int i) {
        this.index = i;
        this.layout = fileFunctionTab;
    }

    @Override
    public final void onClick(View view) {
        FileTabLayout fileFunctionTab = this.layout;
        switch (this.index) {
            case 0:
                int defaultPosition = FileTabLayout.DEFAULT_POSITION;
                // Throws NullPointerException if the layout is null, before currentType is read.
                Intrinsics.checkNotNullParameter(fileFunctionTab, "this$0");
                // setFilesType is skipped when currentType already matches, so a second click on
                // the active tab does not re-run it.
                if (fileFunctionTab.currentType != 0) {
                    fileFunctionTab.setFilesType(0);
                    return;
                }
                return;
            case 1:
                int defaultPosition2 = FileTabLayout.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fileFunctionTab, "this$0");
                if (fileFunctionTab.currentType != 1) {
                    fileFunctionTab.setFilesType(1);
                    return;
                }
                return;
            default:
                int defaultPosition3 = FileTabLayout.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fileFunctionTab, "this$0");
                if (fileFunctionTab.currentType != 2) {
                    fileFunctionTab.setFilesType(2);
                    return;
                }
                return;
        }
    }
}
