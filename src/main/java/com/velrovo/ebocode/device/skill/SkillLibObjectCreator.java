/*
 * Parcelable creator for SkillLibObject. createFromParcel checks that the parcel is not null, then
 * rebuilds one object with the SkillLibObject(Parcel) constructor. newArray returns a typed array
 * of i null slots.
 */
package com.velrovo.ebocode.device.skill;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SkillLibObjectCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new SkillLibObject(parcel);
    }

    public static HashMap getMenuHash() {
        return SkillLibObject.CREATOR.getMenuHash();
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SkillLibObject[i];
    }

}
