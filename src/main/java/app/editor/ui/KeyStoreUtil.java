package app.editor.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import app.editor.model.EffectModel;

/**
 * Orders the effects of the edit screen for export (EditActivity.rebuildSortedEffects). An effect
 * applied later wins over earlier ones where their time ranges overlap: insertSorted cuts the
 * earlier ones back (or splits one that covers the later effect on both sides). The shared
 * instance holds the result set and list and sorts by start time.
 */
public final class KeyStoreUtil implements Comparator<Object> {
    public static volatile KeyStoreUtil instance;

    public final List list = new ArrayList();
    public final LinkedHashSet set = new LinkedHashSet();
    public final int kind;

    public KeyStoreUtil(int kind) {
        this.kind = kind;
    }

    /**
     * Makes the effects before index give way to the effect model (at index): overlapped parts of
     * earlier effects are cut off; an earlier effect fully inside it is removed.
     */
    public static void insertSorted(List effects, EffectModel model, int index) {
        for (int j = Math.min(index, effects.size()) - 1; j >= 0; j--) {
            EffectModel earlier = (EffectModel) effects.get(j);
            if (earlier == model || earlier.endTime <= model.startTime || earlier.startTime >= model.endTime) {
                continue;
            }
            boolean startsBefore = earlier.startTime < model.startTime;
            boolean endsAfter = earlier.endTime > model.endTime;
            if (startsBefore && endsAfter) {
                EffectModel tail = new EffectModel();
                tail.icon = earlier.icon;
                tail.name = earlier.name;
                tail.code = earlier.code;
                tail.startTime = model.endTime;
                tail.endTime = earlier.endTime;
                earlier.endTime = model.startTime;
                effects.add(j + 1, tail);
            } else if (startsBefore) {
                earlier.endTime = model.startTime;
            } else if (endsAfter) {
                earlier.startTime = model.endTime;
            } else {
                effects.remove(j);
            }
        }
    }

    /** By start time, then end time. */
    @Override
    public int compare(Object a, Object b) {
        EffectModel first = (EffectModel) a;
        EffectModel second = (EffectModel) b;
        if (first.startTime != second.startTime) {
            return Long.compare(first.startTime, second.startTime);
        }
        return Long.compare(first.endTime, second.endTime);
    }
}
