/*
 * Scrolls the feedback screen to the bottom and focuses the input field, then starts the unlock
 * task on an IO coroutine in the activity's lifecycle scope.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.databinding.ActivityFeedback2Binding
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FeedBackScrollTask(private val act: FeedBackAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (act.viewBinding as ActivityFeedback2Binding).scrollView.fullScroll(View.FOCUS_DOWN)
        (act.viewBinding as ActivityFeedback2Binding).inputView.requestFocus()
        // The unlock task is launched, not awaited, so this returns at once while the unlock waits
        // its second.
        act.lifecycleScope.launch(Dispatchers.IO) { FeedBackUnlockTask(act).invoke(this) }
    }
}
