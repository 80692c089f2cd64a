package com.velrovo.ebocode.device.settings

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrovo.ebocode.base.ChangeObserver
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog
import com.velrovo.ebocode.databinding.ActivityEboSettingBinding
import com.velrovo.ebocode.databinding.DialogEboCoderSetBinding
import com.velrovo.ebocode.databinding.DialogEboVoiceSetBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R

/**
 * Robot settings (ActionClickListener feature 3, request code 19): Wi-Fi, volume, face
 * expression, do-not-disturb, video codec and unbinding. The rows are wired by the device state
 * observer (ChangeObserver kind 7, registered on the device's retryLive by DeviceInfoObserver).
 */
class EboSettingActivity : BaseDeviceActivity<ActivityEboSettingBinding>() {

    companion object {
        /** Placeholder constant read by the support classes. */
        const val DEFAULT_VALUE: Int = 0

        /** Static accessor used by the Java click handler. */
        @JvmStatic
        fun getCoderSetBinding(activity: EboSettingActivity): DialogEboCoderSetBinding =
            activity.coderSetBinding.value

        /**
         * Asks before switching the video codec (0 H.264, 1 H.265); a confirmed switch is sent by
         * CodecConfirmListener.
         */
        @JvmStatic
        fun showCodingChangeTips(codecType: Int, activity: EboSettingActivity) {
            if (codecType == activity.eboSetModel.pendingMode) return
            val dialog = InviteConfirmDialog(activity)
            dialog.setMessage(activity.getString(R.string.txt_video_coding_change_tips))
            dialog.callback = CodecConfirmListener(codecType, activity)
            dialog.show()
        }
    }

    val viewModel: EboSetModel by viewModels()

    /** Same view model under the names the support classes use. */
    val eboSetModel: EboSetModel
        get() = viewModel
    val viewModel11: EboSetModel
        get() = viewModel

    /** Volume being applied (0..100). */
    @JvmField
    var pendingPosition: Int = 0

    /** Locally stored volume (old firmware). */
    @JvmField
    var volume: Int = 0

    /** New firmware: settings are read from and written to the device, not stored locally. */
    @JvmField
    var isVoiceSet: Boolean = false

    @JvmField
    var remoteSettings: Boolean = false

    /** Switch listeners: volume, face expression, do-not-disturb (EboSettingCheckListener). */
    @JvmField
    val volumeSwitchListener: CompoundButton.OnCheckedChangeListener = EboSettingCheckListener(2, this)

    @JvmField
    val faceExpressionListener: CompoundButton.OnCheckedChangeListener = EboSettingCheckListener(1, this)

    @JvmField
    val disturbSwitchListener: CompoundButton.OnCheckedChangeListener = EboSettingCheckListener(0, this)

    val clickListener1: CompoundButton.OnCheckedChangeListener
        get() = faceExpressionListener
    val clickListener2: CompoundButton.OnCheckedChangeListener
        get() = volumeSwitchListener

    /** Device state observer for the retryLive of the current device. */
    val backListener: Observer<Int> by lazy { ChangeObserver(7, this) as Observer<Int> }

    @JvmField
    val coderSetBinding: Lazy<DialogEboCoderSetBinding> = lazy(CoderSetBindingFactory(this))

    fun getCoderSetBinding(): DialogEboCoderSetBinding = coderSetBinding.value

    val voiceSetBinding: DialogEboVoiceSetBinding by lazy(VoiceSetBindingFactory(this))

    /** Codec sheet (EboSettingClickListener 5). */
    @JvmField
    val cruiseTimeDialog: Lazy<BottomSheetDialog> = lazy(CoderSheetDialogFactory(this))

    private val voiceDialog: BottomSheetDialog by lazy(BottomSheetDialogProvider(this))

    /** Unbind confirmation (DeviceSettingClickListener / CatCollarDialogCallback). */
    val permissionDialog: SingleOkCancelDialog by lazy { SingleOkCancelDialog(this, true).apply {
        // the left button unbinds (CatCollarDialogCallback.onCancel); the right one only closes
        cancelButton.setText(R.string.txt_unbind)
        singleButton.setText(R.string.txt_cancel)
    } }

    /** Live label of the volume sheet. */
    val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            voiceSetBinding.textView2.text = "${getString(R.string.txt_volume)} $progress"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    override fun createViewBinding(): ActivityEboSettingBinding = ActivityEboSettingBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel.attach(this)
        val b = viewBinding
        b.backIv.setOnClickListener(EboSettingClickListener(b.backIv, this, 4))
        // The do-not-disturb row stays disabled until the robot's slot is read (SetupResultHandler);
        // the device state observer disables every row while the robot is not connected.
        b.constraintLayout3.isEnabled = false
        b.switchCompat1.setOnCheckedChangeListener(volumeSwitchListener)
        b.switchCompat2.setOnCheckedChangeListener(faceExpressionListener)
        b.switchCompat3.setOnCheckedChangeListener(disturbSwitchListener)
        b.constraintLayout3.setOnClickListener(EboSettingClickListener(b.constraintLayout3, this, 6))
        val deviceObserver = DeviceInfoObserver(this)
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { deviceObserver(it) }
    }

    /** Opens (show = true) or closes the volume sheet at the given position. */
    fun showVoiceSheet(position: Int, show: Boolean) {
        if (show) {
            voiceSetBinding.seekBar.progress = position
            voiceSetBinding.textView2.text = "${getString(R.string.txt_volume)} $position"
            voiceDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            voiceDialog.show()
        } else {
            voiceDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The do-not-disturb editor saved a slot: read it back from the device.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val bean: CruiseTimeBean? = data?.getParcelableExtra("disturb_object_key")
            if (bean != null) {
                viewModel.getCruiseTime().updateTimeInfo(bean)
                viewModel.setupResultLiveData.postValue(Pair(1, viewModel.getCruiseTime()))
            }
        }
    }

    /** After an unbind the screen is closing and the robot has just been let go: no robot-off dialog then. */
    override fun showRobotOffDialog() {
        if (!isFinishing) super.showRobotOffDialog()
    }

    override fun onDestroy() {
        viewModel.pollingJob?.cancel()
        super.onDestroy()
    }
}
