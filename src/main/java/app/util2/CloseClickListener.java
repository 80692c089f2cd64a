/*
 * Click listener that finishes the ImageActivity it was built with.
 */
package app.util2;

import android.view.View;

import com.velrovo.ebocode.utlis.ImageActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ImageActivity activity;
    public final int mode;

    public CloseClickListener(ImageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 and every other mode take the same path, so the mode passed to the constructor
        // does not change what a click does.
        switch (mode) {
            case 0: {
                int position = ImageActivity.DEFAULT_POSITION;
                this.activity.finish();
                return;
            }
            default: {
                int position = ImageActivity.DEFAULT_POSITION;
                this.activity.finish();
            }
        }

    }
}
