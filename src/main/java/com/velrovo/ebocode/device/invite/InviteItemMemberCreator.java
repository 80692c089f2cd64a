package com.velrovo.ebocode.device.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.p_2;

/**
 * Parcelable creator for InviteItemMember. Reading is left to the constructor that takes a Parcel.
 */
public final class InviteItemMemberCreator implements Parcelable.Creator<InviteItemMember> {
    @Override // android.os.Parcelable.Creator
    public final InviteItemMember createFromParcel(Parcel parcel) {
        p_2.m(parcel, "parcel");
        return new InviteItemMember(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final InviteItemMember[] newArray(int i) {
        return new InviteItemMember[i];
    }
}
