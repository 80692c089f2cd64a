/*
 * Holds one chosen-media row's view and finds its thumbnail ImageView once, at construction, so
 * binding can set the image without searching the view tree.
 */
package app.editor.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.enabotandroidvideoeditor.R;

public final class ChosenThumbnailHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;

    public ChosenThumbnailHolder(View v) {
        super(v);
        this.thumbnail = v.findViewById(R.id.edit_choose_chosen_thumbnail);
    }
}
