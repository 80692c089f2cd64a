/*
 * Toggles one image in the shared selection list when its checkbox is tapped. A tap on a selected
 * image removes it. A tap on an unselected one adds it, unless the count already equals the
 * options' maximum; in that case a warning naming the maximum is posted to run on the host. After
 * a change the grid adapter is refreshed so cells rebind with their new state, and the new count
 * is passed to the host.
 */
package app.imagepicker.adapter;

import android.view.View;

import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;

import common.DecodeProgressListener;
import imagepicker.PickerSettings;
import app.measure.MultiTaskRunnable;

import java.util.List;

public final class SelectImageClickListener implements View.OnClickListener {
    public final ImageContentDelegate delegate;
    public final boolean selected;
    public final ImageBean bean;

    public SelectImageClickListener(ImageContentDelegate delegate, boolean selected, ImageBean bean) {
        this.delegate = delegate;
        this.selected = selected;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (selected) {
            DecodeProgressListener state = PickerSettings.pickerSettings;
            if (null != state.selectedImages) {
                ((List) state.selectedImages).remove(bean);
            }
            delegate.adapter.notifyDataSetChanged();
            int total = state.getSelectedCount();
            ((ImageDataActivity) delegate.activity).k(total);
        } else {
            final DecodeProgressListener state = PickerSettings.pickerSettings;
            int current = state.getSelectedCount();
            // With a maximum of 9, the tap that would add a tenth image finds 9 selected, so it
            // only posts the warning and changes nothing.
            if (current == delegate.options.getMaxNum()) {
                ImageDataActivity activity = (ImageDataActivity) delegate.activity;
                String warning = activity.getString(R.string.warning_imagepicker_max_num, String.valueOf(activity.d.getMaxNum()));
                activity.b.post(new MultiTaskRunnable(11, activity, warning));
            } else {
                if (null != state.selectedImages) {
                    ((List) state.selectedImages).add(bean);
                }
                delegate.adapter.notifyDataSetChanged();
                int total = state.getSelectedCount();
                ((ImageDataActivity) delegate.activity).k(total);
            }
        }
    }
}
