/*
 * Holds one media file's name, size, time and flags, plus display state such as type and
 * selection, and can travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor carry just fileName, fileSize, timeInfo, remoteIsExist and videoIsAI, in that
 * order. The other fields therefore come back at their Java defaults after a round trip. Equality
 * and hashing rest on fileName alone, and getAbsolutePath joins fileDir and fileName.
 */
package com.velrovo.ebocode.acty.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Objects;

import media.MediaType;

public class MediaInfo implements Parcelable {

    public long videoDuration;
    public String fileName;
    public int offset;
    public int fileSize;
    public long timeInfo;
    public int remoteIsExist;
    public int videoIsAI;
    public MediaType mediaType;
    public boolean isSelected;
    public String fileDir;//文件所在目录路径

    /**
     * Must read in exactly the order writeToParcel writes: string, int, long, int, int. Adding a
     * parceled field means changing both methods together.
     */
    public MediaInfo(Parcel in) {
        fileName = in.readString();
        fileSize = in.readInt();
        timeInfo = in.readLong();
        remoteIsExist = in.readInt();
        videoIsAI = in.readInt();
    }

    public MediaInfo() {

    }

    public MediaInfo(String fileName, int fileSize, long timeInfo, int remoteIsExist, int videoIsAI) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.timeInfo = timeInfo;
        this.remoteIsExist = remoteIsExist;
        this.videoIsAI = videoIsAI;
    }

    /**
     * Lets the Android parcel system rebuild items through the Parcel constructor and size arrays
     * of them.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public long getTimeInfo() {
        return timeInfo;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setTimeInfo(long timeInfo) {
        this.timeInfo = timeInfo;
    }

    public int getRemoteIsExist() {
        return remoteIsExist;
    }

    public void setRemoteIsExist(int remoteIsExist) {
        this.remoteIsExist = remoteIsExist;
    }

    public int getVideoIsAI() {
        return videoIsAI;
    }

    public void setVideoIsAI(int videoIsAI) {
        this.videoIsAI = videoIsAI;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeInt(fileSize);
        dest.writeLong(timeInfo);
        dest.writeInt(remoteIsExist);
        dest.writeInt(videoIsAI);
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAbsolutePath() {
        // Example: fileDir "/storage/emulated/0/DCIM" and fileName "a.mp4" give
        // "/storage/emulated/0/DCIM/a.mp4", because File.separator is "/" on Android.
        String path =fileDir +File.separator + fileName;
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaInfo mediaInfo = (MediaInfo) o;
        // Only the file name is compared, so two items with the same name in different directories
        // are equal, and a set or list lookup treats them as one.
        if (this.fileName.equals(mediaInfo.fileName)){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes fileName only, matching equals, so equal items share a hash code.
        return Objects.hash(fileName);
    }

    @Override
    public String toString() {
        return "MediaInfo{" +
                "videoDuration=" + videoDuration +
                ", fileName='" + fileName + '\'' +
                ", offset=" + offset +
                ", fileSize=" + fileSize +
                ", timeInfo=" + timeInfo +
                ", remoteIsExist=" + remoteIsExist +
                ", videoIsAI=" + videoIsAI +
                ", mediaType=" + mediaType +
                ", isSelected=" + isSelected +
                ", fileDir='" + fileDir + '\'' +
                '}';
    }
}
