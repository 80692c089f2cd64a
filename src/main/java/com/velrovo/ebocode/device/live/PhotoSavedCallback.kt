package com.velrovo.ebocode.device.live

import java.io.File

/**
 * A shared, stateless callback for a saved snapshot; the photo is already in the gallery and the
 * toast shown, so nothing more is done with the file.
 */
internal object PhotoSavedCallback : (File) -> Unit {
    override fun invoke(file: File): Unit = Unit
}
