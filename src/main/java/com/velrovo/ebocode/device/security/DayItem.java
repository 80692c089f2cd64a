/*
 * Value holder pairing a name with a checked flag; equality, hashing and text output all use both
 * fields, so two items match only when name and flag both match.
 */
package com.velrovo.ebocode.device.security;


import kotlin.jvm.internal.Intrinsics;

public final class DayItem {
    public final String name;
    public boolean checked;

    public DayItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayItem)) {
            return false;
        }
        DayItem dayItem = (DayItem) obj;
        return Intrinsics.areEqual(this.name, dayItem.name) && this.checked == dayItem.checked;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the name's hash times 31, plus 1 when checked and 0 otherwise; a name
        // hashing to h gives h*31 unchecked and h*31+1 checked, with int overflow wrapping.
        int hashCode = this.name.hashCode() * 31;
        int i = this.checked ? 1 : 0;
        return hashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("DaysItem(name=").append(this.name).append(", checked=").append(this.checked).append(')').toString();
    }
}
