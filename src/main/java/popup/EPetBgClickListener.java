/*
 * Routes a click on one of the pet background popup's three views to that popup's selection. It
 * maps the listener's index 0, 1 or any other value to background type 1, 2 or 3, and drops the
 * click when ClickThrottle reports it as rapid.
 */
package popup;

import android.view.View;

import com.velrovo.ebocode.custom.EPetSetBgView;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class EPetBgClickListener implements View.OnClickListener {
    // 0, 1 or 2: which of the three background views was clicked
    public final int index;
    public final EPetBgPopup popup;

    /**
     * The clicked view passed in is not kept; only the popup and the index are stored.
     */
    public EPetBgClickListener(EPetSetBgView ePetSetBgView, EPetBgPopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        EPetBgPopup popup = this.popup;
        switch (index) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    popup.selectType(1);
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    popup.selectType(2);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    popup.selectType(3);
                    return;
                }
                return;
        }
    }
}
