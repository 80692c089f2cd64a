/*
 * RecyclerView adapter with two row kinds: view type 0 inflates video_item into a VideoViewHolder,
 * and any other type inflates footview into a FootViewHolder. The position is never consulted when
 * choosing a type, and 0 is the only value getItemViewType can return.
 */
package com.velrovo.ebocode.custom.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.ebo.intl.R;

import items.FootViewHolder;
import items.VideoViewHolder;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public final int getItemViewType(int position) {
        getItemCount();
        return 0;
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            //这为条目布局
            VideoViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, null));
            viewHolder = videoViewHolder;
        } else {
            FootViewHolder footViewHolder = new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footview, null));
            viewHolder = footViewHolder;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 该适配器没有数据，调用即抛出 NullPointerException
        if (holder instanceof VideoViewHolder) {
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    @Override
    public final int getItemCount() {
        throw new NullPointerException();
    }
}
