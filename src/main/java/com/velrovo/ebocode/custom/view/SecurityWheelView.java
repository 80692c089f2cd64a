package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velrovo.ebocode.custom.wheel.view.WheelView;

/**
 * The wheel of the security, e-pet, reminder and sharing dialogs (time, mode and duration
 * pickers). While disabled it ignores touches.
 */
public class SecurityWheelView extends WheelView {
    public SecurityWheelView(Context context) {
        super(context);
    }

    public SecurityWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
