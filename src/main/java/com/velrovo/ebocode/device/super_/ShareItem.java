/*
 * Immutable value holding an image resource id, a name and a checked flag; equality, hash and text
 * are all built from these three fields.
 */
package com.velrovo.ebocode.device.super_;


import kotlin.jvm.internal.Intrinsics;

public final class ShareItem {
    public final int img;
    public final String name;
    public final boolean checked;

    public ShareItem(int i, String str, boolean z) {
        this.img = i;
        this.name = str;
        this.checked = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareItem)) {
            return false;
        }
        ShareItem other = (ShareItem) obj;
        if (this.img != other.img) {
            return false;
        }
        // Intrinsics.areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return this.checked == other.checked;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (img*31 + hash(name))*31 + (checked ? 1 : 0). For img 2, a null
        // name (hash 0) and checked true, that is (62+0)*31+1 = 1923.
        int result = ((this.img * 31) + java.util.Objects.hashCode(this.name)) * (31);
        boolean z = this.checked;
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return result + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShareItem(img=");
        sb.append(this.img);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", checked=");
        return sb.append(this.checked).append(')').toString();
    }
}
