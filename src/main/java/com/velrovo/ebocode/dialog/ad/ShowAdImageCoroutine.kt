/*
 * Shows a poster ad once its image is available. A null drawable ends the call with nothing shown.
 * Otherwise the image is set, the countdown text and cancel icon are revealed as the dialog's
 * flags allow, and the dialog is shown.
 */
package com.velrovo.ebocode.dialog.ad

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ShowAdImageCoroutine(
  private val dialog: PosterAdDialog,
  private val drawable: Drawable?,
) {
  suspend fun start() {
    if (drawable == null) {
      return
    }
    dialog.binding.posterIv.setImageDrawable(drawable)
    if (dialog.cancelable) {
      dialog.binding.autoCloseTv.isVisible = true
      // Counts down once per second; when it runs out the listener is notified with -2.
      dialog.scope?.launchWhenResumed {
        // For example, with countdown 3 the text reads 2 s, 1 s and 0 s, and the fourth tick sends
        // -2 and ends the loop.
        while (isActive) {
          delay(1000L)
          if (dialog.countdown <= 0) {
            dialog.clickListener?.invoke(dialog, -2)
            break
          } else {
            dialog.countdown--
            dialog.binding.autoCloseTv.text = "${dialog.countdown} s"
          }
        }
      }
    }
    if (dialog.canceledOnTouchOutside) {
      dialog.binding.cancelIv.isVisible = true
    }
    // Runs straight after the countdown is launched, because launchWhenResumed does not suspend
    // this call.
    dialog.show()
  }
}
