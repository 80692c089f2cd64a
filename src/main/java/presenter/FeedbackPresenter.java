package presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.velrovo.ebocode.acty.automode.LaseSelectActivity;
import com.velrovo.ebocode.acty.automode.ModeSelectActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.other.AutoModeAdapter;
import com.zenlero.ebo.intl.R;

import java.util.ArrayList;

import app.dispatch.ObjectDispatcher;
import app.dispatch2.TaggedDispatcher;
import entity.AutoModeItem;

/**
 * Presenter of the small single-choice screens. mode 0 is the laser picker (LaseSelectActivity,
 * rows of auto_mode_lase_array, starting at "auto_clock_laser_value"), mode 1 the play-mode picker
 * (ModeSelectActivity, rows of auto_mode_mode_array, starting at "auto_clock_model_value"); both
 * fill the activity's rows once it has set up its list. Any other mode (the collar success
 * screen) holds nothing.
 */
public final class FeedbackPresenter extends ContextRefHolder {
    public final int mode;

    public FeedbackPresenter(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public void initialize() {
        Activity activity = (Activity) getContext2();
        Bundle bundle = activity.getIntent().getExtras();
        switch (mode) {
            case 0: {
                LaseSelectActivity page = (LaseSelectActivity) activity;
                page.items = buildItems(activity.getResources().getStringArray(R.array.auto_mode_lase_array));
                page.selectedIndex = select(page.items, bundle == null ? 0 : bundle.getInt("auto_clock_laser_value", 0));
                page.adapter = new AutoModeAdapter(page.items);
                page.recyclerView.setAdapter(page.adapter);
                page.adapter.setOnItemClickListener(new TaggedDispatcher(15, page));
                break;
            }
            case 1: {
                ModeSelectActivity page = (ModeSelectActivity) activity;
                page.items = buildItems(activity.getResources().getStringArray(R.array.auto_mode_mode_array));
                page.selectedIndex = select(page.items, bundle == null ? 0 : bundle.getInt("auto_clock_model_value", 0));
                page.adapter = new AutoModeAdapter(page.items);
                page.recyclerView.setAdapter(page.adapter);
                page.adapter.setOnItemClickListener(new ObjectDispatcher(19, page));
                break;
            }
            default:
                break;
        }
    }

    private static ArrayList<AutoModeItem> buildItems(String[] titles) {
        ArrayList<AutoModeItem> items = new ArrayList<>();
        for (String title : titles) {
            AutoModeItem item = new AutoModeItem();
            item.title = title;
            items.add(item);
        }
        return items;
    }

    /**
     * Marks row index (0 when out of range) and returns it.
     */
    private static int select(ArrayList<AutoModeItem> items, int index) {
        int selected = index >= 0 && index < items.size() ? index : 0;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == selected;
        }
        return selected;
    }

    @Override
    public void handleMessage(Message message) {
    }
}
