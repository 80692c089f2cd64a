/*
 * Rebuilds MemberUserInfo objects from a Parcel through that class's Parcel constructor.
 */
package com.velrovo.ebocode.device.invite;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MemberUserInfoCreator implements Parcelable.Creator<MemberUserInfo> {
    @Override // android.os.Parcelable.Creator
    public final MemberUserInfo createFromParcel(Parcel parcel) {
        // Throws on a null parcel before reading anything.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new MemberUserInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final MemberUserInfo[] newArray(int i) {
        // The returned array has the requested length and every slot is null.
        return new MemberUserInfo[i];
    }
}
