/*
 * Parcelable creator that rebuilds a RobotMediaInfo from a Parcel and allocates typed
 * RobotMediaInfo arrays for Android unparceling.
 */
package com.velrovo.ebocode.device.files.obj;

import android.os.Parcel;
import android.os.Parcelable;

public final class RobotMediaInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new RobotMediaInfo(parcel);
    }

    public Object[] newArray(int size) {
        return new RobotMediaInfo[size];
    }
}
