/*
 * Parcelable creator that rebuilds ElectronicTimeBean objects from a parcel. It also makes typed
 * arrays whose slots start as null.
 */
package com.velrovo.ebocode.device.epet;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ElectronicTimeBeanCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Fails fast on a null parcel before the bean constructor reads from it.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
		return new ElectronicTimeBean(parcel);
	}
	@Override
	public final Object[] newArray(int i) {
		return new ElectronicTimeBean[i];
	}
}
