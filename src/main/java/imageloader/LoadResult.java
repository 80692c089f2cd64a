package imageloader;

import android.graphics.drawable.Drawable;

/**
 * What an image load produced: the source it was loaded from and, once finished, the drawable.
 */
public final class LoadResult {
    public final Object source;
    public final Drawable drawable;

    public LoadResult(Object source, Drawable drawable) {
        this.source = source;
        this.drawable = drawable;
    }
}
