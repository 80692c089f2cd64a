package popup;

import android.widget.PopupWindow;

import functions.BinaryInvoker;
import com.tencent.mmkv.MMKV;

import launcher.CoroutineLauncher;

/**
 * Saves the selected background type when the popup closes, then reports it to the selection
 * listener.
 */
public final class EPetPopupDismissListener implements PopupWindow.OnDismissListener {
    public final EPetBgPopup popup;

    public EPetPopupDismissListener(EPetBgPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        EPetBgPopup popup = this.popup;
        // persist the chosen background type, falling back to the default MMKV instance
        MMKV mmkv = CoroutineLauncher.mmkv;
        (mmkv == null ? MMKV.g() : mmkv).j(popup.selectedType, "e_pet_type");
        // Runs after the write, so the listener sees a value that is already saved.
        BinaryInvoker listener = popup.selectionListener;
        if (listener != null) {
            listener.invoke(popup, Integer.valueOf(popup.selectedType));
        }
    }
}
