/*
 * Stand-in for the item-child long-click listener of BaseRecyclerViewAdapterHelper v3 (JitPack
 * only, not served on Maven Central), in package adapter.listener where the tree keeps that
 * library's listeners (named by adapter.listener.ItemListenerRegistry).
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {
    /** Returns true if the long click was consumed. */
    boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
