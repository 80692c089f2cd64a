/*
 * Serves as one seek bar listener for three screens, chosen by type: 0 drives the speed and volume
 * bars of ControlSettingDialog, 1 mirrors progress into a label of EboSettingActivity, and 2 seeks
 * the player of EditPreviewActivity. The self object is cast to the screen for its type, so a
 * mismatched pair throws ClassCastException on the first callback. For type 0, starting a drag
 * enlarges the value label, each change moves it, and releasing restores its style and sends the
 * chosen value to the device.
 */
package com.velrovo.ebocode.device.live

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.live.viewModel.sendEncodedPacket
import com.velrovo.ebocode.device.live.viewModel.setSpeedLevel
import com.velrovo.ebocode.device.settings.EboSettingActivity
import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity
import com.IxbeNex.DeviceSettings
import app.util2.Logger2
import app.editor.ui.PreviewPlayerHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControlSeekBarListener(
    var type: Int,
    val self: Any
) : SeekBar.OnSeekBarChangeListener {


    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        when (type) {
            0 -> { 
                // Changes set in code, such as by ControlSettingProgressObserver, are skipped
                // here; that observer updates the label itself.
                if (fromUser) {
                    val owner = self as ControlSettingDialog
                    // Speed progress is shown scaled by 25, and the label slides along the bar by
                    // the same percentage; for example, progress 3 gives the text "75" and a
                    // horizontal bias of 0.75.
                    if (seekBar == owner.mViewBinding.speedSeekBar) { 
                        owner.mViewBinding.speedValueTv.text = (progress * 25).toString() 
                        owner.mViewBinding.speedValueTv.layoutParams = (owner.mViewBinding.speedValueTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                            horizontalBias = 1f * (progress * 25) / 100
                        }
                    }
                    // Volume is shown unscaled with a bias of progress/100; for example, 40 gives
                    // "40" and a bias of 0.4.
                    if (seekBar == owner.mViewBinding.volumeSeekBar) {
                        owner.mViewBinding.volumeValueTv.text = progress.toString()
                        owner.mViewBinding.volumeValueTv.layoutParams = (owner.mViewBinding.volumeValueTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                            horizontalBias = 1f * progress / 100
                        }
                    }
                }
            }

            1 -> {
                // Updates on every change, whether it comes from the user or from code.
                val owner = self as EboSettingActivity
                owner.voiceSetBinding.textView2.text = progress.toString()
            }

            2 -> {
                // nothing
            }

            else -> {
                // The spring configurator of the rebound library uses its own listener.
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (type) {
            0 -> { 
                val owner = self as ControlSettingDialog
                if (seekBar == owner.mViewBinding.speedSeekBar) { 
                    owner.mViewBinding.speedValueTv.text = (seekBar.progress * 25).toString()
                    owner.mViewBinding.speedValueTv.layoutParams = (owner.mViewBinding.speedValueTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                        horizontalBias = 1f * (seekBar.progress * 25) / 100
                    }
                    // The enlarged bold style marks an active drag; onStopTrackingTouch sets it
                    // back to 14dip with the normal typeface.
                    owner.mViewBinding.speedValueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    owner.mViewBinding.speedValueTv.typeface = Typeface.DEFAULT_BOLD
                }
                if (seekBar == owner.mViewBinding.volumeSeekBar) {
                    owner.mViewBinding.volumeValueTv.text = seekBar.progress.toString()
                    owner.mViewBinding.volumeValueTv.layoutParams = (owner.mViewBinding.volumeValueTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                        horizontalBias = 1f * seekBar.progress / 100
                    }
                    owner.mViewBinding.volumeValueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    owner.mViewBinding.volumeValueTv.typeface = Typeface.DEFAULT_BOLD
                }
            }
            else -> { /* nothing */ }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (type) {
            0 -> { 
                val owner = self as ControlSettingDialog
                if (seekBar == owner.mViewBinding.speedSeekBar) { 
                    Logger2.i("速度选取 ", seekBar.progress)
                    // Speed is sent only when canControl() allows it, and as the raw progress
                    // rather than the ×25 label value; the label style is reset either way.
                    if (owner.liveSetViewModel.canControl()) {
                        val model = owner.liveSetViewModel
                        // This job runs in GlobalScope, so unlike the volume send below, it is not
                        // cancelled when the ViewModel is cleared.
                        GlobalScope.launch(Dispatchers.IO) { setSpeedLevel(model, seekBar.progress) }
                    }
                    owner.mViewBinding.speedValueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    owner.mViewBinding.speedValueTv.typeface = Typeface.DEFAULT
                }
                if (seekBar == owner.mViewBinding.volumeSeekBar) {
                    Logger2.i("音量选取 ", seekBar.progress)
                    // Volume has no canControl() check: the packet is built from the progress as a
                    // float for the audioCallVolume setting and is always sent on the model's
                    // channel.
                    val bytes = DeviceSettingsHelper.buildParamSet(
                        (seekBar.progress).toFloat(),
                        DeviceSettings.audioCallVolume
                    )
                    val model = owner.liveSetViewModel
                    model.viewModelScope.launch(Dispatchers.IO) {
                        sendEncodedPacket(model, owner.liveSetViewModel.channelId, bytes)
                    }

                    owner.mViewBinding.volumeValueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    owner.mViewBinding.volumeValueTv.typeface = Typeface.DEFAULT
                }
            }

            1 -> { /* nothing */ }

            2 -> {
                val owner = self as EditPreviewActivity
                (owner.presenter as PreviewPlayerHandler).player?.seekTo(seekBar.progress)
                owner.playButton.visibility = View.GONE
            }

            else -> { /* nothing */ }
        }
    }
}
