/*
 * Caches the four child views of a folder row so FolderAdapter avoids repeated view lookups.
 */
package app.media.choose;

import android.widget.ImageView;
import android.widget.TextView;

public final class FolderViewHolder {
    public ImageView cover;
    public TextView countText;
    public TextView nameText;
    public ImageView selectMark;
}
