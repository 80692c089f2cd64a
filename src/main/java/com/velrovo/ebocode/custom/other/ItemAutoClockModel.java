/*
 * Holds one clock row and can be passed between components as a Parcelable: writeToParcel writes
 * eight ints and then four strings, and the private Parcel constructor, reached through CREATOR,
 * reads them back in the same order. Identity rests on id alone through equals and hashCode. The
 * four text fields are set separately from the numbers they describe, so changing hour, minute,
 * wdays or playMode does not update them.
 */
package com.velrovo.ebocode.custom.other;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One auto-play clock of the robot (MAVLink AlarmItem) as the clock list shows it: id, time,
 * duration in seconds, weekday mask (bit 0 = first entry of auto_mode_repeat_array, 127 = every
 * day), play-mode mask, on/off state and auto-shooting flag, plus the texts built for the row.
 */
public final class ItemAutoClockModel implements Parcelable {
    private int id;
    private int hour;
    private int minute;
    private int duration;
    /**
     * Example: days at entries 0, 2 and 4 of the repeat array give 1 + 4 + 16 = 21.
     */
    private int wdays;
    private int playMode;
    private int switchStatus;
    private int autoShootingStatus;
    private String textClock;
    private String textRepeat;
    private String textMode;
    private String textLaser;

    /**
     * Leaves every int at 0 and every text null until the setters fill them.
     */
    public ItemAutoClockModel() {
    }

    /**
     * Must read in exactly the order that writeToParcel writes; a field added or moved on one side
     * only shifts every later value.
     */
    private ItemAutoClockModel(Parcel in) {
        id = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        duration = in.readInt();
        wdays = in.readInt();
        playMode = in.readInt();
        switchStatus = in.readInt();
        autoShootingStatus = in.readInt();
        // readString returns null for a text that was null when written.
        textClock = in.readString();
        textRepeat = in.readString();
        textMode = in.readString();
        textLaser = in.readString();
    }

    public static final Creator<ItemAutoClockModel> CREATOR = new Creator<ItemAutoClockModel>() {
        @Override
        public ItemAutoClockModel createFromParcel(Parcel in) {
            return new ItemAutoClockModel(in);
        }

        @Override
        public ItemAutoClockModel[] newArray(int size) {
            return new ItemAutoClockModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(duration);
        dest.writeInt(wdays);
        dest.writeInt(playMode);
        dest.writeInt(switchStatus);
        dest.writeInt(autoShootingStatus);
        dest.writeString(textClock);
        dest.writeString(textRepeat);
        dest.writeString(textMode);
        dest.writeString(textLaser);
    }

    /**
     * Clocks are the same when the robot gives them the same id, so a list refresh does not add a
     * clock twice.
     */
    @Override
    public boolean equals(Object o) {
        // Two models with the same id but different times or days compare equal, so contains,
        // indexOf or remove on a list finds the old entry.
        return o instanceof ItemAutoClockModel && ((ItemAutoClockModel) o).id == id;
    }

    @Override
    public int hashCode() {
        // Matches equals by using id only; changing id while the model is in a HashSet or is a
        // HashMap key leaves it in the wrong bucket.
        return id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getWdays() { return wdays; }
    public void setWdays(int wdays) { this.wdays = wdays; }
    public int getPlayMode() { return playMode; }
    public void setPlayMode(int playMode) { this.playMode = playMode; }
    public int getSwitchStatus() { return switchStatus; }
    public void setSwitchStatus(int switchStatus) { this.switchStatus = switchStatus; }
    public int getAutoShootingStatus() { return autoShootingStatus; }
    public void setAutoShootingStatus(int autoShootingStatus) { this.autoShootingStatus = autoShootingStatus; }
    public String getTextClock() { return textClock; }
    public void setTextClock(String textClock) { this.textClock = textClock; }
    public String getTextRepeat() { return textRepeat; }
    public void setTextRepeat(String textRepeat) { this.textRepeat = textRepeat; }
    public String getTextMode() { return textMode; }
    public void setTextMode(String textMode) { this.textMode = textMode; }
    public String getTextLaser() { return textLaser; }
    public void setTextLaser(String textLaser) { this.textLaser = textLaser; }
}
