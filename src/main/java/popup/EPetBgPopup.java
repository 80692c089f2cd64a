/*
 * Builds a focusable, outside-touchable popup holding three background views, highlights the
 * stored background type, and reports selection changes through selectionListener. The constructor
 * inflates and binds the layout, then wires one EPetBgClickListener per view plus a dismiss
 * listener. It then reads the type stored under e_pet_type in MMKV, with 1 as the default, and
 * applies it through selectType. Each click calls selectType, which updates selectedType, the
 * highlighted view and the listener. On dismissal, EPetPopupDismissListener writes selectedType
 * back to MMKV and reports it again.
 */
package popup;

import common.MmkvStore;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.velrovo.ebocode.custom.EPetSetBgView;
import com.velrovo.ebocode.databinding.PopupEPetSetBgBinding;
import com.velrovo.ebocode.device.epet.ElectronicPetAct;
import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import coroutine.CoroutineLauncher;

public final class EPetBgPopup {
    public final PopupWindow window;

    public final PopupEPetSetBgBinding binding;

    public final float sizePx;

    public int selectedType;

    /**
     * Called with this popup and the type on every selectType call and on dismissal. It is still
     * null when the constructor applies the stored type, so that first selectType call reports to
     * no one.
     */
    public Function2<? super EPetBgPopup, ? super Integer, Unit> selectionListener;

    public EPetBgPopup(ElectronicPetAct context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.window = new PopupWindow(context);
        View root = LayoutInflater.from(context).inflate(R.layout.popup_e_pet_set_bg, null, false);
        int i = R.id.bgSetIv1;
        // Each required child is looked up in turn while i tracks its id, so the first missing one
        // falls through to the exception naming that id.
        EPetSetBgView bgSetIv1 = (EPetSetBgView) ViewBindings.findChildViewById(root, R.id.bgSetIv1);
        if (bgSetIv1 != null) {
            i = R.id.bgSetIv2;
            EPetSetBgView bgSetIv2 = (EPetSetBgView) ViewBindings.findChildViewById(root, R.id.bgSetIv2);
            if (bgSetIv2 != null) {
                i = R.id.bgSetIv3;
                EPetSetBgView bgSetIv3 = (EPetSetBgView) ViewBindings.findChildViewById(root, R.id.bgSetIv3);
                if (bgSetIv3 != null) {
                    FrameLayout layout = (FrameLayout) root;
                    PopupEPetSetBgBinding viewBinding = new PopupEPetSetBgBinding(layout, bgSetIv1, bgSetIv2, bgSetIv3);
                    this.binding = viewBinding;

                    Resources resources = context.getResources();
                    // 48dp in pixels, rounded
                    this.sizePx = resources.getDisplayMetrics().density * 48.0f + 0.5f;
                    this.window.setContentView(layout);
                    this.window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    this.window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    this.window.setOutsideTouchable(true);
                    this.window.setFocusable(true);
                    this.window.setOnDismissListener(new EPetPopupDismissListener(this));
                    bgSetIv1.setColor(-8862721);
                    bgSetIv2.setColor(-24416);
                    bgSetIv3.setColor(-14236);
                    bgSetIv1.setOnClickListener(new EPetBgClickListener(bgSetIv1, this, 0));
                    bgSetIv2.setOnClickListener(new EPetBgClickListener(bgSetIv2, this, 1));
                    bgSetIv3.setOnClickListener(new EPetBgClickListener(bgSetIv3, this, 2));
                    MMKV mmkv = MmkvStore.mmkv;
                    // The default MMKV instance is used when MmkvStore holds none, and a missing
                    // key yields type 1.
                    int storedType = (mmkv == null ? MMKV.defaultMMKV() : mmkv).decodeInt("e_pet_type", 1);
                    selectType(storedType);
                    // Set after the highlight, so selectedType holds the stored type. If no
                    // background is clicked first, dismissing writes and reports the stored type.
                    this.selectedType = storedType;
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Only types 1, 2 and 3 highlight a view; any other value clears all three but is still stored
     * and reported. Example: selectType(2) selects bgSetIv2 only and passes 2 to the listener.
     */
    public final void selectType(int type) {
        this.selectedType = type;
        PopupEPetSetBgBinding popupEPetSetBgBinding = this.binding;
        popupEPetSetBgBinding.bgSetIv1.setSelected(type == 1);
        popupEPetSetBgBinding.bgSetIv2.setSelected(type == 2);
        popupEPetSetBgBinding.bgSetIv3.setSelected(type == 3);
        Function2<? super EPetBgPopup, ? super Integer, Unit> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(this, Integer.valueOf(this.selectedType));
        }
    }
}
