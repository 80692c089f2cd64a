/*
 * Click listener that selects a picture type on its PicTypeLayout. Mode 0 selects type 1, mode 1
 * selects type 2 and any other mode selects type 3. A click for which ClickThrottle.isRapidClick
 * returns true is dropped without selecting anything.
 */
package com.velrovo.ebocode.custom.view;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class PicTypeClickListener implements View.OnClickListener {

    public final int mode;
    public final PicTypeLayout layout;

    public PicTypeClickListener(LinearLayoutCompat linearLayoutCompat, PicTypeLayout picTypeLayout, int i) {
        this.mode = i;
        this.layout = picTypeLayout;
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.mode;
        PicTypeLayout pictypelayout = this.layout;
        // The type is mode + 1 for modes 0 and 1 (mode 1 gives type 2), but every mode above 1, or
        // below 0, gives type 3.
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    pictypelayout.setSelectedType(1);
                    break;
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    pictypelayout.setSelectedType(2);
                    break;
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    pictypelayout.setSelectedType(3);
                    break;
                }
                break;
        }
    }
}
