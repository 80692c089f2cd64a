/*
 * Pairs a lower and an upper value in final fields. Two instances are equal when both fields pass
 * the p_2.f comparison. hashCode combines the fields' hash codes with the multiply-by-31 scheme,
 * counting null as 0.
 */
package app.inference;

import com.google.firebase.messaging.p_2;

public final class ApproximationBounds {

    public final Object lower;

    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ApproximationBounds)) {
            return false;
        }

        ApproximationBounds otherApproximationBounds = (ApproximationBounds) other;
        if (!p_2.f(lower, otherApproximationBounds.lower)) {
            return false;
        }
        if (!p_2.f(upper, otherApproximationBounds.upper)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Worked example: with lower null and upper hashing to 7, result goes 0, then 0*31+0 = 0,
        // then 0*31+7 = 7.
        result = result * 31 + (lower == null ? 0 : lower.hashCode());
        result = result * 31 + (upper == null ? 0 : upper.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
    }
}
