/*
 * Rebuilds CruiseTimeBean objects from a Parcel through the bean's Parcel constructor, and makes
 * typed arrays for them, as Android's Parcelable unmarshalling expects.
 */
package com.velrovo.ebocode.device.security;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class CruiseTimeBeanCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A null parcel throws here, before any bean is created.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new CruiseTimeBean(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CruiseTimeBean[i];
    }
}
