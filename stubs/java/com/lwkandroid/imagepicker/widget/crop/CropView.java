/*
 * Stand-in for com.lwkandroid.imagepicker.widget.crop.CropView of the LWK ImagePicker library
 * (JitPack only, not served on Maven Central): an ImageView whose picture is moved by a matrix.
 * The project's decompiled fling runner (app.editor.ui.EditTaskRunner) moves it through field l
 * and applies CropView.a(view); those are the member names here.
 */
package com.lwkandroid.imagepicker.widget.crop;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropView extends ImageView {
    /** The user's pan / zoom on top of the base (fit) matrix. */
    public final Matrix l = new Matrix();
    private final Matrix base = new Matrix();

    public CropView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** The matrix to draw with: the base matrix followed by the user's pan / zoom. */
    public static Matrix a(CropView view) {
        Matrix display = new Matrix(view.base);
        display.postConcat(view.l);
        return display;
    }
}
