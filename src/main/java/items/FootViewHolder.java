package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The footer row (footview) of VideoAdapter. */
public class FootViewHolder extends RecyclerView.ViewHolder {
    public FootViewHolder(View itemView) {
        super(itemView);
    }
}
