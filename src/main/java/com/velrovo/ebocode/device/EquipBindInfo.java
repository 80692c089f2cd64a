/*
 * Immutable record of a pet id with bind and unbind times, all ints; equals and hashCode use all
 * three in that order.
 */
package com.velrovo.ebocode.device;


public final class EquipBindInfo {
    public final int bindTime;
    public final int petId;
    public final int unbindTime;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EquipBindInfo(petId=");
        sb.append(this.petId);
        sb.append(", bindTime=");
        sb.append(this.bindTime);
        sb.append(", unbindTime=");
        return sb.append(this.unbindTime).append(')').toString();
    }

    /**
     * The times are stored as given, with no unit or range check.
     */
    public EquipBindInfo(int petId, int bindTime, int unbindTime) {
        this.petId = petId;
        this.bindTime = bindTime;
        this.unbindTime = unbindTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquipBindInfo)) {
            return false;
        }
        EquipBindInfo equipBindInfo = (EquipBindInfo) obj;
        // All three must match, so a different unbindTime alone makes two records unequal.
        if (this.petId == equipBindInfo.petId && this.bindTime == equipBindInfo.bindTime && this.unbindTime == equipBindInfo.unbindTime) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For petId 1, bindTime 2 and unbindTime 3: (31 + 2) * 31 + 3 = 1026.
        return (((this.petId * 31) + this.bindTime) * 31) + this.unbindTime;
    }
}
