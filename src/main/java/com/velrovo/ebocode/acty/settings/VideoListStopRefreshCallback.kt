/*
 * When invoked with code 0 it turns off VideoListAct's refresh indicator; nonzero codes change
 * nothing.
 */
package com.velrovo.ebocode.acty.settings

class VideoListStopRefreshCallback(private val act: VideoListAct) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == 0) {
            act.mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
