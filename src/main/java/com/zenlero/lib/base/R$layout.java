/*
 * Exposes one layout resource identifier as a compile-time constant in a class that cannot be
 * instantiated.
 */
package com.zenlero.lib.base;

public final class R$layout {
    public static final int window_toast_layout = 2131493275;

    private R$layout() {
    }
}
