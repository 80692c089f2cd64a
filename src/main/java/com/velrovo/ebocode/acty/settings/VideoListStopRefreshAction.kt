/*
 * Clears the list's pull-to-refresh spinner when called with code 0; any other code leaves the
 * spinner as it is.
 */
package com.velrovo.ebocode.acty.settings

class VideoListStopRefreshAction(private val act: VideoListAct) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == 0) {
            act.mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
