/*
 * Selects a video type on a VideoTypeLayout when a button is clicked, shifting the index by one.
 * Index 0 selects 1, index 1 selects 2, and any other index selects 3.
 */
package com.velrovo.ebocode.custom.view;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class VideoTypeClickListener implements View.OnClickListener {
    public final int index;
    public final VideoTypeLayout layout;

    public VideoTypeClickListener(LinearLayoutCompat linearLayoutCompat, VideoTypeLayout videoTypeLayout, int i) {
        this.index = i;
        this.layout = videoTypeLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        VideoTypeLayout videoTypeLayout = this.layout;
        switch (i) {
            case 0:
                // Rapid clicks, as judged by ClickThrottle.isRapidClick(), are dropped. The lowest
                // value sent from here is 1, so type 0 is never selected by this listener.
                if (!ClickThrottle.isRapidClick()) {
                    videoTypeLayout.setSelectedType(1);
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    videoTypeLayout.setSelectedType(2);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    videoTypeLayout.setSelectedType(3);
                    return;
                }
                return;
        }
    }
}
