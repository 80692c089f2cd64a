/*
 * Holds the views of one grid cell so MediaItemClickListener can change its select icon and
 * thumbnail tint.
 */
package app.media.choose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageItemViewHolder {
    public View itemView;
    public ImageView thumbnail;
    public TextView nameText;
    public TextView countText;
    public ImageView selectIcon;
    public TextView durationText;
    public ImageView videoIcon;
}
