package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A video row (video_item) of VideoAdapter. */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
