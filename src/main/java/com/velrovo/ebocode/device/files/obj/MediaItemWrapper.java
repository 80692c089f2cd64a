/*
 * Bundles a media item's info, its download state and its control flags, and compares by value
 * over those three. Four derived values are Kotlin Lazy objects, each built once on first getValue
 * by a helper that holds this wrapper, so none is computed until first read. isAvailable reads one
 * of them. The directory field is set separately and takes no part in equality.
 */
package com.velrovo.ebocode.device.files.obj;

import kotlin.jvm.internal.Intrinsics;

import app.mavlink.MediaPaths;
import kotlin.Lazy;

public final class MediaItemWrapper {
    public final RobotMediaInfo mediaItemInfo;
    public final FileState fileState;
    public final ControlState controlState;
    public String directory;
    public final Lazy<Boolean> available;
    public final Lazy<String> thumbnail;
    public final Lazy<String> displayName;
    public final Lazy<String> durationText;

    public MediaItemWrapper(RobotMediaInfo mediaItemInfo, FileState fileState, ControlState controlState) {
        this.mediaItemInfo = mediaItemInfo;
        this.fileState = fileState;
        this.controlState = controlState;
        this.directory = "";
        // The helpers receive this before the constructor finishes, but nothing runs until a Lazy
        // is first read.
        this.available = kotlin.LazyKt.lazy(new ThumbnailCheck(this));
        this.thumbnail = kotlin.LazyKt.lazy(new DownloadFilePathFallback(this));
        this.displayName = kotlin.LazyKt.lazy(new DisplayNameResolver(this));
        this.durationText = kotlin.LazyKt.lazy(new ResultFilePathFallback(this));
    }

    /**
     * An empty item, filled in field by field (e.g. from a database record).
     */
    public MediaItemWrapper() {
        // Mask 7 sets all three bits, so info, file state and control state all start as fresh
        // defaults.
        this(null, 7);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public MediaItemWrapper(RobotMediaInfo info, int mask) {
        // Bit 1 replaces info with a new RobotMediaInfo. Bits 2 and 4 build a zeroed FileState and
        // an all-false ControlState. When those two bits are clear, the matching fields are null.
        this((mask & 1) != 0 ? new RobotMediaInfo() : info,
                (mask & 2) != 0 ? new FileState(0L, 0, 0) : null,
                (mask & 4) != 0 ? new ControlState(false, false, false) : null);
    }

    /**
     * For a thumbnail entry, the name of the video file it belongs to.
     */
    public final String getThumbnail2FileName() {
        return MediaPaths.toVideoPath(this.mediaItemInfo.getFileName());
    }

    public final void setDirectory(String directory) {
        this.directory = directory;
    }

    public final boolean isAvailable() {
        // The first call forces the available Lazy, and later calls return the cached result.
        return this.available.getValue().booleanValue();
    }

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
        return Intrinsics.areEqual(this.mediaItemInfo, mediaItemWrapper.mediaItemInfo) &&
               Intrinsics.areEqual(this.fileState, mediaItemWrapper.fileState) &&
               Intrinsics.areEqual(this.controlState, mediaItemWrapper.controlState);
    }

    public String toString() {
        return "MediaItemWrapper(mediaItemInfo=" + this.mediaItemInfo +
                ", fileState=" + this.fileState + ", controlState=" + this.controlState + ")";
    }
}
