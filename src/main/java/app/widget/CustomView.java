/*
 * Mode 1 sets the inherited state to 0; every other mode leaves BaseWidget's initial state
 * unchanged.
 */
package app.widget;

import android.content.Context;

import app.base.BaseWidget;

public final class CustomView extends BaseWidget {
    public CustomView(Context context, int mode) {
        super(context);
        switch (mode) {
            case 1:
                state = 0;
                break;
            default:
                break;
        }
    }
}
