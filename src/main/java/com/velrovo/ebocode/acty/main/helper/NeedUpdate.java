/*
 * Holds an update flag and a status code. equals and hashCode compare both fields, and
 * DeviceWrapInfo.reset sets the status to 0 and posts the object again.
 */
package com.velrovo.ebocode.acty.main.helper;

public final class NeedUpdate {
    public boolean needUpdate = false;
    public int status = 0;

    @Override
    public final String toString() {
        return "NeedUpdate(needUpdate=" + this.needUpdate + ", status=" + this.status + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NeedUpdate)) {
            return false;
        }
        NeedUpdate needUpdate = (NeedUpdate) other;
        if (this.needUpdate != needUpdate.needUpdate) {
            return false;
        }
        return this.status == needUpdate.status;
    }

    @Override
    public final int hashCode() {
        int value = this.needUpdate ? 1 : 0;
        // The flag adds 1 or 0 before the multiply, so true with status 2 hashes to 31 + 2 = 33.
        return ((value != 0 ? 1 : value) * 31) + this.status;
    }
}
