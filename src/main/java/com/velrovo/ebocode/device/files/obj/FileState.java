/*
 * Mutable download progress for one media file, compared by value over all three fields: a state
 * code, a byte offset and the video duration.
 */
package com.velrovo.ebocode.device.files.obj;

public final class FileState {
    public long videoDuration;

    public FileState(long videoDuration, int state, int offset) {
        this.state = state;
        this.offset = offset;
        this.videoDuration = videoDuration;
    }

    public int state;
    public int offset;

    public final boolean isFinished() {
        return state == 2;
    }

    public int hashCode() {
        // Mixes state and offset, then the duration folded to an int. For example, state=1,
        // offset=100, videoDuration=0 gives (31+100)*31 = 4061.
        int result = (state * 31) + offset;
        // XORs the high and low 32 bits of the duration, the same folding Long.hashCode uses.
        return (result * 31) + (int) (videoDuration ^ (videoDuration >>> 32));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileState)) {
            return false;
        }
        FileState fileState = (FileState) other;
        return state == fileState.state &&
               offset == fileState.offset &&
               videoDuration == fileState.videoDuration;
    }

    public String toString() {
        return "FileState(state=" + state + ", offset=" + offset + ", videoDuration=" + videoDuration + ")";
    }
}
