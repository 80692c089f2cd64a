package com.velrovo.ebocode.device;

import androidx.activity.result.b_2;

import app.util2.JsonFieldUtils;
import com.google.firebase.messaging.p_2;
import mavlink.messages.SystemInfo;

/**
 * Device identity and versions read from a SystemInfo message; all nine fields take part in equals
 * and hashCode, and all but machineModel can be reassigned afterwards.
 */
public final class DeviceSystemInfo {
    public String ipv4Addr;
    public String macAddr;
    public final String machineModel;
    public String machineSn;
    public String wifiSsid;
    public String versionBle;
    public String versionIpc;
    public String versionMcu;
    public String versionHardware;

    /**
     * Every short-array field of the message is turned into a String before any field of this
     * object is set.
     */
    public DeviceSystemInfo(SystemInfo systemInfo) {
        short[] machineModelChars = systemInfo.machine_model;
        p_2.l(machineModelChars, "systemInfo.machine_model");
        String machineModel = JsonFieldUtils.shortsToString(machineModelChars);
        short[] machineSnChars = systemInfo.machine_sn_code;
        p_2.l(machineSnChars, "systemInfo.machine_sn_code");
        String machineSn = JsonFieldUtils.shortsToString(machineSnChars);
        short[] versionBleChars = systemInfo.version_ble;
        p_2.l(versionBleChars, "systemInfo.version_ble");
        String versionBle = JsonFieldUtils.shortsToString(versionBleChars);
        short[] versionIpcChars = systemInfo.version_ipc;
        p_2.l(versionIpcChars, "systemInfo.version_ipc");
        String versionIpc = JsonFieldUtils.shortsToString(versionIpcChars);
        short[] versionMcuChars = systemInfo.version_mcu;
        p_2.l(versionMcuChars, "systemInfo.version_mcu");
        String versionMcu = JsonFieldUtils.shortsToString(versionMcuChars);
        short[] versionHardwareChars = systemInfo.version_hardware;
        p_2.l(versionHardwareChars, "systemInfo.version_hardware");
        String versionHardware = JsonFieldUtils.shortsToString(versionHardwareChars);
        short[] wifiSsidChars = systemInfo.wifi_ssid;
        p_2.l(wifiSsidChars, "systemInfo.wifi_ssid");
        String wifiSsid = JsonFieldUtils.shortsToString(wifiSsidChars);
        short[] macAddrChars = systemInfo.mac_addr;
        p_2.l(macAddrChars, "systemInfo.mac_addr");
        String macAddr = JsonFieldUtils.shortsToString(macAddrChars);
        short[] ipv4AddrChars = systemInfo.ipv4_addr;
        p_2.l(ipv4AddrChars, "systemInfo.ipv4_addr");
        String ipv4Addr = JsonFieldUtils.shortsToString(ipv4AddrChars);
        p_2.m(machineModel, "machineModel");
        p_2.m(machineSn, "machineSn");
        p_2.m(versionBle, "versionBle");
        p_2.m(versionIpc, "versionIpc");
        p_2.m(versionMcu, "versionMcu");
        p_2.m(versionHardware, "versionHardware");
        p_2.m(wifiSsid, "wifiSSid");
        p_2.m(macAddr, "macAdDr");
        p_2.m(ipv4Addr, "ipv4AdDr");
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
        // ipv4Addr and machineModel must stay non-null, since their hashCode is called on them
        // directly.
        return this.ipv4Addr.hashCode() + b_2.c(this.macAddr, b_2.c(this.wifiSsid, b_2.c(this.versionHardware, b_2.c(this.versionMcu, b_2.c(this.versionIpc, b_2.c(this.versionBle, b_2.c(this.machineSn, this.machineModel.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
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
        sb.append(", wifiSSid=");
        sb.append(this.wifiSsid);
        sb.append(", macAdDr=");
        sb.append(this.macAddr);
        sb.append(", ipv4AdDr=");
        // The labels keep the same spellings as the constructor's names; anything matching this
        // text must use them as written.
        return b_2.q(sb, this.ipv4Addr, ')');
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
        if (p_2.f(this.machineModel, deviceSystemInfo.machineModel) && p_2.f(this.machineSn, deviceSystemInfo.machineSn) && p_2.f(this.versionBle, deviceSystemInfo.versionBle) && p_2.f(this.versionIpc, deviceSystemInfo.versionIpc) && p_2.f(this.versionMcu, deviceSystemInfo.versionMcu) && p_2.f(this.versionHardware, deviceSystemInfo.versionHardware) && p_2.f(this.wifiSsid, deviceSystemInfo.wifiSsid) && p_2.f(this.macAddr, deviceSystemInfo.macAddr) && p_2.f(this.ipv4Addr, deviceSystemInfo.ipv4Addr)) {
            return true;
        }
        return false;
    }
}
