/*
 * Immutable value holding a view, a message, a gravity, a maxWith width and a margin, with
 * equality over all five fields. The four-argument constructor fills margin with 0.0f.
 */
package com.velrovo.ebocode.device.live;

import android.view.View;

import java.util.Objects;

public final class TipsInfo {
    public final int gravity;
    public final int maxWith;
    public final float margin;
    public final String tipsMsg;
    public final View view;

    public TipsInfo(View view, String tipsMsg, int gravity, int maxWith) {
        this(view, tipsMsg, gravity, maxWith, 0.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TipsInfo)) {
            return false;
        }
        TipsInfo tipsInfo = (TipsInfo) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f;
        // floatToIntBits in hashCode draws the same lines, so equal objects share a hash.
        if (!Objects.equals(this.view, tipsInfo.view) || !Objects.equals(this.tipsMsg, tipsInfo.tipsMsg) || this.gravity != tipsInfo.gravity || this.maxWith != tipsInfo.maxWith || Float.compare(this.margin, tipsInfo.margin) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplier-31 chain over the same five fields, in the same order that equals compares
        // them.
        return (((((((this.view.hashCode() * 31) + this.tipsMsg.hashCode()) * 31) + this.gravity) * 31) + this.maxWith) * 31) + Float.floatToIntBits(this.margin);
    }

    @Override
    public final String toString() {
        View view = this.view;
        String tipsMsg = this.tipsMsg;
        int gravity = this.gravity;
        return "TipsInfo(view=" + view + ", tipsMsg=" + tipsMsg + ", gravity=" + gravity + ", maxWith=" + this.maxWith + ", margin=" + this.margin + ")";
    }

    public TipsInfo(View view, String tipsMsg, int gravity, int maxWith, float margin) {
        this.view = view;
        this.tipsMsg = tipsMsg;
        this.gravity = gravity;
        this.maxWith = maxWith;
        this.margin = margin;
    }
}
