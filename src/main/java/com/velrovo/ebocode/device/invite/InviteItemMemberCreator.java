/*
 * Rebuilds InviteItemMember objects from a Parcel through that class's Parcel constructor.
 */
package com.velrovo.ebocode.device.invite;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InviteItemMemberCreator implements Parcelable.Creator<InviteItemMember> {
    @Override // android.os.Parcelable.Creator
    public final InviteItemMember createFromParcel(Parcel parcel) {
        // Throws on a null parcel before reading anything.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new InviteItemMember(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final InviteItemMember[] newArray(int i) {
        // The returned array has the requested length and every slot is null.
        return new InviteItemMember[i];
    }
}
