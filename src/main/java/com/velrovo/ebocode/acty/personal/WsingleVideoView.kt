/*
 * VideoView that reports each start() to an optional ActionCallback through onFailure and each
 * pause() through onSuccess, both after the parent call has run.
 */
package com.velrovo.ebocode.acty.personal

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class WsingleVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {
    /**
     * Null until set, and calls then notify no one.
     */
    var mListener: ActionCallback? = null

    fun setWPlayPauseListener(listener: ActionCallback) {
        this.mListener = listener
    }

    override fun start() {
        super.start()
        mListener?.onFailure()
    }

    override fun pause() {
        super.pause()
        mListener?.onSuccess()
    }
}
