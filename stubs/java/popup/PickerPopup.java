/*
 * Stand-in for the base view of Android-PickerView's pickers (BasePickerView, not served on Maven
 * Central), with the members the project's decompiled callers (ClickRouter) use: a full-screen
 * root view added to options.decorView, the content shown at the bottom, its entry animation and
 * the showing flag.
 */
package popup;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import picker.PickerOptions;

public class PickerPopup {
    public final PickerOptions options;
    public ViewGroup rootView;
    public View contentView;
    public Animation inAnim;
    public boolean isShowing;

    public PickerPopup(PickerOptions options) {
        this.options = options;
    }

    /** Removes the picker from the host's content view. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        isShowing = false;
    }
}
