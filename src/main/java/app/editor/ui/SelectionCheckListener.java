package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.measure.MultiTaskRunnable;
import app.selection.SelectionHolder;
import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;
import com.lwkandroid.imagepicker.R;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.ui.pager.view.ImagePagerActivity;
import imagepicker.PickerSettings;

import java.util.List;

/**
 * Handles the selection checkbox of the video preview (mode 0) and of the image pager.
 */
public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 handles the video preview checkbox, and any other value handles the image pager.
     */
    public final int mode;
    public final Activity activity;

    public SelectionCheckListener(Activity activity, int case_) {
        super();
        this.mode = case_;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            default: {
                if (isChecked) {
                    SelectionHolder settings = PickerSettings.pickerSettings;
                    int selectedCount = settings.getSelectedCount();
                    ImagePagerActivity pagerActivity = (ImagePagerActivity) activity;
                    // At the limit the check is undone. The listener is detached around
                    // setChecked(false) so undoing it does not re-enter this method, then the
                    // pager's own listener is restored.
                    if (selectedCount == pagerActivity.f.getMaxNum()) {
                        String warning = pagerActivity.getString(R.string.warning_imagepicker_max_num, String.valueOf(pagerActivity.f.getMaxNum()));
                        pagerActivity.b.post(new MultiTaskRunnable(11, pagerActivity, warning));
                        pagerActivity.j.setOnCheckedChangeListener(null);
                        pagerActivity.j.setChecked(false);
                        pagerActivity.j.setOnCheckedChangeListener(pagerActivity.n);
                    } else {
                        ImageBean bean = (ImageBean) pagerActivity.c.get(pagerActivity.d);
                        // If selectedImages is null nothing is recorded, but h() still runs.
                        List selectedList = (List) settings.selectedImages;
                        if (selectedList != null) {
                            selectedList.add(bean);
                        }
                        pagerActivity.h();
                    }
                } else {
                    SelectionHolder settings = PickerSettings.pickerSettings;
                    ImagePagerActivity pagerActivity = (ImagePagerActivity) activity;
                    ImageBean bean = (ImageBean) pagerActivity.c.get(pagerActivity.d);
                    List selectedList = (List) settings.selectedImages;
                    if (selectedList != null) {
                        // Removes by equality, and does nothing if the bean was never added.
                        selectedList.remove(bean);
                    }
                    pagerActivity.h();
                }
                return;
            }
            case 0: {
                // isPressed limits this branch to a user tap. A checked state set from code takes
                // the unchecked branch.
                if (isChecked && buttonView.isPressed()) {
                    EditPreviewActivity previewActivity = (EditPreviewActivity) activity;
                    previewActivity.indexText.setVisibility(View.VISIBLE);
                    previewActivity.indexText.setText("");
                    // Both branches return the checked state as the result and close the preview.
                    Intent intent = new Intent();
                    intent.putExtra("VIDEO_MODEL_IS_CHECKED", true);
                    previewActivity.setResult(Activity.RESULT_OK, intent);
                    previewActivity.finish();
                } else {
                    EditPreviewActivity previewActivity = (EditPreviewActivity) activity;
                    previewActivity.indexText.setVisibility(View.GONE);
                    previewActivity.indexText.setText("");
                    Intent intent = new Intent();
                    intent.putExtra("VIDEO_MODEL_IS_CHECKED", false);
                    previewActivity.setResult(Activity.RESULT_OK, intent);
                    previewActivity.finish();
                }
                return;
            }
        }
    }
}
