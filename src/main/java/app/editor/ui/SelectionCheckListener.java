/*
 * Checkbox listener for the video preview screen. In mode 0 any check change shows or hides the
 * index badge, returns VIDEO_MODEL_IS_CHECKED with RESULT_OK and finishes the activity. Only a
 * check the user pressed reports true; an uncheck, or a check made in code, reports false. Other
 * modes return without doing anything.
 */
package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;

/**
 * Handles the selection checkbox of the video preview (mode 0).
 */
public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 handles the video preview checkbox; other values do nothing.
     */
    public final int mode;
    /**
     * Cast to EditPreviewActivity in mode 0, so that mode needs that activity type.
     */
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
                // Other modes were the image pager's own checkbox, which the picker stand-in
                // (com.lwkandroid.imagepicker) now handles itself.
                return;
            }
            case 0: {
                // isPressed tells a user tap apart from setChecked called in code, which arrives
                // with the button not pressed.
                if (isChecked && buttonView.isPressed()) {
                    EditPreviewActivity previewActivity = (EditPreviewActivity) activity;
                    previewActivity.indexText.setVisibility(View.VISIBLE);
                    // The badge is shown but left blank.
                    previewActivity.indexText.setText("");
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
