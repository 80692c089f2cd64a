/*
 * Value holder with final fields bundling a rectangle, a prepared text layout, a gravity flag and
 * a margin, with field-by-field equality, hashing and a readable string form.
 */
package com.velrovo.ebocode.device.live;

import android.graphics.RectF;
import android.text.StaticLayout;

import java.util.Objects;

public final class DrawTipsInfo {
    public final RectF rectF;
    public final StaticLayout tipsLayout;
    public final int gravity;
    public final float margin;
    public DrawTipsInfo(RectF rectF, StaticLayout tipsLayout, int gravity, float margin) {
        this.rectF = rectF;
        this.tipsLayout = tipsLayout;
        this.gravity = gravity;
        this.margin = margin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawTipsInfo)) return false;
        DrawTipsInfo info = (DrawTipsInfo) other;

        if (!Objects.equals(rectF, info.rectF)) return false;
        if (!Objects.equals(tipsLayout, info.tipsLayout)) return false;
        if (gravity != info.gravity) return false;
        // Float.compare is used instead of ==, so NaN margins compare equal and 0.0 differs from
        // -0.0, which keeps equals consistent with floatToIntBits in hashCode.
        return java.lang.Float.compare(margin, info.margin) == 0;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashCode dereferences rectF and tipsLayout directly, so both must be
        // non-null before an instance is hashed.
        int result = rectF.hashCode();
        result = 31 * result + tipsLayout.hashCode();
        result = 31 * result + gravity;
        result = 31 * result + java.lang.Float.floatToIntBits(margin);
        return result;
    }

    @Override
    public final String toString() {
        return "DrawTipsInfo(rectF=" + rectF + ", tipsLayout=" + tipsLayout + ", gravity=" + gravity + ", margin=" + margin + ")";
    }
}
