/*
 * Common holder type that the base adapter casts every bound holder to.
 */
package com.zenlero.enabotandroidvideoeditor.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder
{
    protected BaseViewHolder(View itemView)
    {
        super(itemView);
    }
}
