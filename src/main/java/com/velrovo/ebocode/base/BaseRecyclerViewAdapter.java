/*
 * RecyclerView adapter that adds an optional header before the items and an optional footer after
 * them. Each is enabled by a non-zero layout resource. `getItemCount` and `getItemViewType` map
 * positions to types 1, 2 or 3, and `onCreateViewHolder` inflates the matching resource through a
 * weakly held context. In this constructor there is no header and there is a footer, so the count
 * is the item count plus one and the last position is the footer. A non-zero `itemHeight`
 * overrides every inflated row's height.
 */
package com.velrovo.ebocode.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.ebo.intl.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Held weakly, so `get()` can return null once the context is gone.
     */
    public final WeakReference<Context> contextRef;
    public final int footerLayoutRes;
    public final int headerLayoutRes;
    public int itemHeight;
    public final int itemLayoutRes;
    public List<T> items;

    public BaseRecyclerViewAdapter(final Context context, ArrayList<T> list) {
        contextRef = new WeakReference<>(context);
        headerLayoutRes = 0;
        footerLayoutRes = R.layout.item_foot;
        itemLayoutRes = R.layout.item_feedback;
        // Stores the caller's list itself, so changes to that list are what the adapter shows.
        items = list;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int node) {
        // Every position, footer included, gets click and long-click listeners built with the
        // adapter position and 0.
        holder.itemView.setOnLongClickListener(new AdapterLongClickListener(this, node, 0));
        holder.itemView.setOnClickListener(new AdapterClickListener(this, node, 0));
    }

    public void onItemClicked(int node) {
    }

    @Override
    public final int getItemCount() {
        // For example, 5 items with no header and a footer gives 6.
        int size = items.size();
        int footer = footerLayoutRes;
        int header = headerLayoutRes;
        if (header != 0 && footer != 0) {
            size += 2;
        } else if (header != 0) {
            ++size;
        } else if (footer != 0) {
            ++size;
        }
        return size;
    }

    // 1 = header, 2 = footer, 3 = regular item
    @Override
    public final int getItemViewType(int position) {
        int header;
        int footer;
        if ((header = headerLayoutRes) != 0 && position == 0) {
            return 1;
        } else {
            footer = footerLayoutRes;
            // With a header the footer sits at `items.size() + 1`, and without one at
            // `items.size()`. For example, with 5 items and no header, position 5 is the footer.
            if (header != 0 && footer != 0 && position == items.size() + 1) {
                return 2;
            }
            if (header == 0 && footer != 0 && position == items.size()) {
                return 2;
            }
        }

        return 3;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 1:
                baseViewHolder = new BaseViewHolder(LayoutInflater.from(contextRef.get()).inflate(headerLayoutRes, viewGroup, false));
                break;
            case 2:
                baseViewHolder = new BaseViewHolder(LayoutInflater.from(contextRef.get()).inflate(footerLayoutRes, viewGroup, false));
                break;
            case 3:
                baseViewHolder = new BaseViewHolder(LayoutInflater.from(contextRef.get()).inflate(itemLayoutRes, viewGroup, false));
                break;
            // `getItemViewType` only returns 1, 2 or 3, so this case is not reached for types it
            // produces.
            default:
                baseViewHolder = null;
        }
        ViewGroup.LayoutParams params = baseViewHolder.itemView.getLayoutParams();
        // 0 keeps the height from the inflated layout.
        if (itemHeight != 0) {
            params.height = itemHeight;
        }
        baseViewHolder.itemView.setLayoutParams(params);
        return baseViewHolder;
    }
}
