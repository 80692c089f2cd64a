/*
 * Immutable value of three short readings for a device's attached hardware, compared and hashed
 * field by field.
 */
package com.velrovo.ebocode.device.live;

/**
 * 设备硬体
 *
 * type 型号
 * haveLaser 是否有激光
 * laserEnabled 激光是否开启
 */
public final class DeviceHatStatus {
    public final short type;
    /**
     * Kept as a short rather than a boolean, so equality compares the exact number and not just
     * zero versus nonzero.
     */
    public final short haveLaser;
    public final short laserEnabled;

    @Override
    public final String toString() {
        return new StringBuilder("DeviceHatStatus(type=").append(type)
                .append(", haveLaser=").append(haveLaser).append(", isLaserEnabled=").append(laserEnabled).append(')').toString();
    }

    public DeviceHatStatus(short type, short haveLaser, short laserEnabled) {
        this.type = type;
        this.haveLaser = haveLaser;
        this.laserEnabled = laserEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceHatStatus)) {
            return false;
        }
        DeviceHatStatus other = (DeviceHatStatus) o;
        if (type != other.type) {
            return false;
        }
        if (haveLaser != other.haveLaser) {
            return false;
        }
        return laserEnabled == other.laserEnabled;
    }

    @Override
    public final int hashCode() {
        // The shorts are promoted to int and folded with a multiplier of 31; for example, type 2,
        // haveLaser 1 and laserEnabled 0 give (2*31+1)*31+0 = 1953.
        return (type * 31 + haveLaser) * 31 + laserEnabled;
    }
}
