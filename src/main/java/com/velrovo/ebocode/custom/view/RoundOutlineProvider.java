/*
 * Outline provider that gives a CustomCircleView a rounded outline taken from its circleRect. Both
 * modes compute the same shape, so the mode changes nothing.
 */
package com.velrovo.ebocode.custom.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Every mode expects this package's CustomCircleView, which the video editor's views use too. A
 * mismatched view fails the cast.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {

    public int mode;
    public final AppCompatImageView view;

    public RoundOutlineProvider(AppCompatImageView view , int i) {
        this.mode = i;
        this.view = view;
    }
    public RoundOutlineProvider(CustomCircleView customCircleView) {
        this(customCircleView , 0);
    }
    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view , Outline outline) {
        switch (mode) {
            case 0:
                // roundOut widens circleRect to whole pixels, and a radius of half the width turns
                // a square rect into a circle. For example, (10.2, 10.2, 89.6, 89.6) becomes (10,
                // 10, 90, 90), with width 80 and radius 40.
                Rect rect = new Rect();
                ((CustomCircleView)this.view).circleRect.roundOut(rect);
                outline.setRoundRect(rect, rect.width() / 2.0f);
                break;
            default:
                Rect rect2 = new Rect();
                ((CustomCircleView)this.view).circleRect.roundOut(rect2);
                outline.setRoundRect(rect2, rect2.width() / 2.0f);
                break;
        }
    }
}
