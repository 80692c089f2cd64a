/*
 * Immutable value for a rectangle given by left, top, right and bottom plus an image width and
 * height, all ints, compared field by field. Nothing is checked, so any values, including right
 * less than left, are kept as given.
 */
package com.velrovo.ebocode.device.live;

public final class TrackingRectInfo {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int imageWidth;
    public final int imageHeight;

    public TrackingRectInfo(int left, int top, int right, int bottom, int imageWidth, int imageHeight) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingRectInfo)) {
            return false;
        }
        TrackingRectInfo trackingRectInfo = (TrackingRectInfo) obj;
        if (this.left != trackingRectInfo.left || this.top != trackingRectInfo.top || this.right != trackingRectInfo.right || this.bottom != trackingRectInfo.bottom || this.imageWidth != trackingRectInfo.imageWidth || this.imageHeight != trackingRectInfo.imageHeight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // video width and height are always 0 but still take part in the hash
        return ((((((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom) * 31 + 0) * 31 + 0) * 31 + this.imageWidth) * 31 + this.imageHeight;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TrackingRectInfo(left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        // Printed as literal zeros, in the same position the zeros take in hashCode.
        builder.append(", videoWidth=0, videoHeight=0, imageWidth=");
        builder.append(this.imageWidth);
        builder.append(", imageHeight=");
        builder.append(this.imageHeight);
        builder.append(')');
        return builder.toString();
    }
}
