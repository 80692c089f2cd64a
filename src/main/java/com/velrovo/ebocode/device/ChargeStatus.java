/*
 * Value pair of a charging flag and a battery percent. Two instances are equal when both fields
 * match, and the hash counts charging as 1 or 0, times 31, plus percent.
 */
package com.velrovo.ebocode.device;


public final class ChargeStatus {
    public final boolean charging;
    public final int percent;

    @Override
    public final String toString() {
        // The text label reads charge= rather than the field name.
        StringBuilder sb = new StringBuilder("ChargeStatus(charge=");
        sb.append(this.charging);
        sb.append(", percent=");
        return sb.append(this.percent).append(')').toString();
    }

    public ChargeStatus(boolean charging, int percent) {
        this.charging = charging;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeStatus)) {
            return false;
        }
        ChargeStatus chargeStatus = (ChargeStatus) obj;
        if (this.charging == chargeStatus.charging && this.percent == chargeStatus.percent) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int chargingHash;
        if (this.charging) {
            chargingHash = 1;
        } else {
            chargingHash = 0;
        }
        // Charging at 50 percent gives 31 + 50 = 81; not charging at 50 percent gives 50.
        return (chargingHash * 31) + this.percent;
    }
}
