/*
 * Handles clicks on the image picker screen's controls, with one listener class serving several
 * buttons and type choosing the action: 0 closes the screen, 1 and 2 open or close the folder
 * list, and any other value returns the chosen media item. Each action first asks
 * ClickThrottle.isRapidClick and does nothing when it reports a rapid click. All state it touches
 * lives on the ChooseImageActivity: the view binding, the folder list and the media adapter.
 */
package app.media.choose;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.custom.view.ChooseMedia.ChooseImageActivity;
import com.velrovo.ebocode.databinding.ActivityChooseImageViewBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

import java.io.Serializable;

public final class ChooseImageActionListener implements View.OnClickListener {
    public final int type;
    public final ChooseImageActivity activity;

    /**
     * The view argument is not kept; only the type and the activity are stored, and type stays
     * fixed for the listener's life.
     */
    public ChooseImageActionListener(View view, ChooseImageActivity chooseImageActivity, int i) {
        this.type = i;
        this.activity = chooseImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChooseImageActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Closes the screen without calling setResult here.
                if (!ClickThrottle.isRapidClick()) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // An open folder list is hidden and the
                    // arrow turns down; otherwise the list is shown and the arrow turns up.
                    if (activity.getViewBinding().folderLayout.getVisibility() == View.VISIBLE) {
                        activity.getViewBinding().folderLayout.setVisibility(View.GONE);
                        activity.getViewBinding().ivArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.choose_image_down));
                        return;
                    }
                    // showFolderList is a static method that takes the activity; the arrow gets
                    // the up icon only in this branch, so it matches the list just shown.
                    ChooseImageActivity.showFolderList(activity);
                    activity.getViewBinding().ivArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.choose_image_up));
                    return;
                }
                return;
            // Same toggle as type 1, for a second control.
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    if (activity.getViewBinding().folderLayout.getVisibility() == View.VISIBLE) {
                        activity.getViewBinding().folderLayout.setVisibility(View.GONE);
                        activity.getViewBinding().ivArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.choose_image_down));
                        return;
                    }
                    ChooseImageActivity.showFolderList(activity);
                    activity.getViewBinding().ivArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.choose_image_up));
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // The adapter is created in LoadFoldersTask.onPostExecute; while it is still
                    // null, the click is dropped and the screen stays open.
                    MediaGridAdapter mediaAdapter = activity.mediaAdapter;
                    if (mediaAdapter != null) {
                        // With no selection the screen still closes, but no result is set. The
                        // extra carries the selected bean.
                        if (mediaAdapter.selectedIndex > -1) {
                            Intent intent = new Intent();
                            // The bean is cast to Serializable for putExtra, so ImageAndVideoBean
                            // must implement Serializable or this throws ClassCastException;
                            // selectedIndex must be a valid index into items.
                            intent.putExtra("REQUEST_CODE_VIDEOSTR", (Serializable) mediaAdapter.items.get(mediaAdapter.selectedIndex));
                            activity.setResult(Activity.RESULT_OK, intent);
                        }
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
