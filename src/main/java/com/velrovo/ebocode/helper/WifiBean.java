/*
 * Holds a Wi-Fi network name and password and carries them across a Parcel. writeToParcel and the
 * Parcel constructor use the same order, name then password, and CREATOR relies on that order to
 * rebuild an instance.
 */
package com.velrovo.ebocode.helper;

import android.os.Parcel;
import android.os.Parcelable;

public final class WifiBean implements Parcelable {
    public static final Parcelable.Creator<WifiBean> CREATOR = new Parcelable.Creator<WifiBean>() {
        @Override
        public WifiBean createFromParcel(Parcel parcel) {
            return new WifiBean(parcel);
        }

        @Override
        public WifiBean[] newArray(int size) {
            return new WifiBean[size];
        }
    };
    private String wifiName;
    private String wifiPw;

    /**
     * Leaves both fields null; the setters fill them later.
     */
    public WifiBean() {
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("WifiBean{wifiName='");
        sb.append(this.wifiName);
        sb.append("', wifiPw='");
        return sb.append(this.wifiPw).append("'}").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor; swapping these lines would read the
        // password back as the name.
        parcel.writeString(this.wifiName);
        parcel.writeString(this.wifiPw);
    }

    public WifiBean(String wifiName, String wifiPw) {
        this.wifiName = wifiName;
        this.wifiPw = wifiPw;
    }

    public WifiBean(Parcel parcel) {
        this.wifiName = parcel.readString();
        this.wifiPw = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parceled contents hold no file descriptors.
        return 0;
    }

    public String getWifiName() {
        return this.wifiName;
    }

    public String getWifiPw() {
        return this.wifiPw;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPw(String wifiPw) {
        this.wifiPw = wifiPw;
    }
}
