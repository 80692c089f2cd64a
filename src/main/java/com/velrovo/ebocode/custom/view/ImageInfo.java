/*
 * A serializable, mutable holder for an image URL and its float width and height.
 */
package com.velrovo.ebocode.custom.view;

import java.io.Serializable;

public final class ImageInfo implements Serializable {
    public float imageHeight;
    public String imageUrl;
    public float imageWidth;
}
