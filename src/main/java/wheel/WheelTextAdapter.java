package wheel;

import picker.ItemSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Text items of a WheelView (custom.wheel.view.WheelView). kind is the caller's tag for the
 * wheel; items are shown with toString().
 */
public final class WheelTextAdapter implements ItemSource {
    public final int kind;
    public List items = new ArrayList();

    public WheelTextAdapter(int kind) {
        this.kind = kind;
    }

    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return getItemsCount();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
