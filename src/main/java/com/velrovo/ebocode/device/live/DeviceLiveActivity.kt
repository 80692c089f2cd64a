/*
 * Runs the live remote-control screen for a device. It wires buttons and the temperature and task
 * tips to shared click listeners, subscribes observers to the live and settings view models, and
 * switches between four joystick layouts with transition scenes. showScene is the hub: after each
 * scene change it finds the six scene buttons again, reattaches their listeners and the joystick
 * controllers, and reapplies the state kept in the ToggleState fields and the tracking button.
 * Joystick and tracking preferences live in PushTokenStore.kv. Session length and feature events
 * go to Umeng when the region resolves to CN and to Firebase otherwise.
 */
package com.velrovo.ebocode.device.live

import com.velrovo.ebocode.device.about.FunctionObserver
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.velrovo.ebocode.acty.main.helper.HelperBootstrap
import com.velrovo.ebocode.custom.joy.JoystickLeftRightView
import com.velrovo.ebocode.custom.joy.JoystickTopBottomView
import com.velrovo.ebocode.custom.joy.JoystickView
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.live.viewModel.attachCamera
import kotlinx.coroutines.Dispatchers
import com.velrovo.ebocode.device.files.fragment.CallbackObserver
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel
import com.velrovo.ebocode.device.live.viewModel.LiveViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import coroutine.CoroutineLauncher
import ebo.app.DualJoystickController
import ebo.app.JoystickAngleController
import ebo.app.PushTokenStore
import app.util2.CountryUtils
import app.util2.DimensionUtils
import java.lang.ref.WeakReference
import java.util.Locale
import util.DelayUtils

class DeviceLiveActivity : BaseDeviceActivity<ActivityDeviceLiveBinding>() {
    /**
     * Buttons 1–6 belong to whichever scene layout is current; showScene assigns them again after
     * every transition, and each stays null until the first scene is shown or when the scene has
     * no view with that id.
     */
    var button1: ImageView? = null
    var button2: ImageView? = null
    var button3: ImageView? = null
    var button4: ImageView? = null
    var button5: ImageView? = null
    var button6: ImageView? = null
    var isSettingShown: Boolean = false
    /**
     * Set in onCreate and read in onDestroy to report the session length.
     */
    var startTimeMillis: Long = 0
    /**
     * The four scenes must be assigned before the first showScene call, or reading these lateinit
     * fields throws.
     */
    lateinit var mScene1: Scene
    lateinit var mScene2: Scene
    lateinit var mScene3: Scene
    lateinit var mScene4: Scene
    /**
     * Supplies button1's selected and visibility state in updateButtonStates; button5State does
     * the same for button5.
     */
    @JvmField val button1State: ToggleState = ToggleState()
    val button2State: ToggleState = ToggleState()

    @JvmField val button5State: ToggleState = ToggleState()

    /**
     * Resolved on the first read of liveViewModel, not when the activity is constructed.
     */
    val liveViewModelLazy = ViewModelLazy(LiveViewModel::class,
        ComponentViewModelStoreProducer(this), ActivityViewModelFactoryProducer(this),
        ComponentCreationExtrasProducer(null, this))

    val liveSetViewModelLazy = ViewModelLazy(LiveSetViewModel::class,
        ActivityViewModelStoreProducer(this), ComponentViewModelFactoryProducer(this),
        ActivityCreationExtrasProducer(null, this))

    val liveViewModel by liveViewModelLazy
    val liveSetViewModel by liveSetViewModelLazy
    /**
     * -1 means no scene yet, so the first valid showScene call always runs a transition; later
     * requests for the current index do nothing.
     */
    var sceneIndex: Int = -1
    var isFirstShow: Boolean = true

    val joystickLazy = lazy(AspectRatioProvider(this))
    val trackingLazy = lazy(TrackingLayoutProvider(this))
    val temperatureLazy = lazy(RecordLayoutProvider(this))


    val avatarLazy = lazy(RecordTextViewProvider(this))

    /**
     * Two instances of the same listener class: showScene gives the first to the single-joystick
     * controller and the second to the dual-joystick controller.
     */
    val joystickAngleListener: DeviceLiveAngleListener = DeviceLiveAngleListener(this)
    val dualJoystickAngleListener: DeviceLiveAngleListener = DeviceLiveAngleListener(this)
    override fun isNeedsStatusBarPadding() = false

    /** Whether the overheat tip may show; cleared once the user closes the temperature tip. */
    @JvmField
    var isReady: Boolean = true

    /** The screen's binding (getBinding() for the Java dispatchers). */
    val binding: ActivityDeviceLiveBinding get() = mViewBinding


    /**
     * For which == 2 it only starts the settings view model's periodic check. Any other value maps
     * stored preferences to a mode: tracking_type true (the default) gives 2, or 3 when
     * tracking_person_NEAR is also true, and false gives 1. For example, human tracking with the
     * near flag gives pw = 3. Every path then shows sceneFl again and restores the setting icon,
     * which undoes showControlSettingDialog.
     */
    fun selectTrackingMode(which: Int) {
        if (which == 2) {
            liveSetViewModel.startPeriodicCheck()
        } else {
            val kv = PushTokenStore.kv
            var pw = 1
            if (kv.decodeBool("tracking_type", true)) {
                // The analytics event records only human or pet; the near flag is not reported.
                track("setting_tracking_type", arrayMapOf("type" to "human"))
                pw = if (kv.decodeBool("tracking_person_NEAR", false)) 3 else 2
            } else {
                track("setting_tracking_type", arrayMapOf("type" to "pet"))
            }
            // The camera is reattached only while moving and only when the mode really changes, so
            // choosing the same mode again does no device work.
            if (liveViewModel.isMoving) {
                if (liveViewModel.currentMode != pw) {
                    // attachCamera runs on the IO dispatcher inside the view model's scope, so the
                    // work is cancelled with the view model and not with this activity.
                    CoroutineLauncher.launch(
                        liveViewModel.viewModelScope, Dispatchers.IO,
                        { liveViewModel.attachCamera() }, 2
                    )
                    // isMoving is true inside this branch. postValue delivers it later on the main
                    // thread, so trackingEnabled observers see the change after this method
                    // returns.
                    liveViewModel.trackingEnabled.postValue(liveViewModel.isMoving)
                }
            }
            // The mode is stored even when not moving, so the next tracking start uses it;
            // pendingRunnable is the LiveRunnable set in initViews, and nothing runs if it is
            // null.
            liveViewModel.currentMode = pw
            liveViewModel.pendingRunnable?.run()
        }

        mViewBinding.sceneFl.visibility = View.VISIBLE
        mViewBinding.btnSetingBottom.setImageResource(R.drawable.icon_setting_dian)
        mViewBinding.btnSetingBottom.layoutParams.width =
            DimensionUtils.dpToPx(this, 14.0f)
    }

    /**
     * Scenes 0–3 map to mScene1–mScene4. Any other value returns without wiring, but only after
     * sceneIndex has been overwritten, so a later request for the previous scene will run its
     * transition again.
     */
    fun showScene(scene: Int) {
        if (sceneIndex == scene) {
            return
        }
        sceneIndex = scene

        when (scene) {
            0 -> {
                TransitionManager.go(mScene1, ChangeBounds())
                
            }

            1 -> {
                TransitionManager.go(mScene2, ChangeBounds())
            }

            2 -> {
                TransitionManager.go(mScene3, ChangeBounds())
            }

            3 -> {
                TransitionManager.go(mScene4, ChangeBounds())
            }

            else -> {
                return
            }
        }
        // Entering a scene replaces the views in the scene root, so the references from the last
        // scene are stale and must be looked up again.
        button1 = findViewById(R.id.btn1)
        button2 = findViewById(R.id.btn2)
        button3 = findViewById(R.id.btn3)
        button4 = findViewById(R.id.btn4)
        button5 = findViewById(R.id.btn5)
        button6 = findViewById(R.id.btn6)
        // Each listener receives the view, this activity and a code; the scene buttons use codes
        // 16–21 and initViews uses 0–15.
        button1?.setOnClickListener(
            DeviceLiveClickListener(
                button1!!, this, 16
            )
        )
        button2?.setOnClickListener(
            DeviceLiveClickListener(
                button2!!, this, 17
            )
        )
        button3?.setOnClickListener(
            DeviceLiveClickListener(
                button3!!, this, 18
            )
        )
        button4?.setOnClickListener(
            DeviceLiveClickListener(
                button4!!, this, 19
            )
        )
        button5?.setOnClickListener(
            DeviceLiveClickListener(
                button5!!, this, 20
            )
        )
        button6?.setOnClickListener(
            DeviceLiveClickListener(
                button6!!, this, 21
            )
        )
        // Both calls must run after the lookups above, because they act on the freshly found
        // button views.
        updateButtonAlpha()
        updateButtonStates()
        // A scene holds either the single joystick or the vertical and horizontal pair. Only the
        // controls found in the layout get a controller, and a new controller is created on every
        // scene change.
        val joyController: JoystickView? = findViewById<JoystickView>(R.id.joystickView)
        if (joyController != null) {
            joyController.setJoystickColor(false)
            JoystickAngleController(joyController).angleListener = joystickAngleListener
        }
        val joystickTopBottomView: JoystickTopBottomView? =
            findViewById<JoystickTopBottomView>(R.id.joystickTopBottomView)
        val joystickLeftRightView: JoystickLeftRightView? =
            findViewById<JoystickLeftRightView>(R.id.joystickLeftRightView)
        // The dual controller is attached only when both halves exist in the scene.
        if (joystickTopBottomView != null && joystickLeftRightView != null) {
            DualJoystickController(joystickTopBottomView, joystickLeftRightView)
                .angleListener = dualJoystickAngleListener
        }
    }

    /**
     * INVISIBLE keeps the space of a hidden button 1 or 5 in the layout. Button 6 uses GONE unless
     * versionSupported is exactly true, so a null value also hides it.
     */
    fun updateButtonStates() {
        button1?.isSelected = button1State.isEnabled
        if (button1State.isShown) {
            button1?.visibility = View.VISIBLE
        } else {
            button1?.visibility = View.INVISIBLE
        }

        button5?.isSelected = button5State.isEnabled
        if (button5State.isShown) {
            button5?.visibility = View.VISIBLE
        } else {
            button5?.visibility = View.INVISIBLE
        }
        button6?.visibility =
            if (liveViewModel.versionSupported.value == true) View.VISIBLE else View.GONE
    }

    /**
     * The type is saved even while disconnected, but it becomes the scene index only when
     * connected; for example, type 1 shows mScene2.
     */
    fun onJoystickTypeChanged(type: Int) {
        PushTokenStore.kv.encode("joystick_type", type)
        updateJoystickHelp()
        if (liveViewModel.isConnected()) showScene(type)
    }

    /**
     * While the tracking button is selected, the skill view and buttons 2–4 are disabled and
     * buttons 2–4 are drawn at half alpha. Buttons 1, 5 and 6 are not touched here.
     */
    fun updateButtonAlpha() {
        val enable = !mViewBinding.trackingButton.isSelected
        mViewBinding.skillView.setEnabled(enable)

        button2?.setEnabled(enable)
        button2?.setAlpha(
            if (enable) 1.0f else 0.5f
        )
        button3?.setEnabled(enable)
        button3?.setAlpha(
            if (enable) 1.0f else 0.5f
        )
        button4?.setEnabled(enable)
        button4?.setAlpha(
            if (enable) 1.0f else 0.5f
        )
    }

    fun updateJoystickHelp() {
        // When the key is missing it defaults to true, so the arrow help shows until it is turned
        // off.
        var bool = PushTokenStore.kv.decodeBool("joystick_help_type", true)
        mViewBinding.driverArrowViewPlus.setVisibility(
            if (bool) View.VISIBLE else View.GONE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 4 with RESULT_OK is handled. A null intent or a missing joystickType
        // extra falls back to 2, which is mScene3.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            updateJoystickHelp()
            if (liveViewModel.isConnected()) {
                showScene(data?.getIntExtra("joystickType", 2) ?: 2)
            }
        }
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        // Keeps the display awake during live control.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Hides both the status bar and the navigation bar for a full-screen control view.
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            .hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The start time is taken in onCreate, so the reported duration covers the whole time the
        // activity is alive, including time spent in the background.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun createViewBinding() = ActivityDeviceLiveBinding.inflate(layoutInflater)
    override fun onDestroy() {
        super.onDestroy()
        // Integer division truncates to whole seconds; for example, 95,400 ms is reported as 95.
        val addTime = System.currentTimeMillis() - startTimeMillis
        val arrayMapOf =
            arrayMapOf("duration" to addTime / 1000)
        // An empty region from DelayUtils.currentRegion falls back to
        // CountryUtils.getDefaultCountry(). track uses DelayUtils.getRegion with the locale
        // country instead, so the two can choose different backends.
        val country = DelayUtils.currentRegion(this).let { it ->
            if (it.isEmpty()) {
                CountryUtils.getDefaultCountry()
            } else {
                it
            }
        }
        // The comparison uses Locale.ROOT, so a lowercase "cn" also selects Umeng no matter what
        // the device locale is.
        if (country.uppercase(Locale.ROOT) == "CN") {
            MobclickAgent.onEventObject(this, "remote_control", HashMap<String, Any>(arrayMapOf))
        } else {
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            // All values in the map are Long, which is why they go into the Bundle with putLong.
            for ((key, value) in arrayMapOf) {
                bundle.putLong(key, value)
            }
            firebaseAnalytics.logEvent("remote_control", bundle)
        }
    }

    /** Feature event: Umeng for CN, Firebase elsewhere (same rule as the other live events). */
    fun track(event: String, params: Map<String, String>) {
        // The region comes from DelayUtils.getRegion and falls back to the default locale's
        // country when empty; every value is sent as a string.
        val country = DelayUtils.getRegion(this).takeUnless { it.isEmpty() } ?: java.util.Locale.getDefault().country
        if (country.uppercase(java.util.Locale.ROOT) == "CN") {
            MobclickAgent.onEventObject(this, event, HashMap<String, Any>(params))
        } else {
            val bundle = Bundle()
            for ((key, value) in params) bundle.putString(key, value)
            FirebaseAnalytics.getInstance(this).logEvent(event, bundle)
        }
    }

    override fun initViews() {


        // The handler is set before createItemViews, so the item views are created with their
        // click callback already in place.
        mViewBinding.skillView.mItemClickBack = SkillSelectHandler(this)
        mViewBinding.skillView.createItemViews()

        // Becomes the pendingRunnable that selectTrackingMode runs after it stores a mode.
        liveViewModel.pendingRunnable = LiveRunnable(this, 0)

        // Gives the track overlay the video view's gesture matrix, and its click callback picks
        // tracking targets.
        mViewBinding.trackView.mTransform = mViewBinding.videoView.mGestureMatrix
        mViewBinding.trackView.mClickBack = TrackTargetHandler(this)
        // A WeakReference means the longer-lived view model does not keep the video view, and the
        // destroyed activity's views, from being collected.
        liveViewModel.activityRef = WeakReference(mViewBinding.videoView)
        liveViewModel.attach(this)
        // The fixed controls use codes 5–15; the temperature and task tips below use 0–4.
        mViewBinding.btnExit.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnExit, this, 7
            )
        )
        mViewBinding.btnSeting.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnSeting, this, 8
            )
        )
        mViewBinding.videoQualityLayout.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.videoQualityLayout, this, 9
            )
        )
        mViewBinding.takePhotoTypeImg.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.takePhotoTypeImg,
                this,
                10
            )
        )
        mViewBinding.btnShots.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnShots, this, 11
            )
        )
        mViewBinding.btnRecord.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnRecord, this, 12
            )
        )
        mViewBinding.btnSpeak.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnSpeak, this, 13
            )
        )
        mViewBinding.btnSound.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnSound, this, 14
            )
        )
        mViewBinding.btnCat.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnCat, this, 15
            )
        )
        mViewBinding.btnTrack.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnTrack, this, 5
            )
        )
        mViewBinding.btnLight.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.btnLight, this, 6
            )
        )


        updateJoystickHelp()

        // 温度文案
        var builder = SpannableStringBuilder()
        var title = getString(R.string.txt_temperature_protection_title)
        var content = getString(R.string.txt_temperature_protection_content)
        // The text is "title: content". For example, title "Hot" and content "Cool down" give
        // "Hot: Cool down": the yellow span covers 0–3 and the white span covers 5–14. indexOf
        // takes the first match, so if the content text also occurs inside the title, the white
        // span lands in the wrong place.
        val param = "$title: $content"
        builder.append(param)
        var start1 = param.indexOf(title)
        var end1 = start1 + title.length
        var start2 = param.indexOf(content)
        var end2 = start2 + content.length
        // 标题黄色，内容白色
        val yellow = ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow_temperature))
        val colorSpan1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.white))
        // EXCLUSIVE_EXCLUSIVE spans do not widen when text is inserted at their edges.
        builder.setSpan(yellow, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(colorSpan1, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod makes clickable spans in the text respond to taps; the tip also has
        // its own click listener below.
        mViewBinding.temperatureTv.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.temperatureTv.text = builder
        mViewBinding.temperatureImg.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.temperatureImg, this, 0
            )
        )
        mViewBinding.temperatureLayout.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.temperatureLayout, this, 1
            )
        )
        mViewBinding.temperatureTv.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.temperatureTv, this, 2
            )
        )
        mViewBinding.taskImg.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.taskImg, this, 3
            )
        )
        mViewBinding.taskTv.setOnClickListener(
            DeviceLiveClickListener(
                mViewBinding.taskTv, this, 4
            )
        )
        // Every observer uses this activity as its lifecycle owner, so updates arrive only while
        // it is started and the observers are removed on destroy. The number passed to
        // CallbackObserver or FunctionObserver is the code each wrapper is built with; the two
        // wrappers number separately.
        val liveData2 = liveViewModel.userList
        val callback: DeviceUserListUpdater = DeviceUserListUpdater(this)
        liveData2.observe(this, CallbackObserver(19, callback))
        val liveData4 = liveViewModel.versionSupported
        val callback2: ImageVisibilityObserver = ImageVisibilityObserver(this)
        liveData4.observe(this, CallbackObserver(28, callback2))
        // deviceInfoLiveData and HelperBootstrap.startupState are shared outside the view models,
        // so other screens can change them while this one is observing.
        val liveData5 = DeviceSettingsHelper.deviceInfoLiveData
        val callback3: DeviceChangeHandler = DeviceChangeHandler(this)
        liveData5.observe(this, CallbackObserver(29, callback3))
        val liveData8 = liveViewModel.chargeStatus
        val callback4: BatteryIconHandler = BatteryIconHandler(this)
        liveData8.observe(this, FunctionObserver(0, callback4))
        val liveData9 = liveViewModel.hatStatus
        val callback5: SpeakStateHandler = SpeakStateHandler(this)
        liveData9.observe(this, FunctionObserver(1, callback5))
        val liveData10 = liveViewModel.recordingLiveData
        val callback6: ViewSelectionUpdater = ViewSelectionUpdater(this)
        liveData10.observe(this, FunctionObserver(2, callback6))
        val liveData11 = liveViewModel.recordTimeLiveData
        val callback7: RecordStateHandler = RecordStateHandler(this)
        liveData11.observe(this, FunctionObserver(3, callback7))
        val liveData12 = liveViewModel.streamingLiveData
        val callback8: SpeakerToggleHandler = SpeakerToggleHandler(this)
        liveData12.observe(this, FunctionObserver(4, callback8))
        val liveData13 = liveViewModel.trackingState
        val callback9: TrackingLayoutVisibilityCallback = TrackingLayoutVisibilityCallback(this)
        liveData13.observe(this, FunctionObserver(5, callback9))
        val liveData14 = liveViewModel.trackingEnabled
        val callback10: TrackingToggleCallback = TrackingToggleCallback(this)
        liveData14.observe(this, FunctionObserver(6, callback10))
        val liveData15 = liveViewModel.trackingRects
        val callback11: RectParamsCallback = RectParamsCallback(this)
        liveData15.observe(this, CallbackObserver(20, callback11))
        val liveData16 = liveViewModel.detectStatus
        val callback12: AirTrackInfoCallback = AirTrackInfoCallback(this)
        liveData16.observe(this, CallbackObserver(21, callback12))
        // Speed level and night-shot mode come from the settings view model; the other streams
        // come from the live view model.
        val liveData17 = liveSetViewModel.speedLevelLiveData
        val callback13: SpeedLevelTextCallback = SpeedLevelTextCallback(this)
        liveData17.observe(this, CallbackObserver(22, callback13))
        val liveData18 = liveViewModel.overheatState
        val callback14: TemperatureIconObserver = TemperatureIconObserver(this)
        liveData18.observe(this, CallbackObserver(23, callback14))
        val liveData19 = liveViewModel.itemValue
        val callback15: PetStateIconObserver = PetStateIconObserver(this)
        liveData19.observe(this, CallbackObserver(24, callback15))
        val liveData20 = liveSetViewModel.nightShotModeLiveData
        val callback16: NightShotModeObserver = NightShotModeObserver(this)
        liveData20.observe(this, CallbackObserver(25, callback16))
        val liveData21 = HelperBootstrap.startupState
        val callback17: BitrateTextObserver = BitrateTextObserver(this)
        liveData21.observe(this, CallbackObserver(26, callback17))
        val liveData22 = liveViewModel.videoCodingEvent
        val callback18: VideoCodingToastDisplay = VideoCodingToastDisplay(this)
        liveData22.observe(this, CallbackObserver(27, callback18))
    }

    companion object {
        const val INITIAL_SCENE = 0

        @JvmStatic
        fun showControlSettingDialog(activity: DeviceLiveActivity) {
            activity.mViewBinding.btnSetingBottom
                .setImageResource(R.drawable.icon_setting_hidden)
            activity.mViewBinding.btnSetingBottom.layoutParams.width =
                DimensionUtils.dpToPx(activity, 14.0f)
            ControlSettingDialog().show(activity.supportFragmentManager, "dialog")
            activity.mViewBinding.sceneFl.visibility = View.GONE
        }
    }
}
