package presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.other.AutoModeAdapter;

import java.util.ArrayList;

import entity.AutoModeItem;

/**
 * Presenter of the repeat picker (RepeatSelectActivity, which fills items): one row per weekday
 * of auto_mode_repeat_array. The checked row indices go back under "auto_mode_repeat"; the
 * opener's weekday mask ("auto_mode_repeat_wdays", bit i = row i) marks the rows at start.
 */
public final class RepeatPresenter extends ContextRefHolder {
    public RecyclerView recyclerView;
    public ArrayList<AutoModeItem> items = new ArrayList<>();
    public AutoModeAdapter adapter;
    public final ArrayList<Integer> selectedRepeats = new ArrayList<>();
    /** The same list as selectedRepeats, under the name the row click handler uses. */
    public final ArrayList<Integer> selectedPositions = selectedRepeats;

    public RepeatPresenter() {
        super(0);
    }

    @Override
    public void initialize() {
        Bundle bundle = ((Activity) getContext2()).getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        int wdays = bundle.getInt("auto_mode_repeat_wdays", 0);
        for (int i = 0; i < items.size(); i++) {
            if ((wdays & (1 << i)) != 0) {
                items.get(i).selected = true;
                selectedRepeats.add(i);
            }
        }
        if (adapter != null) {
            adapter.setList(items);
        }
    }

    @Override
    public void handleMessage(Message message) {
    }
}
