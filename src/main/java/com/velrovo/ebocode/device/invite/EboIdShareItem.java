/*
 * Holds one row of the share list on the invite-by-id screen: an image resource id, a label, and a
 * checked flag. InviteClickListener case 0 toggles the flag. InviteByEboIdLevelClickListener case
 * 9 matches each row's label against localized strings and reads its flag to build the permission
 * value.
 */
package com.velrovo.ebocode.device.invite;

import kotlin.jvm.internal.Intrinsics;

public final class EboIdShareItem {
    public final int img;
    public final String name;
    /**
     * Mutable, and part of equals and hashCode, so toggling it changes both results for the same
     * object.
     */
    public boolean checked;

    public EboIdShareItem(int i, String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.img = i;
        this.name = str;
        this.checked = z;
    }

        @Override
        public final String toString() {
            // Uses the same ShareItem prefix as DetailShareItem, so log lines alone do not show
            // which class produced them.
            StringBuilder sb = new StringBuilder("ShareItem(img=");
            sb.append(img);
            sb.append(", name=");
            sb.append(name);
            sb.append(", checked=");
            return sb.append(checked).append(')').toString();
        }

        @Override
        public final int hashCode() {
            // Example: img 2, name hash h and checked false give (62 + h) * 31.
            return ((img * 31) + java.util.Objects.hashCode(name)) * (31) + (checked ? 1 : 0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EboIdShareItem)) {
                return false;
            }
            EboIdShareItem item = (EboIdShareItem) other;
            if (img != item.img) {
                return false;
            }
            if (!Intrinsics.areEqual(name, item.name)) {
                return false;
            }
            return checked == item.checked;
        }
}
