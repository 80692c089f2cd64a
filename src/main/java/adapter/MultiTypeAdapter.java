/*
 * Wraps a list of option items as an ItemSource whose behaviour depends on a type code fixed at
 * construction. getCount reports the list size for every type. getItem is the read path: type 0
 * bounds-checks and returns the raw element, while every other type goes through getString, which
 * casts to String and indexes without a check.
 */
package adapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import picker.ItemSource;

// Item source backed by a list of option items; type 0 returns "" for out-of-range positions.
public final class MultiTypeAdapter implements ItemSource {

    /**
     * Only getItem (0 versus anything else) and the constructor's null check depend on this;
     * getCount and getString run identical code for every value.
     */
    public final int type;
    public final List mOptionsItems;

    /**
     * Types 1 to 6 pass the list through Intrinsics.checkNotNullParameter before storing it. Type 0 and any other value store
     * the list as given.
     */
    public MultiTypeAdapter(int i, List mOptionsItems) {
        this.type = i;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(mOptionsItems, "mOptionsItems");
                this.mOptionsItems = mOptionsItems;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(mOptionsItems, "mOptionsItems");
                this.mOptionsItems = mOptionsItems;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(mOptionsItems, "mOptionsItems");
                this.mOptionsItems = mOptionsItems;
                break;
            case 4:
                Intrinsics.checkNotNullParameter(mOptionsItems, "mOptionsItems");
                this.mOptionsItems = mOptionsItems;
                break;
            case 5:
                Intrinsics.checkNotNullParameter(mOptionsItems, "mOptionsItems");
                this.mOptionsItems = mOptionsItems;
                break;
            case 6:
                Intrinsics.checkNotNullParameter(mOptionsItems, "mOptionsItems");
                this.mOptionsItems = mOptionsItems;
                break;
            default:
                this.mOptionsItems = mOptionsItems;
                break;
        }
    }

    @Override
    public final int getCount() {
        // Every branch returns the list size, so the type never changes the count; an empty list
        // gives 0.
        switch (this.type) {
            case 1:
                return this.mOptionsItems.size();
            case 2:
                return this.mOptionsItems.size();
            case 3:
                return this.mOptionsItems.size();
            case 4:
                return this.mOptionsItems.size();
            case 5:
                return this.mOptionsItems.size();
            default:
                return this.mOptionsItems.size();
        }
    }

    /**
     * A non-String element throws ClassCastException, and an index outside 0..size-1 throws from
     * List.get; nothing here falls back to "".
     */
    public final String getString(int i) {
        switch (this.type){
            case 1:
                return (String) this.mOptionsItems.get(i);

            case 2:
                return (String) this.mOptionsItems.get(i);
            case 3:
                return (String) this.mOptionsItems.get(i);
            case 4:
                return (String) this.mOptionsItems.get(i);
            case 5:
                return (String) this.mOptionsItems.get(i);
            default:
                return (String) this.mOptionsItems.get(i);
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.type) {
            // Only type 0 guards the index: with a 3-item list, i = 3 or i = -1 yields "" instead
            // of throwing, and the element is returned uncast.
            case 0:
                if (i >= 0) {
                    List list3 = this.mOptionsItems;
                    if (i < list3.size()) {
                        return list3.get(i);
                    }
                }
                return "";
            // All non-zero types, including 6 and unlisted values, inherit getString's unchecked
            // indexing and String cast.
            case 2:
                return getString(i);
            case 3:
                return getString(i);
            case 1:
                return getString(i);
            case 4:
                return getString(i);
            case 5:
                return getString(i);
            default:
                return getString(i);
        }
    }
}
