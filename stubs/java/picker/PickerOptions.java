/*
 * Stand-in for the options of Android-PickerView's TimePickerView (not served on Maven Central),
 * with the field names the project's decompiled callers (ClickRouter) set: the host activity, the
 * listener, the date range and preselection, the button texts; decorView is the host's content
 * view the picker is added to.
 */
package picker;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Calendar;

public class PickerOptions {
    public Activity host;
    public PickerCallback listener;
    public Calendar maxDate;
    public Calendar minDate;
    public Calendar selectedDate;
    public String cancelText;
    public String doneText;
    public ViewGroup decorView;
}
