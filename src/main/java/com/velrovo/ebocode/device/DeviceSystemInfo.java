/*
 * Turns a MAVLink SystemInfo message into nine strings. Each short-array field is checked for
 * null, converted with JsonFieldUtils.shortsToString, checked again and stored. equals compares
 * all nine null-safely and hashCode folds them with 31, so any write to a mutable field changes
 * both results.
 */
package com.velrovo.ebocode.device;


import app.util2.JsonFieldUtils;
import kotlin.jvm.internal.Intrinsics;
import mavlink.messages.SystemInfo;

public final class DeviceSystemInfo {
    public String ipv4Addr;
    public String macAddr;
    /**
     * The only field fixed after construction.
     */
    public final String machineModel;
    /**
     * machineSn and the version and network fields can be overwritten by any holder, which changes
     * equals and hashCode results.
     */
    public String machineSn;
    public String wifiSsid;
    public String versionBle;
    public String versionIpc;
    public String versionMcu;
    public String versionHardware;

    /**
     * Reads every field from systemInfo in one pass; a missing array throws before any field is
     * assigned, so the constructor returns no partly filled object.
     */
    public DeviceSystemInfo(SystemInfo systemInfo) {
        short[] machineModelChars = systemInfo.machine_model;
        // A null array throws here, and this label naming the SystemInfo field appears in the
        // message.
        Intrinsics.checkNotNullExpressionValue(machineModelChars, "systemInfo.machine_model");
        String machineModel = JsonFieldUtils.shortsToString(machineModelChars);
        short[] machineSnChars = systemInfo.machine_sn_code;
        Intrinsics.checkNotNullExpressionValue(machineSnChars, "systemInfo.machine_sn_code");
        String machineSn = JsonFieldUtils.shortsToString(machineSnChars);
        short[] versionBleChars = systemInfo.version_ble;
        Intrinsics.checkNotNullExpressionValue(versionBleChars, "systemInfo.version_ble");
        String versionBle = JsonFieldUtils.shortsToString(versionBleChars);
        short[] versionIpcChars = systemInfo.version_ipc;
        Intrinsics.checkNotNullExpressionValue(versionIpcChars, "systemInfo.version_ipc");
        String versionIpc = JsonFieldUtils.shortsToString(versionIpcChars);
        short[] versionMcuChars = systemInfo.version_mcu;
        Intrinsics.checkNotNullExpressionValue(versionMcuChars, "systemInfo.version_mcu");
        String versionMcu = JsonFieldUtils.shortsToString(versionMcuChars);
        short[] versionHardwareChars = systemInfo.version_hardware;
        Intrinsics.checkNotNullExpressionValue(versionHardwareChars, "systemInfo.version_hardware");
        String versionHardware = JsonFieldUtils.shortsToString(versionHardwareChars);
        short[] wifiSsidChars = systemInfo.wifi_ssid;
        Intrinsics.checkNotNullExpressionValue(wifiSsidChars, "systemInfo.wifi_ssid");
        String wifiSsid = JsonFieldUtils.shortsToString(wifiSsidChars);
        short[] macAddrChars = systemInfo.mac_addr;
        Intrinsics.checkNotNullExpressionValue(macAddrChars, "systemInfo.mac_addr");
        String macAddr = JsonFieldUtils.shortsToString(macAddrChars);
        short[] ipv4AddrChars = systemInfo.ipv4_addr;
        Intrinsics.checkNotNullExpressionValue(ipv4AddrChars, "systemInfo.ipv4_addr");
        String ipv4Addr = JsonFieldUtils.shortsToString(ipv4AddrChars);
        // The converted strings are checked a second time, and these labels, such as wifiSSid and
        // macAdDr, are what a failure message shows.
        Intrinsics.checkNotNullParameter(machineModel, "machineModel");
        Intrinsics.checkNotNullParameter(machineSn, "machineSn");
        Intrinsics.checkNotNullParameter(versionBle, "versionBle");
        Intrinsics.checkNotNullParameter(versionIpc, "versionIpc");
        Intrinsics.checkNotNullParameter(versionMcu, "versionMcu");
        Intrinsics.checkNotNullParameter(versionHardware, "versionHardware");
        Intrinsics.checkNotNullParameter(wifiSsid, "wifiSSid");
        Intrinsics.checkNotNullParameter(macAddr, "macAdDr");
        Intrinsics.checkNotNullParameter(ipv4Addr, "ipv4AdDr");
        // Fields are assigned in the same order that equals, hashCode and toString use.
        this.machineModel = machineModel;
        this.machineSn = machineSn;
        this.versionBle = versionBle;
        this.versionIpc = versionIpc;
        this.versionMcu = versionMcu;
        this.versionHardware = versionHardware;
        this.wifiSsid = wifiSsid;
        this.macAddr = macAddr;
        this.ipv4Addr = ipv4Addr;
    }

    @Override
    public final int hashCode() {
        // A 31 chain over the nine fields in that order, with ipv4Addr added last and not
        // multiplied again; the middle seven go through Objects.hashCode, which gives 0 for null.
        return this.ipv4Addr.hashCode() + ((((((((((((((this.machineModel.hashCode() * 31) + java.util.Objects.hashCode(this.machineSn)) * (31)) + java.util.Objects.hashCode(this.versionBle)) * (31)) + java.util.Objects.hashCode(this.versionIpc)) * (31)) + java.util.Objects.hashCode(this.versionMcu)) * (31)) + java.util.Objects.hashCode(this.versionHardware)) * (31)) + java.util.Objects.hashCode(this.wifiSsid)) * (31)) + java.util.Objects.hashCode(this.macAddr)) * (31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceSystemInfo(machineModel=");
        sb.append(this.machineModel);
        sb.append(", machineSn=");
        sb.append(this.machineSn);
        sb.append(", versionBle=");
        sb.append(this.versionBle);
        sb.append(", versionIpc=");
        sb.append(this.versionIpc);
        sb.append(", versionMcu=");
        sb.append(this.versionMcu);
        sb.append(", versionHardware=");
        sb.append(this.versionHardware);
        // The labels for the last three fields read wifiSSid, macAdDr and ipv4AdDr rather than the
        // field names, so log searches must use these.
        sb.append(", wifiSSid=");
        sb.append(this.wifiSsid);
        sb.append(", macAdDr=");
        sb.append(this.macAddr);
        sb.append(", ipv4AdDr=");
        return sb.append(this.ipv4Addr).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceSystemInfo)) {
            return false;
        }
        DeviceSystemInfo deviceSystemInfo = (DeviceSystemInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so fields cleared on both sides compare
        // equal.
        if (Intrinsics.areEqual(this.machineModel, deviceSystemInfo.machineModel) && Intrinsics.areEqual(this.machineSn, deviceSystemInfo.machineSn) && Intrinsics.areEqual(this.versionBle, deviceSystemInfo.versionBle) && Intrinsics.areEqual(this.versionIpc, deviceSystemInfo.versionIpc) && Intrinsics.areEqual(this.versionMcu, deviceSystemInfo.versionMcu) && Intrinsics.areEqual(this.versionHardware, deviceSystemInfo.versionHardware) && Intrinsics.areEqual(this.wifiSsid, deviceSystemInfo.wifiSsid) && Intrinsics.areEqual(this.macAddr, deviceSystemInfo.macAddr) && Intrinsics.areEqual(this.ipv4Addr, deviceSystemInfo.ipv4Addr)) {
            return true;
        }
        return false;
    }
}
