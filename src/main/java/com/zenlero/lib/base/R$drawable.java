/*
 * Exposes one drawable resource identifier as a compile-time constant in a class that cannot be
 * instantiated.
 */
package com.zenlero.lib.base;

public final class R$drawable {
    public static final int window_toast_bg_shape = 2131231691;

    private R$drawable() {
    }
}
