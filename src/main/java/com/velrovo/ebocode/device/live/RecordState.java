/*
 * Immutable value that pairs a visibility flag with a time string; equality and hashing use both
 * fields.
 */
package com.velrovo.ebocode.device.live;

import kotlin.jvm.internal.Intrinsics;

public final class RecordState {
    public final boolean isShow;
    public final String time;

    @Override
    public final String toString() {
        return new StringBuilder("RecordTimeStatus(isShow=").append(isShow).append(", time=").append(time).append(')').toString();
    }

    public RecordState(boolean isShow, String time) {
        this.isShow = isShow;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordState)) {
            return false;
        }
        RecordState other = (RecordState) obj;
        // areEqual compares the time strings null-safely, so two null times count as equal here.
        return isShow == other.isShow && Intrinsics.areEqual(time, other.time);
    }

    @Override
    public final int hashCode() {
        // Example: isShow true and time "ab" gives 1 * 31 + "ab".hashCode(). The time must be
        // non-null, because calling hashCode on null throws NullPointerException.
        return (isShow ? 1 : 0) * 31 + time.hashCode();
    }
}
