package com.velrovo.ebocode.device.invite;


import kotlin.jvm.internal.Intrinsics;

/**
 * equals and hashCode both cover image, name and checked. Toggling checked therefore changes
 * equality and hash, and an item changed while it is in a hash-based set or used as a map key can
 * no longer be found.
 */
public final class ShareItem {
    public final int image;
    public final String name;
    public boolean checked;

    public ShareItem(int image, String name, boolean checked) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.image = image;
        this.name = name;
        this.checked = checked;
    }

    @Override
    public final int hashCode() {
        int result = ((this.image * 31) + java.util.Objects.hashCode(this.name)) * (31);
        boolean selected = this.checked;
        int selectedHash = selected ? 1 : 0;
        return result + selectedHash;
    }

    @Override
    public final String toString() {
        // The printed labels differ from the field names: image prints as img and checked as
        // checked.
        StringBuilder builder = new StringBuilder("ShareItem(img=");
        builder.append(this.image);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", checked=");
        return builder.append(this.checked).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareItem)) {
            return false;
        }
        ShareItem shareItem = (ShareItem) obj;
        if (this.image != shareItem.image) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, shareItem.name)) {
            return false;
        }
        boolean selected = this.checked;
        boolean otherSelected = shareItem.checked;
        if (selected != otherSelected) {
            return false;
        }
        return true;
    }
}
