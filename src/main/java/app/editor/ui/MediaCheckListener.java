/*
 * Checkbox listener that keeps one media model's checked state, pick order and badge in step with
 * the owning fragment. Checking increments the fragment's selectedCount and gives the model that
 * count as its order; unchecking decrements the count, resets the model's order to 0 and passes
 * the old order to removeSelectedModel.
 */
package app.editor.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

/**
 * Updates a media item's selection order when its checkbox changes.
 */
public final class MediaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditChooseAdapter adapter;
    /**
     * Badge of the row this listener was bound to.
     */
    public final TextView indexView;
    public final EditChooseModel model;

    public MediaCheckListener(EditChooseAdapter adapter, EditChooseModel model, TextView index) {
        super();
        this.adapter = adapter;
        this.model = model;
        this.indexView = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        model.setChecked(isChecked);
        model.isChecked();
        if (isChecked) {
            adapter.fragment.selectedCount++;
            indexView.setVisibility(View.VISIBLE);
            EditChooseFragment fragment = adapter.fragment;
            // With two items already picked, checking a third shows badge 3 and stores index 3.
            indexView.setText(String.valueOf(fragment.selectedCount));
            model.setIndex(fragment.selectedCount);
            fragment.addSelectedModel(model);
        } else {
            // Decrements first. The unchecked item's badge is always hidden.
            adapter.fragment.selectedCount--;
            indexView.setVisibility(View.GONE);
            // The old order is read before the reset so the fragment learns which position was
            // freed.
            int index = model.getIndex();
            model.setIndex(0);
            adapter.fragment.removeSelectedModel(model, index);
        }
    }
}
