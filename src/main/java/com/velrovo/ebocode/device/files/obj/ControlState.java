/*
 * Mutable display flags for one media item (show, selected and like), compared by value over
 * exactly those three. Like equals and hashCode, toString leaves out processing.
 */
package com.velrovo.ebocode.device.files.obj;

public final class ControlState {
    public boolean show;
    public boolean selected;
    public boolean like;
    /**
     * Set while a like is being saved for this item; not part of equals or hashCode.
     */
    public boolean processing;

    public ControlState(boolean show, boolean selected, boolean like) {
        this.show = show;
        this.selected = selected;
        this.like = like;
    }

    public String toString() {
        return "ControlState(show=" + this.show + ", selected=" + this.selected + ", like=" + this.like + ')';
    }

    public int hashCode() {
        // Folds each flag in as 0 or 1 with multiplier 31. For example, show=true, selected=false,
        // like=true gives (1*31+0)*31+1 = 962.
        int result = this.show ? 1 : 0;
        return (((result * 31) + (this.selected ? 1 : 0)) * 31) + (this.like ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControlState)) {
            return false;
        }
        ControlState controlState = (ControlState) other;
        return this.show == controlState.show && this.selected == controlState.selected && this.like == controlState.like;
    }
}
