/*
 * Stand-in for com.chad.library.adapter.base.BaseQuickAdapter of BaseRecyclerViewAdapterHelper v3
 * (JitPack only, not served on Maven Central): a single-layout RecyclerView adapter over a data
 * list, with item click / long-click listeners, as the app calls it.
 *
 * The project's decompiled code reads some members under short names (data list a, click
 * listener b, long-click listener c, RecyclerView e, k(list) = setList); those are the names of
 * the fields here, and getData / setList / getRecyclerViewOrNull / getOnItem*Listener name the same.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adapter.listener.OnItemClickListener;
import adapter.listener.OnItemLongClickListener;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /** The data list (kept as passed in: callers share it with the adapter). */
    public List<T> a;
    /** Item click listener. */
    public OnItemClickListener b;
    /** Item long-click listener. */
    public OnItemLongClickListener c;
    /** The RecyclerView this adapter is attached to, or null. */
    public RecyclerView e;

    private final int layoutResId;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.a = data != null ? data : new ArrayList<>();
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item to its holder. */
    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return a;
    }

    public T getItem(int position) {
        return a.get(position);
    }

    /** Replaces the contents of the data list with list (null: empty) and refreshes. */
    public void setList(Collection<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        a.clear();
        a.addAll(copy);
        notifyDataSetChanged();
    }

    /** Same as setList (the name the project's decompiled callers use). */
    public void k(Collection<? extends T> list) {
        setList(list);
    }

    public Context getContext() {
        if (e == null) {
            throw new IllegalStateException("Adapter is not attached to a RecyclerView");
        }
        return e.getContext();
    }

    public RecyclerView getRecyclerViewOrNull() {
        return e;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        b = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return b;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        c = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return c;
    }

    @Override
    public int getItemCount() {
        return a.size();
    }

    /** Layout of the items of viewType; this adapter has one. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        VH holder = createBaseViewHolder(view);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, a.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        e = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        e = null;
    }

    /** Routes item clicks and long clicks to the listeners set at the time of the click. */
    protected void bindViewClickListener(final VH holder) {
        holder.itemView.setOnClickListener(new ItemClick(holder));
        holder.itemView.setOnLongClickListener(new ItemLongClick(holder));
    }

    private final class ItemClick implements View.OnClickListener {
        private final VH holder;

        ItemClick(VH holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && b != null) {
                b.onItemClick(BaseQuickAdapter.this, v, position);
            }
        }
    }

    private final class ItemLongClick implements View.OnLongClickListener {
        private final VH holder;

        ItemLongClick(VH holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || c == null) return false;
            return c.onItemLongClick(BaseQuickAdapter.this, v, position);
        }
    }
}
