/*
 * Holds final references to a segment's two PointF endpoints and gives the pair value equality,
 * matching hashing and a debug string.
 */
package com.velrovo.ebocode.custom.view;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

/**
 * 保存一条线段的起点和终点
 */
public final class DrawLine {
    public final PointF start;
    public final PointF end;


    public DrawLine(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawLine)) return false;

        DrawLine drawLine = (DrawLine) other;
        // Endpoints are compared in order, so a line from A to B does not equal a line from B to
        // A; areEqual also accepts null endpoints.
        if (!Intrinsics.areEqual(start, drawLine.start)) return false;
        if (!Intrinsics.areEqual(end, drawLine.end)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 * hash(start) + hash(end), using 0 for null, which keeps it
        // consistent with equals. PointF is mutable, so moving an endpoint after a line is stored
        // in a hash set changes its hash.
        int result = (start == null ? 0 : start.hashCode());
        result = 31 * result + (end == null ? 0 : end.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DrawLine");
        builder.append("(star=").append(start);
        builder.append(", end=").append(end);
        builder.append(")");
        return builder.toString();
    }
}
