/*
 * Holds one device's details as a row of the device table, plus state that lives only at runtime.
 * Fields annotated with @Column are read and written by xUtils. mShareLimitInfo, mAdminInfo,
 * mCamera, isSuperOwner, isEffective and permission carry no @Column, so they exist only in
 * memory. String columns start as empty strings and state and robotId start at -1, so a fresh
 * object holds no null text until a setter passes one. state, robotId and permission are public
 * fields, and the first two also have getters and setters.
 */
package com.velrovo.ebocode.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrovo.ebocode.camera.CameraChannel;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "table_device")
public class DeviceInfo {
    /**
     * Created eagerly and marked NonNull, so readers need no null check unless something later
     * assigns null to this public field.
     */
    public @NonNull ShareLimitInfo mShareLimitInfo = new ShareLimitInfo();
    /**
     * Starts null and may stay so; callers must check before use.
     */
    public @Nullable AdminInfo mAdminInfo;

    /**
     * Runtime CameraChannel reference, reached only through getCamera and setCamera and never
     * stored in the table.
     */
    private CameraChannel mCamera;

    @Column(name = "udid")
    private String UDID = "";//设备ID

    @Column(name = "account")
    private String account = "";//设备账号

    @Column(name = "pwd")
    private String pwd = "";//设备密码

    @Column(name = "userId")
    private String userId = "";

    /**
     * Holds -1 until set; it is public, so it can be written directly as well as through setState.
     */
    @Column(name = "state")
    public int state = -1;

    /**
     * Also -1 until set, and writable directly or through setRobotId.
     */
    @Column(name = "robotId")
    public int robotId = -1;

    @Column(name = "tkid")
    private String tkid = "";

    /**
     * Starts at 1 on a new object rather than at the int default 0.
     */
    @Column(name = "speedLevel")
    private int speedLevel=1;

    @Column(name = "robotName")
    private String robotName = "";

    @Column(name = "picture")
    private String picture = "";

    @Column(name = "model")
    private String model = "";

    @Column(name = "machineVersion")
    private String machineVersion = "";

    @Column(name = "versionMcu")
    private String versionMcu = "";//MCU

    @Column(name = "machineSnCode")
    private String machineSnCode = "";


    @Column(name = "machineFsnCode")
    private String machineFsnCode = "";
    @Column(name = "versionBle")
    private String versionBle = "";//蓝牙

    @Column(name = "versionIpc")
    private String versionIpc = "";//IPC

    @Column(name = "versionHardware")
    private String versionHardware = "";//硬件

    @Column(name = "wifiSsid")
    private String wifiSsid = "";//wifi

    @Column(name = "macAddress")
    private String macAddress = "";

    @Column(name = "ipv4Address")
    private String ipv4Address = "";


    @Column(autoGen = true, isId = true, name = "id")
    private int id;


    /**
     * Concatenates the field values, calling toString on mAdminInfo, mShareLimitInfo and mCamera;
     * any of them that is null prints as null.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "mAdminInfo=" + 
                mAdminInfo + 
                "mShareLimitInfo=" + mShareLimitInfo +
                ", mCamera=" + mCamera +
                ", UDID='" + UDID + '\'' +
                ", account='" + account + '\'' +
                ", pwd='" + pwd + '\'' +
                ", userId='" + userId + '\'' +
                ", state=" + state +
                ", robotId=" + robotId +
                ", tkid='" + tkid + '\'' +
                ", speedLevel=" + speedLevel +
                ", robotName='" + robotName + '\'' +
                ", picture='" + picture + '\'' +
                ", model='" + model + '\'' +
                ", machineVersion='" + machineVersion + '\'' +
                ", versionMcu='" + versionMcu + '\'' +
                ", machineSnCode='" + machineSnCode + '\'' +
                ", versionBle='" + versionBle + '\'' +
                ", versionIpc='" + versionIpc + '\'' +
                ", versionHardware='" + versionHardware + '\'' +
                ", wifiSsid='" + wifiSsid + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", ipv4Address='" + ipv4Address + '\'' +
                ", isSuperOwner=" + isSuperOwner +
                ", isEffective=" + isEffective +
                ", id=" + id +
                '}';
    }

    public String getAccount() {
        return account;
    }

    public CameraChannel getCamera() {
        return mCamera;
    }

    public int getId() {
        return id;
    }




    public String getIpv4Address() {
        return ipv4Address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMachineFsnCode() {
        return machineFsnCode;
    }

    public String getMachineSnCode() {
        return machineSnCode;
    }

    public String getMachineVersion() {
        return machineVersion;
    }

    public String getModel() {
        return model;
    }

    public String getPicture() {
        return picture;
    }

    public String getPwd() {
        return pwd;
    }

    public int getRobotId() {
        return robotId;
    }

    public String getRobotName() {
        return robotName;
    }

    public int getSpeedLevel() {
        return speedLevel;
    }

    public int getState() {
        return state;
    }

    public String getTkid() {
        return tkid;
    }

    public String getUDID() {
        return UDID;
    }

    public String getUserId() {
        return userId;
    }



    public String getVersionBle() {
        return versionBle;
    }

    public String getVersionHardware() {
        return versionHardware;
    }

    public String getVersionIpc() {
        return versionIpc;
    }

    public String getVersionMcu() {
        return versionMcu;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public boolean isEffective() {
        return isEffective;
    }

    public boolean isSuperOwner() {
        return isSuperOwner;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCamera(CameraChannel camera) {
        mCamera = camera;
    }



    public void setEffective(boolean effective) {
        isEffective = effective;
    }

    public void setIpv4Address(String ipv4Address) {
        this.ipv4Address = ipv4Address;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMachineFsnCode(String machineFsnCode) {
        this.machineFsnCode = machineFsnCode;
    }

    public void setMachineSnCode(String machineSnCode) {
        this.machineSnCode = machineSnCode;
    }

    public void setMachineVersion(String machineVersion) {
        this.machineVersion = machineVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSuperOwner(boolean superOwner) {
        isSuperOwner = superOwner;
    }

    public void setTkid(String tkid) {
        this.tkid = tkid;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersionBle(String versionBle) {
        this.versionBle = versionBle;
    }

    public void setVersionHardware(String versionHardware) {
        this.versionHardware = versionHardware;
    }

    public void setVersionIpc(String versionIpc) {
        this.versionIpc = versionIpc;
    }

    public void setVersionMcu(String versionMcu) {
        this.versionMcu = versionMcu;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    private boolean isSuperOwner=true;

    private boolean isEffective=true;

    /**
     * Public in-memory value starting at 1, with no accessors and no column.
     */
    public int permission = 1;
}
