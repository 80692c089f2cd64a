/*
 * Holds one row of the invite-detail share list: an image resource id, a label, and a checked flag
 * that InviteClickListener case 1 toggles. equals and hashCode both use all three values, so two
 * rows are equal only when their image, label and check state all match.
 */
package com.velrovo.ebocode.device.invite;

import kotlin.jvm.internal.Intrinsics;

public final class DetailShareItem {
    public final int img;
    public final String name;
    /**
     * Mutable, and part of equals and hashCode, so toggling it changes both results for the same
     * object.
     */
    public boolean checked;

    public DetailShareItem(int i, String str, boolean z) {
        // Rejects a null name by throwing before any field is set.
        Intrinsics.checkNotNullParameter(str, "name");
        this.img = i;
        this.name = str;
        this.checked = z;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShareItem(img=");
        sb.append(this.img);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", checked=");
        return sb.append(this.checked).append(')').toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: img 2, name hash h and checked true give (62 + h) * 31 + 1.
        return ((this.img * 31) + java.util.Objects.hashCode(this.name)) * (31) + (this.checked ? 1 : 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailShareItem)) {
            return false;
        }
        DetailShareItem item = (DetailShareItem) other;
        if (this.img != item.img) {
            return false;
        }
        // Compares the labels with a null-tolerant equality, though the constructor already
        // forbids a null name.
        if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
        }
        return this.checked == item.checked;
    }
}
