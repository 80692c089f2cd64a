/*
 * Parcelable creator that rebuilds a MessageBean through its Parcel constructor and makes
 * MessageBean arrays of the requested size.
 */
package com.velrovo.ebocode.acty.news;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageBeanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MessageBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessageBean[size];
    }
}
