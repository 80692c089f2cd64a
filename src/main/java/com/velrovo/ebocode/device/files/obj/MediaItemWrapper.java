package com.velrovo.ebocode.device.files.obj;

import com.google.firebase.messaging.p_2;

import lazy.LazyValue;

/**
 * Pairs media info with download and UI state. equals and hashCode cover only those three fields,
 * not directory or the four lazy values.
 */
public final class MediaItemWrapper {
    public final RobotMediaInfo mediaItemInfo;
    public final FileState fileState;
    public final ControlState controlState;
    public String directory;
    public final LazyValue available;
    public final LazyValue thumbnail;
    public final LazyValue displayName;
    public final LazyValue durationText;

    public MediaItemWrapper(RobotMediaInfo mediaItemInfo, FileState fileState, ControlState controlState) {
        this.mediaItemInfo = mediaItemInfo;
        this.fileState = fileState;
        this.controlState = controlState;
        this.directory = "";
        // Each provider receives this wrapper, so its value is derived from this item.
        this.available = p_2.R(new AvailableProvider(this));
        this.thumbnail = p_2.R(new ThumbnailProvider(this));
        this.displayName = p_2.R(new DisplayNameProvider(this));
        this.durationText = p_2.R(new DurationTextProvider(this));
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public MediaItemWrapper(RobotMediaInfo info, int mask) {
        // Example: mask 6 keeps info and gets a default FileState and ControlState. With bit 2 or
        // 4 clear, the matching field is null, and hashCode needs both fields to be non-null.
        this((mask & 1) != 0 ? new RobotMediaInfo(null, 0, null, 0, 0L, null, 0, 127, null) : info,
                (mask & 2) != 0 ? new FileState(0L, 0, 0) : null,
                (mask & 4) != 0 ? new ControlState(false, false, false) : null);
    }

    public final void setDirectory(String directory) {
        this.directory = directory;
    }

    /**
     * The available value is cast to Boolean, so AvailableProvider must yield a Boolean.
     */
    public final boolean isAvailable() {
        return ((Boolean) this.available.getValue()).booleanValue();
    }

    /**
     * Dereferences all three fields, so none of them may be null when hashing.
     */
    public int hashCode() {
        int result = mediaItemInfo.hashCode();
        return ((result * 31) + fileState.hashCode()) * 31 +
                controlState.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItemWrapper)) {
            return false;
        }
        MediaItemWrapper mediaItemWrapper = (MediaItemWrapper) other;
        return p_2.f(this.mediaItemInfo, mediaItemWrapper.mediaItemInfo) &&
               p_2.f(this.fileState, mediaItemWrapper.fileState) &&
               p_2.f(this.controlState, mediaItemWrapper.controlState);
    }

    public String toString() {
        return "MediaItemWrapper(mediaItemInfo=" + this.mediaItemInfo +
                ", fileState=" + this.fileState + ", controlState=" + this.controlState + ")";
    }
}
