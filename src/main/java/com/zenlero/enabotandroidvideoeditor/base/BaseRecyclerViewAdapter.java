/*
 * Adapter base that, on each bind, attaches fresh click and long-click listeners to the holder's
 * item view, each carrying this adapter, the bound position and a fixed value of 1. Every position
 * reports view type 3.
 */
package com.zenlero.enabotandroidvideoeditor.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.AdapterLongClickListener;
import com.velrovo.ebocode.base.AdapterClickListener;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter 
{
    /**
     * Each holder must be a BaseViewHolder or the cast throws; listeners are replaced on every
     * rebind, so the captured position stays current.
     */
    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position)
    {
        ((BaseViewHolder) holder).itemView.setOnLongClickListener(new AdapterLongClickListener(this, position, 1));
        ((BaseViewHolder) holder).itemView.setOnClickListener(new AdapterClickListener(this, position, 1));
    }
    
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
    {
        switch (viewType)
        {
            case 1:
                throw null;
            case 2:
                throw null;
            case 3:
            default:
                throw null;
        }
    }
    
    @Override
    public final int getItemCount()
    {
        throw null;
    }
    
    @Override
    public final int getItemViewType(final int position)
    {
        return 3;
    }
}
