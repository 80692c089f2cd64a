/*
 * Stand-in for com.lwkandroid.imagepicker.widget.ImagePickerActionBar of the LWK ImagePicker
 * library (JitPack only, not served on Maven Central): the picker screens' top bar with a back
 * button, a title and a "done" button.
 */
package com.lwkandroid.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImagePickerActionBar extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView doneView;

    public ImagePickerActionBar(Context context) {
        this(context, null);
    }

    public ImagePickerActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        backView = new TextView(context);
        backView.setText("\u2190");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        backView.setPadding(0, 0, pad, 0);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        doneView = new TextView(context);
        doneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        doneView.setVisibility(View.GONE);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(doneView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getBackView() {
        return backView;
    }

    public TextView getDoneView() {
        return doneView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
