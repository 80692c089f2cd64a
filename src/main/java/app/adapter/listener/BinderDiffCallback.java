/*
 * Adapts DiffUtil item comparison for a BaseBinderAdapter that holds items of mixed classes. Each
 * method first checks whether the old and new items share a class. If they do, it delegates to the
 * ItemCallback that g.get returns for that class. Otherwise, or when no callback is registered, it
 * falls back to a fixed default.
 */
package app.adapter.listener;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseBinderAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class BinderDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Read only for the callback lookup; the comparisons never touch the adapter's items.
     */
    public final BaseBinderAdapter adapter;

    public BinderDiffCallback(BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items of different classes never reach a per-class callback, so a String replaced by an
        // Integer at one spot is judged by plain equality, which yields false.
        if (Intrinsics.areEqual((Object)oldItem.getClass(), (Object)newItem.getClass())) {
            BaseBinderAdapter binderAdapter = this.adapter;
            Class itemClass = oldItem.getClass();
            DiffUtil.ItemCallback callback = (DiffUtil.ItemCallback) binderAdapter.g.get(itemClass);
            if (callback != null) {
                return callback.areItemsTheSame(oldItem, newItem);
            }
        }

        // The fallback is null-safe equals, so two distinct but equal objects count as the same
        // item.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (Intrinsics.areEqual((Object)oldItem.getClass(), (Object)newItem.getClass())) {
            BaseBinderAdapter binderAdapter = this.adapter;
            Class itemClass = oldItem.getClass();
            DiffUtil.ItemCallback callback = (DiffUtil.ItemCallback) binderAdapter.g.get(itemClass);
            if (callback != null) {
                return callback.areContentsTheSame(oldItem, newItem);
            }
        }

        // A fallback of true means same-item pairs without a class callback are never rebound by
        // DiffUtil.
        return true;
    }

    public Object getChangePayload(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (Intrinsics.areEqual((Object)oldItem.getClass(), (Object)newItem.getClass())) {
            BaseBinderAdapter binderAdapter = this.adapter;
            Class itemClass = oldItem.getClass();
            DiffUtil.ItemCallback callback = (DiffUtil.ItemCallback) binderAdapter.g.get(itemClass);
            if (callback != null) {
                return callback.getChangePayload(oldItem, newItem);
            }
        }

        // A null payload makes DiffUtil ask for a full rebind rather than a partial one.
        return null;
    }
}
