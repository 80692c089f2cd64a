/*
 * Reacts to device state updates by switching the device card between live video, sleeping and
 * offline layouts, and by starting or stopping the camera on the view model's IO scope. Each call
 * first logs the state and dismisses the fragment's loading dialog, then picks a branch by code.
 * State 5 shows the live view and hands the texture view's surface to the decoder, 4 shows
 * sleeping, 0 shows disconnected or invalid, -1 renders a frame, and 1 hides the offline texts and
 * loads the last bitmap. Null and any other code only log and dismiss.
 */
package com.velrovo.ebocode.acty.main.home

import android.view.View
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import coroutine.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.util2.Logger2
import videodecode.DecoderManager

class DeviceStateObserver(private val deviceInfoFragment: DeviceInfoFragment):Function1<Int?, Unit> {
    override fun invoke(state: Int?) {
        Logger2.log(
            3,
            deviceInfoFragment.logTag,
            "observeLiveData: 设备状态：$state"
        )
        deviceInfoFragment.loadingDialog.dismiss()
        if (state != null && state == 5) {
            // While live, the sleep toggle is usable and unselected, the opposite selection of the
            // sleeping branch.
            deviceInfoFragment.viewBinding.sleepIv.setEnabled(true);
            deviceInfoFragment.viewBinding.sleepIv.setSelected(false);
            deviceInfoFragment.viewBinding.reconnectTv.setVisibility(View.GONE);
            deviceInfoFragment.viewBinding.offlineTv.setVisibility(View.GONE);
            deviceInfoFragment.viewBinding.onlineView.setVisibility(View.VISIBLE);
            // The state text is hidden, so the battery icon follows the robot's charge from now on
            // (states 4 and 0 clear the flag again through resetViews).
            deviceInfoFragment.viewBinding.onlineView.post(DeviceInfoRunnable(deviceInfoFragment, 1))
            val deviceInfoViewModel: DeviceInfoViewModel = deviceInfoFragment.deviceInfoViewModel
            // The camera restart runs on Dispatchers.IO inside viewModelScope, so it is cancelled
            // if the view model is cleared before it finishes.
            CoroutineLauncher.launch(
                deviceInfoViewModel.viewModelScope,
                Dispatchers.IO,
                CameraRestartCoroutine(deviceInfoViewModel),
                2
            )
            // Hand the view's surface to the decoder and re-register the view's observer
            val videoView = deviceInfoFragment.viewBinding.myTextureView
            // The decode flag is set even when the surface below is still null, in which case the
            // decoder is given no surface here.
            videoView.mStartDecode = true
            val surface = videoView.mSurface
            if (surface != null) {
                DecoderManager.setSurface(surface)
            }
            val decodeLiveData = DecoderManager.surfaceLiveDataView
            // Removing before adding keeps a single registration when state 5 arrives repeatedly.
            // An observeForever observer keeps receiving values until removeObserver is called.
            decodeLiveData.removeObserver(videoView.observer)
            decodeLiveData.observeForever(videoView.observer)
            // Redraws the menu list after switching to the live layout.
            deviceInfoFragment.viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        } else if (state != null && state == 4) {
            val deviceWrapInfo: DeviceWrapInfo = deviceInfoFragment.deviceWrapInfo
            // The sleeping toast appears only when canUseIpc is false. When it is true the layout
            // still switches to sleeping without a toast.
            val isConnected: Boolean = deviceWrapInfo.canUseIpc()
            if (!isConnected) {
                ToastUtils.showToast(
                    R.string.txt_device_sleeping_msg
                )
            }

            deviceInfoFragment.viewBinding.sleepIv.setEnabled(true);
            // Selected marks sleep as active, while state 5 clears it.
            deviceInfoFragment.viewBinding.sleepIv.setSelected(true);
            val deviceInfoViewModel: DeviceInfoViewModel =
                deviceInfoFragment.deviceInfoViewModel
            // The camera is stopped off the main thread in the view model scope, the counterpart
            // of the restart in state 5.
            CoroutineLauncher.launch(
                deviceInfoViewModel.viewModelScope,
                Dispatchers.IO,
                CameraStopCoroutine(deviceInfoViewModel),
                2
            )
            // Stops decoding for this device's udid with true, whereas the disconnected branch
            // passes false.
            deviceInfoFragment.viewBinding.myTextureView.stopDecoding(
                deviceWrapInfo.deviceInfo.udid,
                true
            )
            deviceInfoFragment.viewBinding.onlineView.setVisibility(View.GONE)
            deviceInfoFragment.viewBinding.reconnectTv.setVisibility(View.GONE);
            deviceInfoFragment.viewBinding.offlineTv.setVisibility(View.VISIBLE);
            deviceInfoFragment.viewBinding.offlineIv.setVisibility(View.VISIBLE);
            // The sleeping text is drawn at 0.8 alpha, while the disconnected branch resets it to
            // full alpha.
            deviceInfoFragment.viewBinding.offlineTv.setText(R.string.txt_sleeping);
            deviceInfoFragment.viewBinding.offlineTv.setAlpha(0.8f);
            deviceInfoFragment.viewBinding.offlineIv.setImageResource(R.drawable.device_turn_off);
            deviceInfoFragment.viewBinding.recyclerView.getAdapter()?.notifyDataSetChanged();
            // resetViews runs after the layout switch, as in the disconnected branch.
            deviceInfoFragment.resetViews();
        } else if (state != null && state == 0) {
            // Unlike sleeping, the disconnected state disables the sleep toggle and shows the
            // reconnect text.
            deviceInfoFragment.viewBinding.sleepIv.setEnabled(false);
            deviceInfoFragment.viewBinding.onlineView.setVisibility(View.GONE);
            deviceInfoFragment.viewBinding.reconnectTv.setVisibility(View.VISIBLE);
            deviceInfoFragment.viewBinding.offlineTv.setVisibility(View.VISIBLE);
            deviceInfoFragment.viewBinding.offlineIv.setVisibility(View.VISIBLE);
            deviceInfoFragment.viewBinding.recyclerView.getAdapter()?.notifyDataSetChanged();
            val deviceWrapInfo: DeviceWrapInfo = deviceInfoFragment.deviceWrapInfo
            // isEffective chooses between the disconnected and the invalid text. For example, a
            // false value shows txt_invalid.
            deviceInfoFragment.viewBinding.offlineTv.setText(
                if (deviceWrapInfo.isEffective) deviceInfoFragment.getString(R.string.txt_disconnected)
                else deviceInfoFragment.getString(R.string.txt_invalid)
            );
            deviceInfoFragment.viewBinding.offlineTv.setAlpha(1f);
            deviceInfoFragment.viewBinding.offlineIv.setImageResource(R.drawable.device_offline_icon);
            deviceInfoFragment.viewBinding.recyclerView.getAdapter()?.notifyDataSetChanged();
            deviceInfoFragment.viewBinding.myTextureView.stopDecoding(
                deviceWrapInfo.deviceInfo.udid,
                false
            );
            deviceInfoFragment.resetViews();
        } else if (state != null && state == -1) {
            // State -1 leaves the layout untouched and only asks the texture view to render a
            // frame for the device's udid.
            deviceInfoFragment.viewBinding.myTextureView.renderFrame(deviceInfoFragment.deviceWrapInfo.deviceInfo.udid)
        } else if (state != null && state == 1) {
            deviceInfoFragment.viewBinding.reconnectTv.setVisibility(View.GONE);
            deviceInfoFragment.viewBinding.offlineTv.setVisibility(View.GONE);
            // State 1 hides the reconnect and offline texts but leaves onlineView's visibility as
            // it was, then loads the last bitmap.
            deviceInfoFragment.loadLastBitmap()
        }
    }
}
