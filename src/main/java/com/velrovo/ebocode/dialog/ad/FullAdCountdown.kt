package com.velrovo.ebocode.dialog.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Counts down once per second; when it runs out the listener is notified with -2. */
internal class FullAdCountdown(private val dialog: FullScreenAdDialog) {
  /**
   * Stops on scope cancellation or after notifying; a countdown of 3 notifies after about four
   * seconds.
   */
  suspend fun start(scope: CoroutineScope) {
    while (scope.isActive) {
      delay(1000L)
      if (dialog.countdown <= 0) {
        dialog.clickListener?.invoke(dialog, -2)
        break
      } else {
        dialog.countdown--
        dialog.binding.autoCloseTv.text = "${dialog.insetsLazy.value} ${dialog.countdown}"
      }
    }
  }
}
