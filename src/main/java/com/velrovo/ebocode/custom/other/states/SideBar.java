/*
 * Maps the bar's height evenly onto the letters list: onDraw puts each letter in a slot of
 * itemHeight, and onTouchEvent turns a touch's y into a slot index, stores it as currentIndex and
 * reports it. setCurrentIndex moves the highlight without calling the listener, so it can follow
 * the list's scroll without feeding back into onLetterChange.
 */
package com.velrovo.ebocode.custom.other.states;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zenlero.ebo.intl.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Letter index down the side of the country picker: A to Z (letters without countries are
 * removed by PickActivity, "#" may be added). Touching or sliding over it selects a letter and
 * tells the OnLetterChangeListener; the current letter is drawn in selectColor on selectColorBg.
 */
public class SideBar extends View {
    public interface OnLetterChangeListener {
        void onLetterChange(String letter, int index);

        /** The finger left the bar. */
        void onLetterGone();
    }

    /**
     * Public and mutable so the picker can trim or extend it; the slot height is recomputed from
     * its size on every draw and touch.
     */
    public final ArrayList<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    public int letterColor = 0xFF666666;
    public int selectColor = Color.WHITE;
    public int selectColorBg = 0xFF2F7BFF;
    /**
     * Starts at 0, so the first letter is highlighted before any touch.
     */
    private int currentIndex;
    private OnLetterChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideBar, defStyleAttr, 0);
        letterColor = a.getColor(R.styleable.SideBar_letterColor, letterColor);
        selectColor = a.getColor(R.styleable.SideBar_selectColor, selectColor);
        selectColorBg = a.getColor(R.styleable.SideBar_selectColorBg, selectColorBg);
        // Falls back to 11 sp, converted to pixels for this display.
        paint.setTextSize(a.getDimension(R.styleable.SideBar_letterSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, getResources().getDisplayMetrics())));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        // Negative indices are ignored, and an equal index skips the redraw.
        if (index >= 0 && index != currentIndex) {
            currentIndex = index;
            invalidate();
        }
    }

    private float itemHeight() {
        // Example: a height of 520 with padding of 10 at top and bottom and 26 letters gives 500 /
        // 26 ≈ 19.2 px per slot; no letters gives 0.
        return letters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float cx = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so this offset puts the text's visual middle on
        // the slot centre.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            float cy = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            if (i == currentIndex) {
                paint.setColor(selectColorBg);
                // The radius is capped at half the width and at half the slot height, so the
                // highlight stays inside its slot.
                canvas.drawCircle(cx, cy, Math.min(cx, itemHeight / 2f), paint);
                paint.setColor(selectColor);
            } else {
                paint.setColor(letterColor);
            }
            canvas.drawText(letters.get(i), cx, cy + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // With no height or no letters, the touch is not consumed.
        if (itemHeight <= 0) {
            return false;
        }
        // Example: y of 100, top padding of 10 and a slot of 19.2 give 90 / 19.2 ≈ 4.7, which
        // truncates to index 4.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        // Clamps, so a finger dragged above or below the bar keeps the first or last letter.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moves within the same slot report nothing; a new press always reports, even on
                // the current letter, so the hint shows again.
                if (index != currentIndex || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    currentIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChange(letters.get(index), index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onLetterGone();
                }
                return true;
            default:
                return true;
        }
    }
}
