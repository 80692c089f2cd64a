/*
 * Passes the saved photo file to the caller's callback.
 */
package com.velrovo.ebocode.device.live.viewModel

import java.io.File

internal fun saveBitmapCallback(back: (File) -> Unit, saveBitMap: File) {
  back.invoke(saveBitMap)
}
