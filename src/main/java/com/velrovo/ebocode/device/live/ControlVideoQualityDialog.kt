package com.velrovo.ebocode.device.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.databinding.DialogVideoQualityBinding
import com.velrovo.ebocode.device.files.fragment.CallbackObserver
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel
import com.zenlero.ebo.intl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Video-quality picker of the live screen (high / middle / low). A pick is sent to the robot as a
 * stream-parameter set (LiveSetViewModel.setSpeedLevel, IO-control 39174/39178) and the dialog
 * closes shortly after (DelayedDismissCoroutine). The highlight follows the robot's reply
 * (LiveSetViewModel.resolution: 1 high, 2 middle, 3 low).
 */
class ControlVideoQualityDialog : DialogFragment() {

    companion object {
        /** Placeholder constant read by the support classes. */
        const val DEFAULT_QUALITY_LEVEL: Int = 0

        /** Sends the picked level (0 low, 1 middle, 2 high) to the robot. */
        @JvmStatic
        fun applyQualityLevel(dialog: ControlVideoQualityDialog, level: Int) {
            dialog.liveSetViewModel.setSpeedLevel(level)
        }

        /** Highlights option 1 (high), 2 (middle) or 3 (low). */
        @JvmStatic
        fun updateQualityIndicator(dialog: ControlVideoQualityDialog, indicator: Int) {
            val b = dialog.mViewBinding
            b.highTv.background = null
            b.middleTv.background = null
            b.lowTv.background = null
            val selected = when (indicator) {
                1 -> b.highTv
                2 -> b.middleTv
                else -> b.lowTv
            }
            selected.background = ContextCompat.getDrawable(dialog.requireContext(), R.drawable.video_quality_bg2)
        }
    }

    lateinit var mViewBinding: DialogVideoQualityBinding
    val liveSetViewModel: LiveSetViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyLoadingDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DialogVideoQualityBinding.inflate(inflater, container, false)
        dialog?.window?.let { window ->
            window.decorView.background = ColorDrawable(Color.TRANSPARENT)
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        val b = mViewBinding
        b.highTv.setOnClickListener(VideoQualityClickListener(b.highTv, this, 0))
        b.middleTv.setOnClickListener(VideoQualityClickListener(b.middleTv, this, 1))
        b.lowTv.setOnClickListener(VideoQualityClickListener(b.lowTv, this, 2))
        b.dialogMain.setOnClickListener(VideoQualityClickListener(b.dialogMain, this, 3))
        // The robot's reply (1 high, 2 middle, 3 low) moves the highlight; the query asks for it.
        liveSetViewModel.resolution.observe(viewLifecycleOwner, CallbackObserver(18) { resolution: Int? ->
            if (resolution != null) updateQualityIndicator(this, resolution)
        })
        liveSetViewModel.sendSpeedControl()
        return b.root
    }

    /** Closes the dialog shortly after a pick, so the highlight is seen. */
    fun launchInScope() {
        lifecycleScope.launch(Dispatchers.IO) {
            DelayedDismissCoroutine(this@ControlVideoQualityDialog).invoke()
        }
    }
}
