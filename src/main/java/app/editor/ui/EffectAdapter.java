/*
 * Binds EffectModel items into the effect strip, showing each item's icon resource through Glide
 * and its name. An empty or null name falls back to the localized "none" string. Each item gets an
 * EffectTouchListener whose mode is the item's position, so positions 0 to 3 pick that listener's
 * four effect cases. A touch listener is used rather than a click listener because the effect
 * lasts for as long as the item is held.
 */
package app.editor.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zenlero.enabotandroidvideoeditor.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

import app.editor.model.EffectModel;

import java.util.ArrayList;
import java.util.List;

public final class EffectAdapter extends RecyclerView.Adapter {

    public final EditActivity activity;
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;

    /**
     * The list is stored as given, so later changes to it show on the next bind.
     */
    public EffectAdapter(final EditActivity activity, final Context context, final ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        final int res = R.layout.item_edit_effects;
        final View view = inflater.inflate(res, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final EffectViewHolder eHolder = (EffectViewHolder) holder;
        final EffectModel model = (EffectModel) items.get(position);
        // The model's name serves both as the label and as the value the touch listener stores on
        // the recorded effect.
        final String path = model.name;
        final int icon = model.icon;
        Glide.with(context).load(icon).centerCrop().into(eHolder.icon);

        String name = path;
        // TextUtils.isEmpty treats both null and "" as empty, so both show the "none" label.
        if (TextUtils.isEmpty(name)) name = activity.getResources().getString(R.string.txt_editor_none);
        eHolder.name.setText(name);
        // The position becomes the listener's mode, which selects the effect code, filter and
        // colour.
        eHolder.itemView.setOnTouchListener(new EffectTouchListener(this, position, path));
    }

    @Override
    public int getItemCount() {
        // Unlike ClipAdapter, there is no null check here, so the list must not be null.
        return items.size();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }


}
