/*
 * Stand-in for com.lwkandroid.imagepicker.data.ImagePickerCropParams of the LWK ImagePicker
 * library (JitPack only, not served on Maven Central): the crop aspect ratio and output size
 * (0 = keep the cropped size).
 */
package com.lwkandroid.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Four immutable ints. The CREATOR rebuilds them from a Parcel in write order, because Java
 * evaluates constructor arguments left to right.
 */
public class ImagePickerCropParams implements Parcelable {
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;

    public ImagePickerCropParams(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeInt(outputX);
        dest.writeInt(outputY);
    }

    public static final Creator<ImagePickerCropParams> CREATOR = new Creator<ImagePickerCropParams>() {
        @Override
        public ImagePickerCropParams createFromParcel(Parcel in) {
            return new ImagePickerCropParams(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ImagePickerCropParams[] newArray(int size) {
            return new ImagePickerCropParams[size];
        }
    };
}
