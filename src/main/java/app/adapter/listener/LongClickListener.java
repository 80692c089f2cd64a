/*
 * Forwards a long press on a row to the handler registered for that row's view type and returns
 * its result as the consumed flag. Mode 0 treats the adapter as a BaseBinderAdapter and calls
 * onLongClick on what l returns for the view type. Any other mode treats it as a
 * BaseProviderMultiAdapter and uses the provider taken from g. The mode must match the adapter's
 * actual class, or the cast fails.
 */
package app.adapter.listener;

import android.util.SparseArray;
import android.view.View;


import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LongClickListener implements View.OnLongClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    /**
     * Only mode 0 is special; every other value selects the provider path.
     */
    public LongClickListener(BaseQuickAdapter adapter, BaseViewHolder holder,int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int mode = this.mode;
        final BaseQuickAdapter baseQuickAdapter = this.adapter;
        BaseViewHolder baseViewHolder = this.holder;
        switch (mode) {
            case 0:
                if (baseViewHolder.getAdapterPosition() != -1) {
                    BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) baseQuickAdapter;
                    int position = baseViewHolder.getAdapterPosition();
                    return baseBinderAdapter.l(baseViewHolder.getItemViewType()).onLongClick(baseViewHolder, v, baseBinderAdapter.a.get(position), position);
                }
                return false;
            default:
                int adapterPosition = baseViewHolder.getAdapterPosition();
                // -1 means the holder has no bound position; returning false leaves the long press
                // unconsumed.
                if (adapterPosition == -1) {
                    return false;
                }
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) baseQuickAdapter;
                int itemViewType = baseViewHolder.getItemViewType();
                BaseItemProvider provider = (BaseItemProvider) ((SparseArray) baseProviderMultiAdapter.g.getValue()).get(itemViewType);
                // Fails fast when no provider is registered for this view type, instead of failing
                // on the call below.
                Intrinsics.checkNotNull(provider);
                Intrinsics.checkNotNullParameter(v, "it");
                Object object = baseProviderMultiAdapter.a.get(adapterPosition - 0);
                return provider.onLongClick(baseViewHolder, v, object, adapterPosition);
        }
    }
    public final int mode;
}
