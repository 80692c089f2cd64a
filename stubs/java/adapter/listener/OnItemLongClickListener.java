/*
 * Stand-in for the item long-click listener of BaseRecyclerViewAdapterHelper v3 (JitPack only, not
 * served on Maven Central). The tree keeps that library's listeners in package adapter.listener
 * (OnItemClickListener is there); this one is missing from it.
 */
package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    /** Returns true if the long click was consumed. */
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
