package com.velrovo.ebocode.custom.view;

public final class ViewTransform {
    public float scale;
    public int offsetX;
    public int offsetY;
    public float alpha;
    /** SwitchButton's check-mark line colour and knob radius. */
    public int checkedLineColor;
    public float radius;

    /**
     * Copies all fields; both arguments must be non-null, and passing the same object is
     * harmless.
     */
    public static void copyFrom(ViewTransform target, ViewTransform source) {
        target.scale = source.scale;
        target.offsetX = source.offsetX;
        target.offsetY = source.offsetY;
        target.alpha = source.alpha;
        target.checkedLineColor = source.checkedLineColor;
        target.radius = source.radius;
    }
}
