package adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A callback to be invoked when an item in a {@link BaseQuickAdapter} has
 * been clicked.
 */

public interface OnItemClickListener {
    /**
     * Callback method to be invoked when an item in the adapter has been
     * clicked.
     *
     * @param adapter  BaseQuickAdapter
     * @param view     The clicked view
     * @param position The position of the view in the adapter.
     */
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
