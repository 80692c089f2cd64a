/*
 * Click handler that closes the text popup, hides the keyboard and commits the typed text to the
 * watermark button. Empty text clears and hides the button; otherwise the button takes the
 * editor's gravity and a ScreenshotSaveTask on a new thread captures it, passing saveFlag and
 * position through unchanged.
 */
package app.editor.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final EditActivity activity;
    public final int position;
    public final boolean saveFlag;

    public SearchClickListener(EditActivity activity, boolean savePosition, int textPosition) {
        super();
        this.activity = activity;
        this.saveFlag = savePosition;
        this.position = textPosition;
    }

    @Override
    public final void onClick(View v) {
        activity.textPopupLayout.setVisibility(View.GONE);
        View view = activity.textContent;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Disabling drops any old cached drawing, so the screenshot task's later enable builds a
        // fresh cache showing the new text.
        activity.watermarkButton.setDrawingCacheEnabled(false);
        String text = activity.textContent.getText().toString();
        if (TextUtils.isEmpty(text)) {
            activity.watermarkButton.setText("");
            activity.watermarkButton.setVisibility(View.GONE);
        } else {
            activity.watermarkButton.setGravity(activity.textContent.getGravity());
            Thread thread = new Thread(new ScreenshotSaveTask(activity, saveFlag, position, text));
            thread.start();
        }
    }
}
