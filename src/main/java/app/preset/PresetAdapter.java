/*
 * Supplies the rows of a list for a SpringConfiguratorView from a list of text items held in
 * memory. New rows are built as padded TextViews that fill their slot, and recycled rows are
 * reused so that only their text is set again.
 */
package app.preset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.rebound.ui.SpringConfiguratorView;

import java.util.ArrayList;

import kotlinx.coroutines.d0_2;

public final class PresetAdapter extends BaseAdapter {
    public final SpringConfiguratorView springView;
    public final Context context;
    /**
     * Starts empty; getCount, getItem and getView all index into it, so valid positions run from 0
     * to size minus one.
     */
    public final ArrayList items;

    public PresetAdapter(SpringConfiguratorView springView, Context context) {
        this.springView = springView;
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        SpringConfiguratorView springView;
        int paddingPx;
        // A recycled row already carries its layout, padding and colour, so only a newly built row
        // needs them; the text is set on both paths.
        if (convertView == null) {
            Context context = this.context;
            textView = new TextView(context);
            // A value of -1 is MATCH_PARENT, so the row fills its slot in both width and height.
            textView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
            springView = this.springView;
            paddingPx = d0_2.v(12.0F, springView.getResources());
            textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            textView.setTextColor(springView.g);
        } else {
            textView = (TextView) convertView;
        }
        // Each item must be a CharSequence, or this cast throws ClassCastException.
        textView.setText((CharSequence) items.get(position));
        return textView;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it shift.
        return (long) position;
    }
}
