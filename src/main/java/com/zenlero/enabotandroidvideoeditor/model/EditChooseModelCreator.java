package com.zenlero.enabotandroidvideoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator of EditChooseModel (clips travel between the editor screens in intents). */
public final class EditChooseModelCreator implements Parcelable.Creator<EditChooseModel> {
    @Override
    public EditChooseModel createFromParcel(Parcel in) {
        return new EditChooseModel(in);
    }

    @Override
    public EditChooseModel[] newArray(int size) {
        return new EditChooseModel[size];
    }
}
