/*
 * Drives the device about screen. Both view models attach before layout, then initViews reads the
 * launch state, sets up a fixed list and back button, and subscribes lifecycle-bound observers to
 * device info, about items, upload progress and reports. hasError links showErrorDialog, which
 * shows the failed icon and a dialog, to clearErrorState, which restores the normal icon.
 * startAnimations and stopAnimations pair up on three endless loops; fadeInAnimation stops by
 * itself and reports through its listener.
 */
package com.velrovo.ebocode.device.about

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrovo.ebocode.acty.add.eboc.HapticClickListener
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.custom.view.AnimationCallback
import com.velrovo.ebocode.databinding.ActivityDeviceAboutBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.report.ReportLiveDataHolder
import com.velrovo.ebocode.device.report.ReportViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class DeviceAboutAct : BaseDeviceActivity<ActivityDeviceAboutBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Set only by showErrorDialog; lets clearErrorState reset the icon once.
     */
    var hasError = false
    /**
     * Filled from the "state" extra, 0 when absent; only 1 shows the isNewGrade marker.
     */
    var deviceState = DEFAULT_STATE  //1 升级
    @JvmField var isChecking = false
    @JvmField var isUpdating = false
    @JvmField var isRebooting = false
    val pendingItems = ArrayList<AboutItem>()
    /**
     * Both view models are scoped to this activity and created on first access, which
     * setupBeforeLayout triggers.
     */
    val deviceAboutViewModel: DeviceAboutViewModel by viewModels()
    val reportViewModel: ReportViewModel by viewModels()

    @JvmField val isCancelable: Boolean = true

    /**
     * One pass plus 3 reversed repeats gives 4 passes of 1000 ms (0 to 1, 1 to 0, 0 to 1, 1 to 0),
     * ending transparent after 4 s; AnimationCallback tag 1 receives its events.
     */
    val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 1000
        repeatCount = 3
        repeatMode = Animation.REVERSE
        interpolator = DecelerateInterpolator()
        setAnimationListener(AnimationCallback(1, this@DeviceAboutAct))
    }

    /**
     * Bobs the view from 20 px below its place to 20 px above and back, a 40 px swing each second,
     * until cancelled.
     */
    val floatAnimation = TranslateAnimation(
        0f, 0f, 20f, -20f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
        interpolator = DecelerateInterpolator()
    }

    val fadeLoopAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
        interpolator = DecelerateInterpolator()
    }

    /**
     * Pulses between 110% and 90% size around the view's centre, since both pivots are 0.5 of its
     * own size.
     */
    val scaleAnimation = ScaleAnimation(
        1.1f, 0.9f, 1.1f, 0.9f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
        interpolator = DecelerateInterpolator()
    }

    /**
     * super runs first, then both view models get this activity before any views exist.
     */
    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        deviceAboutViewModel.attach(this)
        reportViewModel.attach(this)
    }

    override fun createViewBinding(): ActivityDeviceAboutBinding {
        return ActivityDeviceAboutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        deviceState = intent.getIntExtra("state", DEFAULT_STATE)
        // Vertical scrolling is switched off in the layout manager, so the user cannot scroll the
        // list.
        viewBinding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        viewBinding.recyclerView.adapter = DeviceAboutAdapter(this)
        // The check and the stackFromEnd change run on the main thread, where view state must be
        // touched.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                val canScroll = viewBinding.recyclerView.canScrollVertically(1)
                (viewBinding.recyclerView.layoutManager as LinearLayoutManager).stackFromEnd = canScroll
            }
        }

        viewBinding.backIv.setOnClickListener(
            DeviceAboutClickListener(
                viewBinding.backIv,
                this,
                0
            )
        )

        if (deviceState == 1) {
            viewBinding.isNewGrade.visibility = View.VISIBLE
        }

        // deviceInfoLiveData gets two observers here, so each change reaches both
        // DeviceStateObserver and DeviceLiveDataObserver.
        DeviceSettingsHelper.deviceInfoLiveData.observe(this, ResultObserver(27, DeviceStateObserver(this)))

        deviceAboutViewModel.resultLiveData.observe(this, ResultObserver(28, AboutItemsObserver(this)))
        reportViewModel.uploadStatusCopy.observe(this, ResultObserver(29, UploadProgressObserver(this)))
        ReportLiveDataHolder.reportLiveData.observe(this, FunctionObserver(0, ReportListObserver(this)))
        DeviceSettingsHelper.deviceInfoLiveData.observe(this, FunctionObserver(1, DeviceLiveDataObserver(this)))
    }

    /**
     * Shows the offline look without setting hasError, so clearErrorState will not restore the
     * icon afterwards.
     */
    override fun showRobotOffDialog() {
        loadingDialog.dismiss()
        // The report and upgrade views switch to HapticClickListener handlers tagged 1 and 2.
        viewBinding.reportView.setOnClickListener(HapticClickListener(1, viewBinding.reportView))
        viewBinding.upgradeView.setOnClickListener(HapticClickListener(2, viewBinding.upgradeView))
        ToastUtils.showToast(R.string.txt_robot_off_msg)
        viewBinding.reportView.isSelected = true
        viewBinding.upgradeView.isSelected = true
        viewBinding.setIv.isSelected = true
        viewBinding.setIv.isEnabled = false
        viewBinding.deviceIcon2.setImageResource(R.drawable.device_about_failed)
    }

    // 停止所有动画
    fun stopAnimations() {
        floatAnimation.cancel()
        scaleAnimation.cancel()
        fadeLoopAnimation.cancel()
    }
    // 清除错误状态（如果当前有错误，则重置）
    fun clearErrorState() {
        if (hasError) {
            hasError = false
            viewBinding.deviceIcon2.setImageResource(R.drawable.device_about_state)
        }
    }

    // 展示错误弹窗
    fun showErrorDialog(errTitle: String, errMessage: String) {
        hasError = true
        // postValue hands null to connectStageLive later on the main thread; if deviceHelper or
        // status is null nothing is posted.
        deviceAboutViewModel.deviceHelper?.status?.connectStageLive?.postValue(null)
        viewBinding.deviceIcon2.setImageResource(R.drawable.device_about_failed)
        // The same lazily built dialog is reused each time, with its button set only to dismiss
        // it.
        settingsDialogLazy.value.apply {
            setTitle(errTitle)
            setMessage(errMessage)
            setBtnOnListener(com.velrovo.ebocode.custom.view.ActionCallback { dismiss() })
            show()
        }
    }

    // 启动动画
    fun startAnimations() {
        viewBinding.deviceIconView.startAnimation(floatAnimation)
        viewBinding.deviceIconBottom.startAnimation(scaleAnimation)
        viewBinding.deviceIcon2.startAnimation(fadeLoopAnimation)
    }
}
