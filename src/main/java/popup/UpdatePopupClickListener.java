/*
 * Handles a click on one of the update popup's buttons. Unless ClickThrottle reports a rapid
 * click, it passes the popup and a Boolean to the popup's resultCallback: false for index 0 and
 * true for any other index.
 */
package popup;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class UpdatePopupClickListener implements View.OnClickListener {
    // 0 = left button (reports false), anything else = right button (reports true)
    public final int index;
    public final UpdatePopup popup;

    /**
     * The text view argument is not stored; behaviour depends only on index and popup.
     */
    public UpdatePopupClickListener(TextView textView, UpdatePopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        UpdatePopup popup = this.popup;
        switch (index) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // The callback is read at click time, so one set after the popup was built
                    // still gets the result; a null callback makes the click a no-op.
                    Function2<? super PopupWindow, ? super Boolean, Unit> callback = popup.resultCallback;
                    if (callback != null) {
                        callback.invoke(popup, Boolean.FALSE);
                    }
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    Function2<? super PopupWindow, ? super Boolean, Unit> callback2 = popup.resultCallback;
                    if (callback2 != null) {
                        callback2.invoke(popup, Boolean.TRUE);
                    }
                    return;
                }
                return;
        }
    }
}
