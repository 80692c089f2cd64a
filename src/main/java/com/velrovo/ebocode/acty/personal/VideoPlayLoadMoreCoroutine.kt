/*
 * Waits 50 ms, then reads the visible range from the scroll listener. If only one item is on
 * screen and it is the list's last item, it checks whether the activity has more data. When it has
 * none, a no-more-data toast is shown on the main thread.
 */
package com.velrovo.ebocode.acty.personal

import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun VideoPlayLoadMoreCoroutine(
    initViews3: DouYinScrollListener,
    layoutManager: LinearLayoutManager,
    activity: VideoPlayDouYin
) {
    delay(50)
    val firstVisibleItemPosition: Int = initViews3.firstVisiblePos
    val lastVisibleItemPosition: Int = initViews3.lastVisiblePos
    // Only the last item is on screen
    if (firstVisibleItemPosition == lastVisibleItemPosition) {
        // Example: with 10 items, first and last positions both 9 pass this check, while a range
        // of 8 to 9 fails the check above.
        if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
            withContext(Dispatchers.Main) {
                if (!activity.hasData) {
                    ToastUtils.showMessage(activity.getString(R.string.txt_no_more_data))
                }
            }
        }
    }
}
