/*
 * Stand-in for com.lwkandroid.imagepicker.data.ImageBean of the LWK ImagePicker library (JitPack
 * only, not served on Maven Central): one picked image, handed back to the app in the
 * "ImageBeans" parcelable list of the picker's result. Equal when the paths are equal.
 */
package com.lwkandroid.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one picked image's id, path, modification time, size and folder id, with equality and hash
 * taken from the path alone. The Parcel constructor must read the six fields in the same order
 * that writeToParcel writes them: id, path, time, width, height, folder.
 */
public class ImageBean implements Parcelable {
    private String imageId;
    private String imagePath;
    private long lastModified;
    private int width;
    private int height;
    private String folderId;

    public ImageBean() {
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageBean)) return false;
        String other = ((ImageBean) o).imagePath;
        return imagePath == null ? other == null : imagePath.equals(other);
    }

    @Override
    public int hashCode() {
        return imagePath == null ? 0 : imagePath.hashCode();
    }

    @Override
    public String toString() {
        return "ImageBean{imagePath='" + imagePath + "', lastModified=" + lastModified + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageId);
        dest.writeString(imagePath);
        dest.writeLong(lastModified);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(folderId);
    }

    protected ImageBean(Parcel in) {
        imageId = in.readString();
        imagePath = in.readString();
        lastModified = in.readLong();
        width = in.readInt();
        height = in.readInt();
        folderId = in.readString();
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
