/*
 * Stand-in for the date-selected listener of contrarywind/bigkoo Android-PickerView's
 * TimePickerView (not served on Maven Central), under the name the project's decompiled callers
 * use: TaggedDispatcher implements it and receives the chosen date through setBirthdate.
 */
package picker;

import java.util.Date;

public interface PickerCallback {
    void setBirthdate(Date date);
}
