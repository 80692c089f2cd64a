/*
 * Exposes the inclusive integers min..max as an ItemSource, mapping position i to min + i.
 */
package adapter;

import picker.ItemSource;

// Item source for the integers from min to max inclusive.
public final class RangeAdapter implements ItemSource {

    public final int min;

    public final int max;

    public RangeAdapter(int i, int i2) {
        this.min = i;
        this.max = i2;
    }

    @Override
    public final int getCount() {
        // Inclusive count: min 3 and max 7 give 5; max below min gives zero or less, so getItem
        // always returns 0.
        return this.max - this.min + 1;
    }

    @Override
    public final Object getItem(int i) {
        if (i >= 0 && i < getCount()) {
            return Integer.valueOf(this.min + i);
        }
        return 0;
    }
}
