/*
 * Moves the pager to a selected tab, given a pair of position and device; a null pair is ignored.
 * Because of short-circuiting, startLoadingIfOnline runs only for offline devices, and the jump
 * happens when the device is online or that call returns true. The pending autoScrollRunnable is
 * removed first so it cannot move the page afterwards, and the jump is not animated.
 */
package com.velrovo.ebocode.acty.main.home

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

internal class TabSelectCallback(
    private val homeFragment: HomeFragmentKt
) : (Pair<Int, DeviceWrapInfo>?) -> Unit {
    override fun invoke(pair: Pair<Int, DeviceWrapInfo>?) {
        pair?.let {
            if (!it.second.isOffline() || homeFragment.startLoadingIfOnline(it.second)) {
                homeFragment.viewBinding.recyclerView.removeCallbacks(homeFragment.autoScrollRunnable)
                val binding = homeFragment.getViewBinding()
                binding.recyclerView.setCurrentItem(it.first, false)
            }
        }
    }
}
