package pick;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.custom.other.states.PickActivity;

/**
 * Keeps the picker's letter bar and title letter in step with the list while it scrolls.
 */
public final class ScrollSyncListener extends RecyclerView.OnScrollListener {
    public final PickActivity activity;

    public ScrollSyncListener(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        PickActivity.syncLetterWithScroll(activity, true);
    }
}
