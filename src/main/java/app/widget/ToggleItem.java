package app.widget;

import android.widget.ListView;

/** A list that scrolls to a saved row once it is laid out (EditLayoutListener's list mode). */
public class ToggleItem {
    public ListView listView;
}
