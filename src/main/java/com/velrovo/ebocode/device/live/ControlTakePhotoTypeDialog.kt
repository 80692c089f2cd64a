/*
 * Shows a full-screen, transparent dialog for choosing among day, night and auto photo types.
 * onCreateView inflates the binding, hides the system bars and wires each option to a click
 * listener. It also observes the view model's liveDataK, so a reply highlights the matching option
 * through highlightPhotoType, and it starts the view model's periodic check. startCollecting
 * dismisses the dialog two seconds later unless it has been detached, and dismissal reports
 * tracking mode 2 to the activity.
 */
package com.velrovo.ebocode.device.live

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.acty.add.eboc.HapticClickListener
import com.velrovo.ebocode.databinding.DialogTakephotoTypeBinding
import com.velrovo.ebocode.device.files.fragment.CallbackObserver
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel
import com.zenlero.ebo.intl.R
import coroutine.CoroutineLauncher
import kotlinx.coroutines.delay

class ControlTakePhotoTypeDialog : DialogFragment() {

    lateinit var mViewBinding: DialogTakephotoTypeBinding
    private lateinit var parentAct: DeviceLiveActivity
    val liveSetViewModel: LiveSetViewModel by activityViewModels()


    companion object{
            @JvmStatic
            fun highlightPhotoType(dialog: ControlTakePhotoTypeDialog, isActive: Int) {
                dialog.mViewBinding.dayTv.setBackground(null)
                dialog.mViewBinding.nightTv.setBackground(null)
                dialog.mViewBinding.autoTv.setBackground(null)

                when (isActive) {
                    2 -> {

                        dialog.mViewBinding.nightTv.setBackground(ContextCompat.getDrawable(dialog.parentAct, R.drawable.video_quality_bg2))

                    }

                    1 -> {

                        dialog.mViewBinding.dayTv.setBackground(ContextCompat.getDrawable(dialog.parentAct, R.drawable.video_quality_bg2))

                    }

                    else -> {

                        dialog.mViewBinding.autoTv.setBackground(ContextCompat.getDrawable(dialog.parentAct, R.drawable.video_quality_bg2))

                    }
                }


        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_TITLE, R.style.MyLoadingDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        mViewBinding = DialogTakephotoTypeBinding.inflate(layoutInflater, container, false)

        // DialogFragment creates its dialog before onCreateView, so dialog is normally present
        // here. The later !! uses throw if the fragment is ever shown without a dialog.
        dialog?.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        //设置布局参数
        val params = dialog?.window?.attributes
        //        控制对齐模式
        params?.gravity = Gravity.CENTER // 调整对话框在屏幕上的位置
        //         设置对话框的宽度和高度
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params //将设置的参数应用到对话框
        /**
         * 设置全屏
         */
        val controlMode = WindowInsetsCompat.Type.systemBars()
        /**
         * 获取窗口参数
         */
        val params1 = dialog!!.window!!.attributes
        /**
         * 设置为沉浸式模式
         */
        params1.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // The legacy immersive flags and the insets controller below both hide the system bars.
        // With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe brings the bars back only
        // temporarily.
        dialog!!.window !!.attributes = params1
        var  windowInsetsController: WindowInsetsControllerCompat?
        val window1 = dialog?.window!!
        windowInsetsController = WindowCompat.getInsetsController(window1, window1.decorView)
        windowInsetsController?.hide(controlMode)
        /**
         * 设置状态栏背景颜色
         */
        window1.statusBarColor = Color.TRANSPARENT
        /**
         * 状态栏不使用浅色外观
         */
        windowInsetsController?.isAppearanceLightStatusBars = false
        /**
         * 设置边界滑动
         */
        windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Throws ClassCastException for any other host. highlightPhotoType and onDismiss both use
        // parentAct, so it must be set before either runs.
        parentAct = activity as DeviceLiveActivity

        // Click codes 0, 1 and 2 go to day, night and auto, and code 3 goes to dialogMain; the
        // card gets its own haptic listener instead.
        mViewBinding.dayTv.setOnClickListener(TakePhotoTypeClickListener(mViewBinding.dayTv,this, 0) as View.OnClickListener)
        mViewBinding.nightTv.setOnClickListener(TakePhotoTypeClickListener(mViewBinding.nightTv,this, 1) as View.OnClickListener)
        mViewBinding.autoTv.setOnClickListener(TakePhotoTypeClickListener(mViewBinding.autoTv,this, 2) as View.OnClickListener)
        mViewBinding.dialogMain.setOnClickListener(TakePhotoTypeClickListener(mViewBinding.dialogMain,this, 3) as View.OnClickListener)
        mViewBinding.dialogCard.setOnClickListener(HapticClickListener(4,mViewBinding.dialogCard))
        //监听拍摄类型
        liveSetViewModel.liveDataK.observe(this, CallbackObserver(17, TakePhotoTypeSelectedCallback(this)))
        //开始定时查询
        liveSetViewModel.startPeriodicCheck()
        return mViewBinding.root
    }
    /**
     * Waits 2000 ms on lifecycleScope, which cancels the wait if the fragment is destroyed first,
     * then dismisses only if the fragment is still added.
     */
    fun startCollecting(){
        CoroutineLauncher.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.IO, {
            delay(2000)
            if (!isAdded) {
                return@launch
            }
            dismiss()
        }, 2)

    }


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window

        val layoutParams = window!!.attributes
        // A dim amount of 0 keeps FLAG_DIM_BEHIND set without darkening anything behind the
        // dialog. Doing this in onStart applies it to the window being shown.
        layoutParams.dimAmount = 0.0f
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = layoutParams
    }
    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
        parentAct.selectTrackingMode(2)

    }

}
