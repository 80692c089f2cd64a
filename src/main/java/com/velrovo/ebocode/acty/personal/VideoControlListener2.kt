/*
 * Reacts to a play or pause action on a video item. Success marks playback as running and shows
 * the seek bar, failure marks it paused and hides the bar, and both hide the state view.
 * VideoSeekListener reads the shared pausedRef to decide whether to resume after a seek.
 */
package com.velrovo.ebocode.acty.personal

import android.view.View
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding
import kotlin.jvm.internal.Ref

class VideoControlListener2 internal constructor(
    private val binding: VideoviewdouyinItemBinding,
    private val pausedRef: Ref.BooleanRef
) : ActionCallback {
    override fun onSuccess() {
        pausedRef.element = false
        binding.seekView.visibility = View.VISIBLE
        binding.stateView.visibility = View.GONE
    }

    override fun onFailure() {
        pausedRef.element = true
        binding.seekView.visibility = View.GONE
        binding.stateView.visibility = View.GONE
    }
}
