/*
 * One row of a UI list: either a media item or, when isTitle is set, a title row. It compares by
 * value over the wrapper, the flag and the title text.
 */
package com.velrovo.ebocode.device.files.obj;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemWrapperUi {
    public final MediaItemWrapper mediaItemWrapper;
    public final boolean isTitle;
    public final String title;

    public MediaItemWrapperUi(MediaItemWrapper mediaItemWrapper, boolean isTitle, String title) {
        this.mediaItemWrapper = mediaItemWrapper;
        this.isTitle = isTitle;
        this.title = title;
    }

    public int hashCode() {
        // A null wrapper contributes 0. Title is dereferenced directly, so it must be non-null for
        // hashCode.
        int result = 0;
        MediaItemWrapper media = mediaItemWrapper;
        if (media != null) {
            result = media.hashCode();
        }
        return (((result * 31) + (isTitle ? 1 : 0)) * 31) + title.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItemWrapperUi)) {
            return false;
        }
        MediaItemWrapperUi mediaItemWrapperUi = (MediaItemWrapperUi) other;
        // areEqual tolerates null on either side, so two rows with null wrappers still compare by
        // flag and title.
        return Intrinsics.areEqual(this.mediaItemWrapper, mediaItemWrapperUi.mediaItemWrapper) &&
               isTitle == mediaItemWrapperUi.isTitle &&
               Intrinsics.areEqual(this.title, mediaItemWrapperUi.title);
    }

    public String toString() {
        return "MediaItemWrapperUi(mediaItemWrapper=" + mediaItemWrapper +
                ", isTitle=" + isTitle + ", title=" + title + ')';
    }
}
