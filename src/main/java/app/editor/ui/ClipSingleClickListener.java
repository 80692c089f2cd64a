/*
 * Handles a tap on a clip cover in the clip strip. When the activity holds more than one clip, it
 * stores the tapped position in the activity's editIndex, wraps the tapped model alone in a list
 * and starts EditClipSingleActivity for a result with request code 100. With a null list or a
 * single clip the tap does nothing.
 */
package app.editor.ui;

import android.content.Intent;
import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import java.util.ArrayList;

/**
 * Opens the single-clip editor for a clip when there is more than one clip.
 */
public final class ClipSingleClickListener implements View.OnClickListener {

    public final ClipAdapter adapter;
    public final EditChooseModel model;
    public final int position;

    public ClipSingleClickListener(final ClipAdapter adapter,
                            final EditChooseModel model,
                            final int position) {
        this.adapter = adapter;
        this.model = model;
        // Position as captured when the item was bound, not looked up again at click time.
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (adapter.activity.clipList != null && adapter.activity.clipList.size() > 1) {
            final ArrayList<EditChooseModel> chooseModels = new ArrayList<>();
            chooseModels.add(model);
            // The index is stored on the activity before the editor is launched, so it is already
            // set when the launch happens.
            adapter.activity.editIndex = position;
            final Intent editClipIntent = new Intent(adapter.activity, EditClipSingleActivity.class);
            // The editor receives a one-element list under the "VIDEO_MODEL_LIST" extra key.
            editClipIntent.putParcelableArrayListExtra("VIDEO_MODEL_LIST", chooseModels);
            adapter.activity.startActivityForResult(editClipIntent, 100);
        }
    }
}
