package app.status;

import android.view.View;

/**
 * The target of MultiGestureListener mode 10: a long press on the watched view is reported to
 * longClickListener against anchorView.
 */
public final class LongPressTarget {
    public final View anchorView;
    public View.OnLongClickListener longClickListener;

    public LongPressTarget(View anchorView) {
        this.anchorView = anchorView;
    }
}
