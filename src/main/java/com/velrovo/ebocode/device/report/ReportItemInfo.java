/*
 * An immutable value for one row of a report list, holding an index, an optional title, a required
 * right-hand value and a flag that marks title rows. equals and hashCode both use all four fields,
 * so two rows with the same data are interchangeable in sets and as map keys.
 */
package com.velrovo.ebocode.device.report;

import kotlin.jvm.internal.Intrinsics;

public final class ReportItemInfo {
    public final int index;
    public final String rightValue;
    public final String title;
    public final boolean isTitle;

    public ReportItemInfo(String title, String rightValue, int index, boolean isTitle) {
        // A null rightValue throws here, while title may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rightValue, "rightValue");
        this.index = index;
        this.title = title;
        this.rightValue = rightValue;
        this.isTitle = isTitle;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in the order index, title, rightValue, isTitle,
        // and a null counts as 0. For example, index 1 with a null title gives (31 + 0) * 31 = 961
        // before rightValue is added.
        int titleHash = ((this.index * 31) + java.util.Objects.hashCode(this.title)) * (31);
        int rightValueHash = ((titleHash) + java.util.Objects.hashCode(this.rightValue)) * (31);
        int isTitleHash = this.isTitle ? 1 : 0;
        return rightValueHash + isTitleHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportItemInfo(index=");
        sb.append(this.index);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", rightValue=");
        sb.append(this.rightValue);
        sb.append(", isTitle=");
        return sb.append(this.isTitle).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportItemInfo)) {
            return false;
        }
        ReportItemInfo reportItemInfo = (ReportItemInfo) obj;
        if (this.index != reportItemInfo.index) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, reportItemInfo.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.rightValue, reportItemInfo.rightValue) || this.isTitle != reportItemInfo.isTitle) {
            return false;
        }
        return true;
    }
}
