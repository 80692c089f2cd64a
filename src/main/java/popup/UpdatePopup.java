/*
 * Builds a two-button update prompt as a PopupWindow subclass that sizes itself to its content and
 * closes on outside touches. The constructor binds the title, content and two button views. It
 * gives each button an UpdatePopupClickListener, which reports false for the left button and true
 * for the right through resultCallback. It also creates refreshRunnable bound to this popup, and
 * dismiss removes that runnable from the root view's queue before closing. show places the window
 * centred over a given view, shifted down by radius pixels.
 */
package popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.velrovo.ebocode.databinding.PopupUpdateLayoutBinding;
import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;
import app.task.RunnableTask;

public final class UpdatePopup extends PopupWindow {

    public final Context context;

    public final PopupUpdateLayoutBinding binding;

    public final float radius;

    public final RunnableTask refreshRunnable;
    public static final int DEFAULT_INDEX = 0;
    public int choice;
    /**
     * Receives this popup and the button result; when it is null, a button click does nothing
     * beyond the throttle check. A button click does not itself dismiss the window.
     */
    public Function2<? super PopupWindow, ? super Boolean, Unit> resultCallback;

    public UpdatePopup(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.popup_update_layout, null, false);
        // i follows the child being looked up, so the exception message names the first missing
        // id.
        int i = R.id.contentTv;
        TextView contentTv = (TextView) ViewBindings.findChildViewById(root, R.id.contentTv);
        if (contentTv != null) {
            i = R.id.leftBt;
            TextView leftBt = (TextView) ViewBindings.findChildViewById(root, R.id.leftBt);
            if (leftBt != null) {
                i = R.id.rightBt;
                TextView rightBt = (TextView) ViewBindings.findChildViewById(root, R.id.rightBt);
                if (rightBt != null) {
                    i = R.id.titleTv;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(root, R.id.titleTv);
                    if (titleTv != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        PopupUpdateLayoutBinding viewBinding = new PopupUpdateLayoutBinding(layout, contentTv, leftBt, rightBt, titleTv);
                        this.binding = viewBinding;

                        Resources resources = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                        // 25dp in pixels, rounded
                        this.radius = resources.getDisplayMetrics().density * 25.0f + 0.5f;
                        // The window sizes itself to its content.
                        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        setContentView(layout);
                        // Only the layout's own drawing shows.
                        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        setOutsideTouchable(true);
                        leftBt.setOnClickListener(new UpdatePopupClickListener(leftBt, this, 0));
                        rightBt.setOnClickListener(new UpdatePopupClickListener(rightBt, this, 1));
                        this.refreshRunnable = new RunnableTask(17, this);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /** Shows the popup centred over root, radius pixels down. */
    public final void show(View root) {
        // Example: on a device with density 2.0, radius is 2.0 × 25 + 0.5 = 50.5, and the cast
        // truncates it to a y offset of 50.
        showAtLocation(root, Gravity.CENTER, 0, (int) this.radius);
    }

    /** The countdown value (choice) shown before the popup closes by itself. */
    public final int getCurrentPage() {
        return this.choice;
    }

    /**
     * Any int is accepted; the value is only stored.
     */
    public final void setCurrentPage(int currentPage) {
        this.choice = currentPage;
    }

    @Override
    public final void dismiss() {
        // Removes any pending countdown run first, so a queued run cannot fire after the window
        // is gone.
        this.binding.rootView.removeCallbacks(this.refreshRunnable);
        // super.dismiss then closes the window and triggers any dismiss listener set on it.
        super.dismiss();
    }
}
