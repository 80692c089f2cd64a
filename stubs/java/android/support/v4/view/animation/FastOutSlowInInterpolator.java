/*
 * Stand-in for the pre-AndroidX support library class that refresh-header-material 2.1.0 (served,
 * compiled against the support library, which Maven Central doesn't serve) creates: hands on to AndroidX.
 */
package android.support.v4.view.animation;

import android.view.animation.Interpolator;

public class FastOutSlowInInterpolator implements Interpolator {
    private final Interpolator delegate = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    @Override
    public float getInterpolation(float input) {
        return delegate.getInterpolation(input);
    }
}
