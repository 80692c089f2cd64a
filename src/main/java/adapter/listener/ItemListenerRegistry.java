package adapter.listener;

import androidx.annotation.Nullable;

/**
 * Registers the item and item-child click / long-click listeners of an adapter.
 */
public interface ItemListenerRegistry {

    void setOnItemClickListener(@Nullable OnItemClickListener listener);

    void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener);

    void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener);

    void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener);

}
