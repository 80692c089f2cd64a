/*
 * Margin layout params with an added shadowType. It is read from the ShadowView_Layout styleable
 * when the params are inflated from XML and stays at -1 otherwise.
 */
package com.velrovo.ebocode.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.velrovo.ebocode.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowLayoutParams extends ViewGroup.MarginLayoutParams {

    public int shadowType = -1;

    public ShadowLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowView_Layout);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "c.obtainStyledAttributes…leable.ShadowView_Layout)");
        // -1 is returned when the attribute is absent. recycle releases the TypedArray once the
        // value is read.
        this.shadowType = typedArrayObtainStyledAttributes.getInt(0, -1);
        typedArrayObtainStyledAttributes.recycle();
    }

    public ShadowLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // The parameter is typed as ViewGroup.LayoutParams, so this calls the super overload that
        // copies only width and height; margins and shadowType start fresh.
        super(layoutParams);
        Intrinsics.checkNotNullParameter(layoutParams, "source");
    }
}
