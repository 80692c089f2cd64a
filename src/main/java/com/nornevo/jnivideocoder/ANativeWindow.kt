package com.nornevo.jnivideocoder

import android.view.Surface

/**
 * By Android NativeRender to draw Surface
 */
object ANativeWindow {
    /**
     * Runs on first access to this object, so the library loads before drawSurface565 is called.
     */
    init {
        System.loadLibrary("nativeWindow-lib")
    }

    external fun drawSurface565(surface: Surface?, datas: ByteArray?, width: Int, height: Int)
}
