/*
 * Builds a plain tips popup for the live device screen. It inflates a layout with one text view,
 * binds it, and sets up a PopupWindow sized to its content over a transparent background. Unlike
 * the other popups here, it sets no focus, outside-touch or click handling, and the class itself
 * neither shows the window nor sets any text.
 */
package popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.databinding.PopupTipsLayoutBinding;
import com.velrovo.ebocode.device.live.DeviceLiveActivity;
import com.zenlero.ebo.intl.R;

public final class TipsPopup {
    public final PopupWindow window;

    public final PopupTipsLayoutBinding binding;

    public final float sizePx;

    public TipsPopup(DeviceLiveActivity deviceLiveActivity) {
        this.window = new PopupWindow(deviceLiveActivity);
        // The layout is inflated without a parent, so the root's own layout params are not applied
        // until the window hosts it.
        View root = LayoutInflater.from(deviceLiveActivity).inflate(R.layout.popup_tips_layout, null, false);
        int i = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.textView);
        if (textView != null) {
            LinearLayout layout = (LinearLayout) root;
            PopupTipsLayoutBinding viewBinding = new PopupTipsLayoutBinding(layout, textView);
            this.binding = viewBinding;

            // 70dp in pixels, rounded
            this.sizePx = deviceLiveActivity.getResources().getDisplayMetrics().density * 70.0f + 0.5f;
            this.window.setContentView(layout);
            this.window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return;
        }
        // This is reached only when textView is absent from the inflated layout; the message names
        // that id through i.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
