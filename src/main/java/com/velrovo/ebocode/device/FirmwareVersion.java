/*
 * Pairs firmwareVersion and ipcVersion strings, which DeviceSettingsHelper.getNewFirmwareVersion
 * hands on under master_control and camera. Equality compares both fields null-safely.
 */
package com.velrovo.ebocode.device;


import kotlin.jvm.internal.Intrinsics;

public final class FirmwareVersion {
    public final String firmwareVersion;
    public final String ipcVersion;

    public FirmwareVersion(String firmwareVersion, String ipcVersion) {
        this.firmwareVersion = firmwareVersion;
        this.ipcVersion = ipcVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareVersion)) {
            return false;
        }
        FirmwareVersion firmwareVersion = (FirmwareVersion) obj;
        if (Intrinsics.areEqual(this.firmwareVersion, firmwareVersion.firmwareVersion) && Intrinsics.areEqual(this.ipcVersion, firmwareVersion.ipcVersion)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // ipcVersion plus firmwareVersion times 31, the usual two-field chain.
        return this.ipcVersion.hashCode() + (this.firmwareVersion.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The labels read FirnaresVersion and firnwaresVersion, so log searches must use this
        // spelling.
        StringBuilder sb = new StringBuilder("FirnaresVersion(firnwaresVersion=");
        sb.append(this.firmwareVersion);
        sb.append(", iPCVersion=");
        return sb.append(this.ipcVersion).append(')').toString();
    }
}
