/*
 * Holds one row of the device about list: a fixed label, a value that can be reassigned after
 * construction, and the row's index, with equals, hashCode and toString all built from those three
 * fields.
 */
package com.velrovo.ebocode.device.about;


import kotlin.jvm.internal.Intrinsics;

public final class AboutItem {

    public final String leftName;
    public String rightValue;
    public final int index;

    /**
     * Only rightValue is null-checked here; a null rightValue fails at construction, while
     * leftName is stored unchecked.
     */
    public AboutItem(String leftName, String rightValue, int index) {
        Intrinsics.checkNotNullParameter(rightValue, "rightValue");
        this.leftName = leftName;
        this.rightValue = rightValue;
        this.index = index;
    }

    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme; rightValue goes through
        // Objects.hashCode, so a later null assignment hashes as 0, but leftName must be non-null
        // when this runs.
        return ((this.leftName.hashCode() * 31) + java.util.Objects.hashCode(this.rightValue)) * (31) + this.index;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AboutObject(leftName=");
        sb.append(this.leftName);
        sb.append(", rightValue=");
        sb.append(this.rightValue);
        sb.append(", index=");
        return sb.append(this.index).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutItem)) {
            return false;
        }
        AboutItem aboutItem = (AboutItem) obj;
        if (!Intrinsics.areEqual(this.leftName, aboutItem.leftName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rightValue, aboutItem.rightValue)) {
            return false;
        }
        return this.index == aboutItem.index;
    }
}
