/*
 * Runs when the background popup closes. It saves the popup's selectedType under e_pet_type in
 * MMKV, then passes the same type to the popup's selectionListener if one is set.
 */
package popup;

import common.MmkvStore;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.tencent.mmkv.MMKV;

import coroutine.CoroutineLauncher;

public final class EPetPopupDismissListener implements PopupWindow.OnDismissListener {
    public final EPetBgPopup popup;

    public EPetPopupDismissListener(EPetBgPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        EPetBgPopup popup = this.popup;
        // persist the chosen background type, falling back to the default MMKV instance
        MMKV mmkv = MmkvStore.mmkv;
        (mmkv == null ? MMKV.defaultMMKV() : mmkv).encode("e_pet_type", popup.selectedType);
        // Because the save comes first, the listener sees a value that is already written.
        Function2<? super EPetBgPopup, ? super Integer, Unit> listener = popup.selectionListener;
        if (listener != null) {
            listener.invoke(popup, Integer.valueOf(popup.selectedType));
        }
    }
}
