/*
 * Routes list-item and tab clicks by kind: 0 opens a feedback history detail, 1 opens a video
 * player, and any other kind switches a pager tab. The host is cast to the concrete type each kind
 * expects, so pairing a kind with the wrong host throws ClassCastException when the click happens.
 * Position is fixed when the listener is built and serves as either the list index or the page
 * index.
 */
package com.velrovo.ebocode.acty.personal

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.velrovo.ebocode.acty.settings.VideoListAct
import com.velrovo.ebocode.custom.other.states.test.WSViewPagerSlidingTab
import java.io.Serializable

class ClickRouter(val host: KeyEvent.Callback, val position: Int, val kind: Int) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = host as HistoryListAct
                activity.startActivity(
                        Intent(
                                        activity,
                                        HistoryAct::class.java,
                                )
                                .apply {
                                    // position must index feedbackList, and that item must be
                                    // Serializable, or opening it throws.
                                    putExtra(
                                            "objData",
                                            activity.viewModel4.feedbackList.get(position) as Serializable
                                    )
                                }
                )
            }

            1 -> {
                // The player receives the start position, the list kind, whether more pages exist,
                // the current page number and the whole loaded list, so it begins from the same
                // list state.
                val activity = host as VideoListAct
                activity.startActivity(
                        Intent(
                                        activity,
                                        VideoPlayDouYin::class.java,
                                )
                                .apply {
                                    putExtra("position", position)
                                    putExtra(
                                            "video_kind",
                                            activity.kind
                                    )
                                    putExtra("hasData", activity.hasMore)
                                    putExtra(
                                            "pageNum",
                                            activity.viewModel.pageLiveData.value as Serializable
                                    )
                                    putExtra(
                                            "listData",
                                            activity.viewModel.videoList as Serializable
                                    )
                                }
                )
            }

            else -> {
                // viewPager must be set before any click, because the !! throws otherwise.
                val pagerSlidingTab = host as WSViewPagerSlidingTab
                // smoothPage decides whether the tab switch animates.
                pagerSlidingTab.viewPager!!.setCurrentItem(position, pagerSlidingTab.smoothPage)
            }
        }
    }
}
