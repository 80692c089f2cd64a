/*
 * Carries one chosen media item through the editor: path, name, resolution, size, date, duration,
 * start and end times, file name, thumbnail, selection state, index, thumbnail count and
 * transition id. It is Parcelable, so it can pass between Android components, with writeToParcel
 * and the Parcel constructor mirroring each other field for field. Identity rests on path alone:
 * equals and hashCode consult nothing else, so hash-based collections treat items sharing a path
 * as one.
 */
package com.zenlero.enabotandroidvideoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditChooseModel implements Parcelable
{
    /**
     * Android looks up this static field by name when rebuilding this type from a Parcel.
     */
    public static final Creator<EditChooseModel> CREATOR = new EditChooseModelCreator();
    private             int                   id         = 0;
    private             String                path       = null;
    private             String                name = null;
    private             String                resolution = null;
    private             long                  size       = 0;
    private             long                  date       = 0;
    private             long                  duration   = 0;
    private             long                  startTime;
    private             long                  endTime;
    private             String                fileName;
    private             String                thumbnail;
    private             boolean               isChecked;
    private             int                   index;
    /**
     * Defaults to 6 for new instances; a parceled copy keeps whatever value was written, since the
     * Parcel constructor overwrites it.
     */
    private             int                   thumbCount = 6;
    private             int                   transitionId;
    
    /**
     * Leaves every field at its declared default (0, null or false, and 6 for thumbCount) until
     * the setters fill it in.
     */
    public EditChooseModel()
    {}
    
    @Override
    public int describeContents()
    {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Fields are written in a fixed order that the Parcel constructor reads back identically;
        // adding, removing or reordering a field here without the same change there shifts every
        // later read.
        dest.writeInt(this.id);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeString(this.resolution);
        dest.writeLong(this.size);
        dest.writeLong(this.date);
        dest.writeLong(this.duration);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(fileName);
        dest.writeString(thumbnail);
        // The flag travels as a byte: true is written as 1, false as 0.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(index);
        dest.writeInt(thumbCount);
        dest.writeInt(transitionId);
    }
    
    /**
     * Only valid on data written by writeToParcel; the reads mirror its order one for one, and
     * strings written as null come back as null.
     */
    public EditChooseModel(Parcel in)
    {
        this.id = in.readInt();
        this.path = in.readString();
        this.name = in.readString();
        this.resolution = in.readString();
        this.size = in.readLong();
        this.date = in.readLong();
        this.duration = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.fileName = in.readString();
        this.thumbnail = in.readString();
        // Any non-zero byte reads as true.
        this.isChecked = in.readByte() != 0;
        this.index = in.readInt();
        this.thumbCount = in.readInt();
        this.transitionId = in.readInt();
    }
    
    public long getDate()
    {
        return date;
    }
    
    public void setDate(long date)
    {
        this.date = date;
    }
    
    public long getDuration()
    {
        return duration;
    }
    
    public void setDuration(long duration)
    {
        this.duration = duration;
    }
    
    public long getEndTime()
    {
        return endTime;
    }
    
    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }
    
    public String getFileName()
    {
        return fileName;
    }
    
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    public int getId()
    {
        return id;
    }
    
    public void setId(int id)
    {
        this.id = id;
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public void setIndex(int index)
    {
        this.index = index;
    }
    
    public boolean isChecked()
    {
        return isChecked;
    }
    
    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getPath()
    {
        return path;
    }
    
    public void setPath(String path)
    {
        this.path = path;
    }
    
    public String getResolution()
    {
        return resolution;
    }
    
    public void setResolution(String resolution)
    {
        this.resolution = resolution;
    }
    
    public long getSize()
    {
        return size;
    }
    
    public void setSize(long size)
    {
        this.size = size;
    }
    
    public long getStartTime()
    {
        return startTime;
    }
    
    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }
    
    public int getThumbCount()
    {
        return thumbCount;
    }
    
    public void setThumbCount(int thumbCount)
    {
        this.thumbCount = thumbCount;
    }
    
    public String getThumbnail()
    {
        return thumbnail;
    }
    
    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }
    
    public int getTransitionId()
    {
        return transitionId;
    }
    
    public void setTransitionId(int transitionId)
    {
        this.transitionId = transitionId;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        
        EditChooseModel that = (EditChooseModel) obj;
        // Only path decides equality, so items with the same path but different times, selection
        // or index are equal, and two items whose paths are both null are equal too.
        return path != null ? path.equals(that.path) : that.path == null;
    }
    
    @Override
    public int hashCode()
    {
        // Kept consistent with equals: a null path hashes to 0, otherwise the path's own hash is
        // used, so equal items always share a hash.
        return path != null ? path.hashCode() : 0;
    }
}
