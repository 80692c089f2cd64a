/*
 * Immutable value holding whether a device is charging and its battery level, with equality and
 * hashing based on both fields so that equal readings compare and hash alike.
 */
package com.velrovo.ebocode.device.live;

public final class DeviceChargeStatus {
    public final boolean charging;
    public final int batteryLevel;

    @Override
    public final String toString() {
        return new StringBuilder("DeviceChargeStatus(isCharging=").append(charging)
                .append(", batteryLevel=").append(batteryLevel).append(')').toString();
    }

    public DeviceChargeStatus(boolean charging, int batteryLevel) {
        this.charging = charging;
        this.batteryLevel = batteryLevel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceChargeStatus)) {
            return false;
        }
        DeviceChargeStatus other = (DeviceChargeStatus) o;
        if (charging != other.charging) {
            return false;
        }
        return batteryLevel == other.batteryLevel;
    }

    @Override
    public final int hashCode() {
        // Folds the flag in as 0 or 1 with a multiplier of 31; for example, charging at level 80
        // gives 1*31+80 = 111.
        return (charging ? 1 : 0) * 31 + batteryLevel;
    }
}
