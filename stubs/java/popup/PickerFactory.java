/*
 * Stand-in for Android-PickerView's TimePickerView (not served on Maven Central): a date picker
 * with cancel and done buttons at the bottom of the host screen, limited to options.minDate ..
 * options.maxDate and preset to options.selectedDate. Done hands the chosen date to
 * options.listener and closes the picker; cancel or a tap outside only closes it.
 */
package popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Calendar;

import picker.PickerOptions;

/**
 * Builds the whole picker in the constructor: a dimmed, clickable full-screen root holds a white
 * bottom panel with cancel and done buttons above a DatePicker. The constructor stores them in the
 * inherited rootView, contentView and inAnim (a 300 ms slide up from one panel height below), and
 * overwrites options.decorView with the host's content view. DismissClick serves both the backdrop
 * and cancel, while DoneClick reads the chosen day, then calls dismiss.
 */
public class PickerFactory extends PickerPopup {
    public final DatePicker datePicker;

    public PickerFactory(PickerOptions options) {
        super(options);
        options.decorView = (ViewGroup) options.host.findViewById(android.R.id.content);
        FrameLayout root = new FrameLayout(options.host);
        root.setBackgroundColor(0x66000000);
        root.setClickable(true);
        root.setOnClickListener(new DismissClick(this));

        LinearLayout content = new LinearLayout(options.host);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);

        LinearLayout buttons = new LinearLayout(options.host);
        Button cancel = new Button(options.host);
        cancel.setText(options.cancelText);
        cancel.setOnClickListener(new DismissClick(this));
        Button done = new Button(options.host);
        done.setText(options.doneText);
        done.setOnClickListener(new DoneClick(this));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons);

        datePicker = new DatePicker(options.host);
        if (options.minDate != null) {
            datePicker.setMinDate(options.minDate.getTimeInMillis());
        }
        if (options.maxDate != null) {
            datePicker.setMaxDate(options.maxDate.getTimeInMillis());
        }
        Calendar selected = options.selectedDate != null ? options.selectedDate : Calendar.getInstance();
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);

        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;
        contentView = content;
        inAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        inAnim.setDuration(300L);
    }

    /** Closes the picker without a result. */
    static final class DismissClick implements View.OnClickListener {
        private final PickerPopup popup;

        DismissClick(PickerPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
        }
    }

    /** Hands the chosen date to the listener, then closes the picker. */
    static final class DoneClick implements View.OnClickListener {
        private final PickerFactory popup;

        DoneClick(PickerFactory popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            Calendar chosen = Calendar.getInstance();
            chosen.set(popup.datePicker.getYear(), popup.datePicker.getMonth(), popup.datePicker.getDayOfMonth());
            if (popup.options.listener != null) {
                popup.options.listener.setBirthdate(chosen.getTime());
            }
            popup.dismiss();
        }
    }
}
