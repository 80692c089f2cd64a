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
 * Presenter of the duration picker (DurationSelectActivity, which fills items). selectedDuration
 * is the picked row index that goes back under "auto_mode_duration"; it starts from the opener's
 * "auto_mode_duration2".
 */
public final class DurationPresenter extends ContextRefHolder {
    public RecyclerView recyclerView;
    public ArrayList<AutoModeItem> items = new ArrayList<>();
    public AutoModeAdapter adapter;
    public int selectedDuration;

    public DurationPresenter() {
        super(0);
    }

    /**
     * Runs after the activity built the rows, so the opener's choice can be marked.
     */
    @Override
    public void initialize() {
        Bundle bundle = ((Activity) getContext2()).getIntent().getExtras();
        if (bundle == null || !bundle.containsKey("auto_mode_duration2")) {
            return;
        }
        int index = bundle.getInt("auto_mode_duration2");
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedDuration = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == index;
        }
        if (adapter != null) {
            adapter.setList(items);
        }
    }

    @Override
    public void handleMessage(Message message) {
    }
}
