package com.velrovo.ebocode.custom.view;

import java.io.Serializable;

/**
 * A serializable, mutable holder for a view's float position and size.
 */
public final class ViewBounds implements Serializable {
    public float height;
    public float width;
    public float x;
    public float y;
}
