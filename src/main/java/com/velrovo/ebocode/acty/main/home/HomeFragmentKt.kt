/*
 * Shows the user's robots as swipeable cards in a ViewPager2, with a page indicator, a
 * pull-to-refresh header and a loading overlay. The list from DeviceHelper.deviceListLive is
 * copied into meViewModel.deviceList and diffed into MyAdapter, which builds one
 * DeviceInfoFragment per device, keyed by its scope. When DeviceHelper.deviceChangeLive reports a
 * device, startLoadingIfOnline starts a connection and shows the overlay, and the overlay hides
 * once that device is ready. While the current device is online, autoScrollRunnable moves to the
 * next card every five seconds. Swiping, pausing and starting a connection cancel it, and an idle
 * pager, onResume and a ready device restart it.
 */
package com.velrovo.ebocode.acty.main.home

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velrovo.ebocode.acty.main.ConnectViewModel
import com.velrovo.ebocode.acty.main.MeViewModel
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog
import com.velrovo.ebocode.databinding.FragmentHomeBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.Logger2

class HomeFragmentKt : BaseVBFragment<FragmentHomeBinding>() {
    val meViewModel: MeViewModel by activityViewModels()
    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    private val connectViewModel: ConnectViewModel by activityViewModels()
    /**
     * Built on first access, through HomeDialogProvider given this fragment.
     */
    val loadingDialog: SingleOkCancelDialog by lazy(HomeDialogProvider(this))

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createViewBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.materialHeader.setColorSchemeResources(R.color.theme_blue)
        viewBinding.root.setOnRefreshListener {

            // The finish is always posted one second ahead, so the header closes by then whatever
            // refresh does; when refresh returns false it closes at once instead.
            viewBinding.root.postDelayed({ viewBinding.root.finishRefresh(true) }, 1000)
            if (meViewModel.refresh(viewBinding.recyclerView.currentItem)) {

            } else {
                viewBinding.root.finishRefresh(true)
            }

        }
        val adapter = MyAdapter()
        viewBinding.recyclerView.adapter = adapter
        // The indicator follows the pager and is registered as an adapter observer, so its dots
        // follow inserts and removals from the diff below.
        viewBinding.circleIndicator3.setViewPager(viewBinding.recyclerView)
        adapter.registerAdapterDataObserver(viewBinding.circleIndicator3.adapterDataObserver)
        // Keeps one page on each side of the current card created.
        viewBinding.recyclerView.offscreenPageLimit = 1
        viewBinding.recyclerView.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Auto-scroll is managed only when a current device exists and is online; a null
                // device skips this block.
                if (DeviceHelper.currentDevice?.isOffline()== false) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        viewBinding.recyclerView.removeCallbacks(autoScrollRunnable) // 移除之前的
                        // Removing before posting leaves at most one pending auto-scroll,
                        // restarted five seconds after each swipe settles.
                        viewBinding.recyclerView.postDelayed(autoScrollRunnable, 5000)
                    } else {
                        viewBinding.recyclerView.removeCallbacks(autoScrollRunnable) // 滑动时停止
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger2.log(Log.ERROR, "HomeFragmentKt", "onPageSelected $position")
            }

        })

        connectViewModel.connectState.observe(this) { state ->
            when (state) {
                // Ready, disconnecting, offline and error all clear the loading state;
                // SessionObserver and Connected leave it unchanged.
                ConnectState.DeviceReady -> {
                    viewBinding.root.mLoading = false
                }

                is ConnectState.SessionObserver, is ConnectState.Connected -> {}
                is ConnectState.Disconnecting, is ConnectState.Offline -> {
                    viewBinding.root.mLoading = false
                }

                is ConnectState.Error -> {
                    viewBinding.root.mLoading = false
                }
            }
        }

        // a tap on the card's live view opens the live screen of the connected robot
        connectViewModel.fullScreen.observe(this) {
            if (it == true && DeviceHelper.currentDevice?.isOffline() == false) {
                // Reset to false before starting, so a later delivery of the same value does not
                // open the live screen a second time.
                connectViewModel.fullScreen.value = false
                startActivity(android.content.Intent(requireContext(), com.velrovo.ebocode.device.live.DeviceLiveActivity::class.java))
            }
        }

        (DeviceHelper.deviceChangeLive as LiveData<Pair<Int, DeviceWrapInfo>?>).observe(this) {
            // A null pair carries no device and is ignored.
            val deviceInfo = it?.second ?: return@observe
            if (startLoadingIfOnline(deviceInfo)) {
                // Runs once the device is ready: it restarts the five-second auto-scroll and hides
                // the overlay that startLoadingIfOnline showed.
                deviceInfo.status.waitDeviceReady {
                    viewBinding.recyclerView.removeCallbacks(autoScrollRunnable)
                    viewBinding.recyclerView.postDelayed(autoScrollRunnable, 5000)
                    viewBinding.loadingProgress.cancelAnimation()
                    viewBinding.loadingProgressBg.visibility = View.GONE
                    viewBinding.loadingProgress.visibility = View.GONE
                }
            }
        }

        (DeviceHelper.deviceListLive as LiveData<MutableCollection<DeviceWrapInfo>>).observe(this) { hijacked ->
            // The pager's adapter reads meViewModel.devices, so the list is refilled first. Only
            // added, removed and moved cards are notified: rebinding a card that is still in the
            // pager throws in FragmentStateAdapter ("Design assumption violated").
            val old = meViewModel.deviceList.map { it.scope }
            meViewModel.deviceList.clear()
            meViewModel.deviceList.addAll(hijacked)
            val new = meViewModel.deviceList.map { it.scope }
            // Example: old scopes [A, B] and new [B, C] dispatch a removal of A and an insertion
            // of C, while B's fragment is kept.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
            }).dispatchUpdatesTo(viewBinding.recyclerView.adapter!!)
            if (hijacked.isEmpty()) {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.circleIndicator3.visibility = View.GONE
                viewBinding.emptyView.visibility = View.VISIBLE
                // The overlay is also stopped here, since no card is left for waitDeviceReady to
                // finish loading on.
                viewBinding.loadingProgress.cancelAnimation()
                viewBinding.loadingProgressBg.visibility = View.GONE
                viewBinding.loadingProgress.visibility = View.GONE
            } else {
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.circleIndicator3.visibility = View.VISIBLE
                viewBinding.emptyView.visibility = View.GONE
            }
        }

        meViewModel.deviceListStatus.observe(this) {
            when (it) {
                is None -> {
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.circleIndicator3.visibility = View.GONE
                    viewBinding.emptyView.visibility = View.GONE
                }

                is Success -> {
                    // Loaded: the cards, or the empty view when the user has no robot.
                    val hasDevices = meViewModel.devices.isNotEmpty()
                    viewBinding.recyclerView.visibility = if (hasDevices) View.VISIBLE else View.GONE
                    viewBinding.circleIndicator3.visibility = if (hasDevices) View.VISIBLE else View.GONE
                    viewBinding.emptyView.visibility = if (hasDevices) View.GONE else View.VISIBLE
                }

                is Error -> {
                    viewBinding.recyclerView.visibility = View.GONE
                    viewBinding.circleIndicator3.visibility = View.GONE
                    viewBinding.emptyView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Starts connecting to the device when the phone has a network, then stops auto-scroll and
     * shows the loading overlay. It returns true only when DeviceHelper.connectDevice reports that
     * the attempt started, and callers then wait for the device to be ready.
     */
    fun startLoadingIfOnline(device: DeviceWrapInfo): Boolean {
        val connectivityManager =
            connectViewModel.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val isNetworkAvailable = connectivityManager?.activeNetworkInfo?.isAvailable ?: false
        val isConnectSuccess = if (!isNetworkAvailable) {
            // With no network, the user gets a hint toast and no connection is tried.
            ToastUtils.showToast(R.string.txt_check_network_hint)
            false
        } else {
            DeviceHelper.connectDevice(device.info.udid)
        }
        if (isConnectSuccess) {
            // Auto-scroll stops so the cards do not move while this one is loading.
            viewBinding.recyclerView.removeCallbacks(autoScrollRunnable)
            viewBinding.root.mLoading = true
            viewBinding.loadingProgress.visibility = View.VISIBLE
            viewBinding.loadingProgressBg.visibility = View.VISIBLE
            return true
        }
        return false
    }

    val autoScrollRunnable: Runnable = Runnable {
        // Example: with 3 cards and card 2 showing, (2 + 1) % 3 gives 0, so the pager wraps to the
        // first card. With no cards, the divisor falls back to 1, giving 0 instead of dividing by
        // zero.
        val nextItem =
            (viewBinding.recyclerView.currentItem + 1) % (viewBinding?.recyclerView?.adapter?.itemCount?.takeIf { it > 0 } ?: 1)
        viewBinding.recyclerView.setCurrentItem(nextItem, true)
        // Reposts itself, so the loop keeps running until removeCallbacks cancels it.
        viewBinding.recyclerView.postDelayed(autoScrollRunnable, 5000)
    }

    override fun onPause() {
        super.onPause()
        // No auto-scroll runs while the fragment is paused.
        viewBinding.recyclerView.removeCallbacks(autoScrollRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the five-second loop only for an online current device, matching the rule in
        // onPageScrollStateChanged.
        if (DeviceHelper.currentDevice?.isOffline() == false) {
            viewBinding.recyclerView.removeCallbacks(autoScrollRunnable) // 移除之前的
            viewBinding.recyclerView.postDelayed(autoScrollRunnable, 5000)
        }
    }

    /** Item ids come from each device's scope; containsItem reports the ids of the listed devices. */
    inner class MyAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Each page gets a new DeviceInfoFragment built with the device at that position.
            return DeviceInfoFragment(meViewModel.devices[position])
        }

        override fun getItemCount(): Int = meViewModel.devices.size

        override fun getItemId(position: Int): Long {
            return meViewModel.devices[position].scope
        }

        override fun containsItem(itemId: Long): Boolean {
            return meViewModel.devices.any { it.scope == itemId }
        }
    }
}
