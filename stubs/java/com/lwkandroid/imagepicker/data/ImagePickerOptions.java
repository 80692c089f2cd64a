/*
 * Stand-in for com.lwkandroid.imagepicker.data.ImagePickerOptions of the LWK ImagePicker library
 * (JitPack only, not served on Maven Central): what the picker offers (single / multi pick, how
 * many, camera tile, crop, cache folder for crops and photos). Passed to the picker activities as
 * the intent extra ImageDataActivity.EXTRA_OPTIONS.
 */
package com.lwkandroid.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

import imagepicker.PickerMode;

/**
 * Mutable picker settings that default to a single pick of one image with the camera tile on. The
 * parcel stores the mode as its ordinal, or -1 for null, so both sides must share one PickerMode
 * order. It stores the camera flag as 1 or 0.
 */
public class ImagePickerOptions implements Parcelable {
    private PickerMode type = PickerMode.SINGLE;
    private int maxNum = 1;
    private int languageType;
    private boolean needCamera = true;
    private String cachePath;
    private ImagePickerCropParams cropParams;

    public ImagePickerOptions() {
    }

    public PickerMode getType() {
        return type;
    }

    public void setType(PickerMode type) {
        this.type = type;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    public boolean isNeedCamera() {
        return needCamera;
    }

    public void setNeedCamera(boolean needCamera) {
        this.needCamera = needCamera;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public ImagePickerCropParams getCropParams() {
        return cropParams;
    }

    public void setCropParams(ImagePickerCropParams cropParams) {
        this.cropParams = cropParams;
    }

    /** A single pick with crop params goes through the crop screen. */
    public boolean isNeedCrop() {
        return cropParams != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeInt(maxNum);
        dest.writeInt(languageType);
        dest.writeInt(needCamera ? 1 : 0);
        dest.writeString(cachePath);
        dest.writeParcelable(cropParams, flags);
    }

    protected ImagePickerOptions(Parcel in) {
        int typeIndex = in.readInt();
        type = typeIndex < 0 ? null : PickerMode.values()[typeIndex];
        maxNum = in.readInt();
        languageType = in.readInt();
        needCamera = in.readInt() != 0;
        cachePath = in.readString();
        cropParams = in.readParcelable(ImagePickerCropParams.class.getClassLoader());
    }

    public static final Creator<ImagePickerOptions> CREATOR = new Creator<ImagePickerOptions>() {
        @Override
        public ImagePickerOptions createFromParcel(Parcel in) {
            return new ImagePickerOptions(in);
        }

        @Override
        public ImagePickerOptions[] newArray(int size) {
            return new ImagePickerOptions[size];
        }
    };
}
