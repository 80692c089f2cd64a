/*
 * Hosts the app's main screen: two tab fragments switched by the bottom buttons, the push setup
 * chosen by region, a signed upload of app metadata, and a bound EBOService. setupBeforeLayout
 * positions the top views, starts the regional push service, posts the metadata and subscribes to
 * ad posters. initViews binds the service, asks once for the notification permission on Android 13
 * and later, and wires the click listeners and observers. Both methods read viewBinding, so
 * createViewBinding must have produced it before either runs. Shared state moves through
 * MainEvents, LiveStates, LoginHelper.currentUser and the activity-scoped view models.
 */
package com.velrovo.ebocode.acty.main

import common.MmkvStore
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.velrovo.ebocode.acty.main.home.HomeFragmentKt
import com.velrovo.ebocode.acty.main.me.MeFragmentKt
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.login.LoginHelper
import com.velrovo.ebocode.custom.view.EboThemeImageLayout
import com.velrovo.ebocode.databinding.ActivityMainKtBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.velrovo.ebocode.https.ApiCallBackAdapter
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.https.ApiSign
import com.velrovo.ebocode.service.runAppInit
import com.velrovo.ebocode.service.EBOService
import com.velrovo.ebocode.service.PushHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import app.task.CoroutineUtils
import coroutine.CoroutineLauncher
import util.DelayUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Dispatchers
import ebo.app.PushTokenStore
import ebo.app.LiveStates
import app.util2.CountryUtils
import app.util2.DbHolder
import app.util2.DimensionUtils
import app.util2.JsonUtils
import app.util2.Logger2
import java.util.TreeMap
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

/** Layout: activity_main_kt.xml */
class MainActivityKt : EboBaseActivity<ActivityMainKtBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes; popAdLiveData
     * feeds the ad poster observer registered in setupBeforeLayout.
     */
    val posterViewModel: PosterViewModel by viewModels()

    val meViewModel: MeViewModel by viewModels()
    val logTag = "MainActivityKt"
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press
     * yet.
     */
    private var lastBackPressTime: Long = 0
    private val connectViewModel: ConnectViewModel by viewModels()
    /**
     * Each fragment is created once per activity instance and reused; handleHomeTabClick adds,
     * shows or hides these same objects rather than creating new ones.
     */
    val homeFragment = HomeFragmentKt()
    val meFragment = MeFragmentKt()
    /**
     * Bound in initViews and unbound in onDestroy, so the same instance must be used for both
     * calls.
     */
    private val serviceConnection = EmptyServiceConnection()

    /**
     * True for any level of 2 or more, false for 1 and below.
     */
    override fun isLevelAtLeast(level: Int): Boolean {
        return level > 1
    }

    /**
     * On the home tab, leaving takes two presses less than 2000 ms apart: a press at 1000 ms
     * followed by one at 2500 ms (1500 ms gap) exits, while a second press at 3500 ms only shows
     * the toast again and restarts the window. On any other tab, back switches to home.
     */
    override fun onBackPressed() {
        if (viewBinding.btnHome.isSelected) {
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                super.onBackPressed()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtils.showToast(R.string.txt_ebo_exit_tips)
            }
        } else {
            handleHomeTabClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made with BIND_AUTO_CREATE in initViews.
        unbindService(serviceConnection)
    }

    /**
     * Each return to the screen resets shared state: MainEvents is reset, both LiveStates values
     * are set to -1 (postValue delivers them later on the main thread), the unread count is
     * reloaded and the device name is cleared.
     */
    override fun onResume() {
        super.onResume()
        MainEvents.postReset()
        LiveStates.stateLive.postValue(-1)
        LiveStates.messageLive.postValue(-1)
        meViewModel.loadUnreadCount()
        DeviceSettingsHelper.deviceName = ""
    }

    /**
     * Sets up the window, the push service for the region, the metadata upload and the ad poster
     * subscription before the layout is shown.
     */
    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        hideSystemBars(WindowInsetsCompat.Type.navigationBars())
        val imageParams = viewBinding.addDeviceIv2.layoutParams as ConstraintLayout.LayoutParams
        // Reads the status bar height from the platform's android dimen resource; the top margin
        // becomes 10 dp in pixels plus that height. For example, 30 px for 10 dp at density 3 plus
        // a 72 px status bar gives 102 px.
        val statusBarHeight = Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        )
        imageParams.topMargin = DimensionUtils.dpToPx(this, 10f) + statusBarHeight
        viewBinding.addDeviceIv2.layoutParams = imageParams

        val viewParams = viewBinding.titleLayout.layoutParams as ConstraintLayout.LayoutParams
        val statusBarHeight2 = Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        )
        viewParams.topMargin = DimensionUtils.dpToPx(this, 10f) + statusBarHeight2
        viewBinding.titleLayout.layoutParams = viewParams

        // The region decides which push service is started
        var region = DelayUtils.getRegion(this)
        // An empty stored region falls back to the default country.
        if (TextUtils.isEmpty(region)) {
            region =  CountryUtils.getDefaultCountry();
        }
        // Matches "CN" in any case, so "cn" also selects the domestic push path.
        val isCN = region.equals("CN", ignoreCase = true)


        if (isCN) {
            val application = application
            // App init runs on the IO dispatcher only when the stored flag is true; with no stored
            // value the default false skips it.
            val isShowPrivacyPolicyDialog = DelayUtils.getBoolean(application, "isShowPrivacyPolicyDialog", false)
            if (isShowPrivacyPolicyDialog) {
                CoroutineLauncher.launch(
                    CoroutineUtils.scopeOf(Dispatchers.IO),
                    null,
                    { application.runAppInit() },
                    3
                );
            }
            //App推送集成
            val pushAgent = PushAgent.getInstance(this);
            // Called on every pass through this branch, whether or not app init was launched.
            pushAgent.onAppStart()
        } else {
            val success = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
            // Only a result of 0 counts as available; every other result is logged as a failure.
            if (success == 0) {
                // Google Play Services 可用
                Logger2.log(6,logTag,"CheckGooglePlayServices: SUCCESS");
                // 初始化 firebase
                val application: Context = application;
                // The shared flag is set before the calls below, so Firebase setup happens at most
                // once even if this activity is recreated, and it is not retried if one of these
                // calls throws.
                if (!PushHelper.firebaseInitialized) {
                    PushHelper.firebaseInitialized = true
                    // Enables messaging auto-init (kept in the messaging preferences) and
                    // analytics collection.
                    FirebaseMessaging.getInstance().isAutoInitEnabled = true
                    FirebaseAnalytics.getInstance(application.applicationContext).setAnalyticsCollectionEnabled(true)
                    // Requests the messaging token; the listener runs on the main thread.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenCallback(application))
                }
            } else {
                // Google Play Services 不可用
                Logger2.log(6,logTag,"CheckGooglePlayServices: FAILED");
                // The tips dialog is shown only for the four result codes listed; any other
                // nonzero result is just logged.
                if (success == 1
                    || success == 2
                    || success == 3
                    || success == 9
                ) {
                    val dialog = CommonTipsDialog(this)
                    dialog.setSubtitleText(getString(R.string.txt_tips))
                    dialog.setContentText(getString(R.string.txt_android_not_support_google_play_services_tips))
                    dialog.show()
                }

            }

        }
        connectViewModel.attach(this)
        //常亮
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val appVersion = DimensionUtils.getVersionName(this);
        val requestParams = RequestParams(
            ServerApi.buildUrl(
                "/api/v1/pushs/",
                "meta/"
            )
        )
        // TreeMap keeps the keys sorted, so the signer sees them in the order app_kind,
        // app_version, device_id. "sign" is added after the signature is computed, so it is not
        // part of the signed data but is sent in the JSON body.
        val metaMap = TreeMap<String, String>()
        metaMap["app_version"] = appVersion
        // With no stored UID the device_id is the empty string rather than null.
        metaMap["device_id"] = PushTokenStore.kv.decodeString("UID_KEY") ?: ""
        metaMap["app_kind"] = "android"
        metaMap["sign"] =
            ApiSign.sign(
                metaMap,
                HttpMethod.POST.toString(),
                "/api/v1/pushs/meta/"
            )
        requestParams.bodyContent = JsonUtils.toJson(metaMap)
        requestParams.setBodyContentType("application/json; charset=utf-8")
        // Only success is handled here: the result is logged, and failures get whatever the
        // adapter's default handling does.
        ServerApi.post(requestParams, object : ApiCallBackAdapter<String>() {
            override fun onSuccess(result: String) {
                Logger2.log(3,"ApiCallBackAdapter", "updateMeta:$result")
            }

        })
        // The observer is bound to this activity's lifecycle and is registered before
        // getAdPosterDialog starts the request.
        posterViewModel.popAdLiveData.observe(
            this,
            AdPosterShowObserver(this)
        )
        posterViewModel.getAdPosterDialog();
    }

    /**
     * Inflates the layout and checks each required child in turn. missingId always holds the ID
     * being looked up, so the first failed lookup leaves run via return@run and reaches the throw
     * with that ID. Some views are only checked for presence and are not passed to the binding.
     */
    override fun createViewBinding(): ActivityMainKtBinding {
        val layoutInflater = layoutInflater.inflate(R.layout.activity_main_kt, null, false)
        var missingId = R.id.addDeviceIv
        run {
            val addDeviceIv = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.addDeviceIv)
                ?: return@run
            missingId = R.id.addDeviceIv2
            val addDeviceIv2 = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.addDeviceIv2)
                ?: return@run
            missingId = R.id.addDeviceView
            val addDeviceView = ViewBindings.findChildViewById<ConstraintLayout>(layoutInflater, R.id.addDeviceView)
                ?: return@run
            missingId = R.id.addGroup
            val addGroup = ViewBindings.findChildViewById<LinearLayout>(layoutInflater, R.id.addGroup)
                ?: return@run
            missingId = R.id.addView
            val addView = ViewBindings.findChildViewById<ConstraintLayout>(layoutInflater, R.id.addView)
                ?: return@run

            missingId = R.id.btn_edit
            val btnEdit = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.btn_edit)
                ?: return@run
            missingId = R.id.btnHome
            val btnHome = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.btnHome)
                ?: return@run
            missingId = R.id.btn_me
            val btnMe = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.btn_me)
                ?: return@run
            missingId = R.id.btnMessage
            val btnMessage = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.btnMessage)
                ?: return@run
            missingId = R.id.btnScan
            val btnScan = ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.btnScan)
                ?: return@run
            missingId = R.id.layout_bottom
            ViewBindings.findChildViewById<LinearLayout>(layoutInflater, R.id.layout_bottom) ?: return@run
            missingId = R.id.layout_fragment
            ViewBindings.findChildViewById<FrameLayout>(layoutInflater, R.id.layout_fragment) ?: return@run
            // The root view must be an EboThemeImageLayout; a different root type makes this cast
            // throw ClassCastException.
            val rootLayout = layoutInflater as EboThemeImageLayout
            missingId = R.id.meTip
            val meTip = ViewBindings.findChildViewById<TextView>(layoutInflater, R.id.meTip)
                ?: return@run
            missingId = R.id.reportImg
            ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.reportImg) ?: return@run
            missingId = R.id.reportImgBg
            ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.reportImgBg) ?: return@run
            missingId = R.id.reportTv
            ViewBindings.findChildViewById<TextView>(layoutInflater, R.id.reportTv) ?: return@run
            missingId = R.id.scanCodeView
            val scanCodeView = ViewBindings.findChildViewById<ConstraintLayout>(layoutInflater, R.id.scanCodeView)
                ?: return@run
            missingId = R.id.settingCons
            ViewBindings.findChildViewById<ConstraintLayout>(layoutInflater, R.id.settingCons) ?: return@run
            missingId = R.id.successLottieView
            val successLottieView =
                ViewBindings.findChildViewById<LottieAnimationView>(layoutInflater, R.id.successLottieView)
                    ?: return@run
            missingId = R.id.tipsView
            val tipsView = ViewBindings.findChildViewById<TextView>(layoutInflater, R.id.tipsView)
                ?: return@run
            missingId = R.id.titleLayout
            val titleLayout = ViewBindings.findChildViewById<ConstraintLayout>(layoutInflater, R.id.titleLayout)
                ?: return@run
            missingId = R.id.updateBt
            ViewBindings.findChildViewById<TextView>(layoutInflater, R.id.updateBt) ?: return@run
            missingId = R.id.upgradeImg
            ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.upgradeImg) ?: return@run
            missingId = R.id.upgradeImgBg
            ViewBindings.findChildViewById<AppCompatImageView>(layoutInflater, R.id.upgradeImgBg) ?: return@run
            missingId = R.id.userTv
            ViewBindings.findChildViewById<TextView>(layoutInflater, R.id.userTv) ?: return@run
            missingId = R.id.xian
            ViewBindings.findChildViewById<View>(layoutInflater, R.id.xian) ?: return@run
            // Only reached after every lookup has succeeded; the binding takes the root and 15
            // child views.
            return ActivityMainKtBinding(
                rootLayout,
                addDeviceIv,
                addDeviceIv2,
                addDeviceView,
                addGroup,
                addView,
                btnEdit,
                btnHome,
                btnMe,
                btnMessage,
                btnScan,
                meTip,
                scanCodeView,
                successLottieView,
                tipsView,
                titleLayout
            )
        }
        // If, for example, btn_me is absent, missingId is still R.id.btn_me and the message names
        // that resource.
        val resourceName = layoutInflater.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // BIND_AUTO_CREATE starts EBOService if it is not already running; the binding is held
        // until onDestroy.
        bindService(
            Intent().apply {
                setClass(
                    this@MainActivityKt,
                    EBOService::class.java
                )
            },
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // Runs whether or not a permission prompt is shown, so the fragments are set up on every
        // path below.
        val granted: (Boolean) -> Unit = FragmentReloadCallback(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Falls back to MMKV.defaultMMKV() when MmkvStore.mmkv is null.
            val mmkv = MmkvStore.mmkv ?: MMKV.defaultMMKV()
            // The flag is written as false before the request, so the prompt appears at most once
            // per install even if the user denies it or the app is killed while it is open. Later
            // launches call the callback with true directly.
            if (mmkv.decodeBool("first_post_notifications", true)) {
                val firstInit = mmkv
                firstInit.encode("first_post_notifications", false)
                requestPermissionsWithCallback(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    getString(R.string.txt_permission_notifications_tips),
                    TrueCallbackWrapper(granted)
                )
            } else {
                granted.invoke(true)
            }
        } else {
            // Below Android 13 no runtime permission is needed to post notifications, so the
            // callback runs at once with true.
            granted.invoke(true)
        }
        // Every clickable view gets the same listener class. The number passed with it, from 0 to
        // 9, is each view's own value, and the listener branches on it.
        viewBinding.btnEdit.setOnClickListener(
            MainClickListener(
                viewBinding.btnEdit, this, 1
            )
        )
        viewBinding.btnMe.setOnClickListener(
            MainClickListener(
                viewBinding.btnMe, this, 2
            )
        )
        viewBinding.btnHome.setOnClickListener(
            MainClickListener(
                viewBinding.btnHome, this, 3
            )
        )
        viewBinding.btnMessage.setOnClickListener(
            MainClickListener(
                viewBinding.btnMessage, this, 4
            )
        )
        viewBinding.btnScan.setOnClickListener(
            MainClickListener(
                viewBinding.btnScan, this, 5
            )
        )
        viewBinding.addDeviceIv.setOnClickListener(
            MainClickListener(
                viewBinding.addDeviceIv, this, 6
            )
        )
        viewBinding.addDeviceIv2.setOnClickListener(
            MainClickListener(
                viewBinding.addDeviceIv2, this, 7
            )
        )
        viewBinding.addView.setOnClickListener(
            MainClickListener(
                viewBinding.addView, this, 8

            )
        )
        viewBinding.addDeviceView.setOnClickListener(
            MainClickListener(
                viewBinding.addDeviceView, this, 9
            )
        )
        viewBinding.scanCodeView.setOnClickListener(
            MainClickListener(
                viewBinding.scanCodeView, this, 0
            )
        )

        // BadgeCountObserver reacts to pageIndex from meViewModel for as long as this activity is
        // alive.
        meViewModel.pageIndex.observe(
            this,
            BadgeCountObserver(this)
        )

        // Lottie calls this listener as the success animation runs, including when it ends.
        viewBinding.successLottieView.addAnimatorListener(AnimationEndListener(this, 0))

        // MainEvents.toggleLiveData is shared state that other screens can post to; this observer
        // reacts while the activity lives.
        MainEvents.toggleLiveData.observe(
            this,
            ConnectionStateObserver(this)
        )
        // Starts loading the device list as soon as the views are wired.
        meViewModel.loadDeviceList()
        // The signed-in user as the login stored it, for the me tab and its screens; later
        // changes to it are saved back.
        LoginHelper.currentUser.value = DbHolder.getDatabase().findById(UserInfo::class.java, DelayUtils.getUserId(this))
        LoginHelper.currentUser.observe(this, ResultObserver(UserInfoSaver(DbHolder.getDatabase())))
    }

    /**
     * Returns false, so setupBeforeLayout adds the status bar height to the top views itself.
     */
    override fun isNeedsStatusBarPadding(): Boolean {
        return false
    }

    /**
     * Has a side effect: every call reloads the unread count before returning true.
     */
    override fun isBlockingEnabled(): Boolean {
        meViewModel.loadUnreadCount()
        return true
    }

    /**
     * On the already selected home tab, triggers a refresh unless one is already running.
     * Otherwise it selects home, then shows home and hides me in a single transaction.
     */
    fun handleHomeTabClick() {
        if (viewBinding.btnHome.isSelected) {
            // Home tab already selected: start a refresh of the home list
            if(homeFragment.viewBinding.refreshLayout.state != RefreshState.Refreshing){
                // Scrolls the header down and starts a refresh, as a pull would.
                homeFragment.viewBinding.refreshLayout.autoRefresh()
            }
        } else {
            viewBinding.addGroup.visibility = View.VISIBLE
            viewBinding.meTip.text = getText(R.string.txt_device)
            viewBinding.btnHome.isSelected = true
            viewBinding.btnMe.isSelected = false
            //首页
            supportFragmentManager.beginTransaction().apply {
                // Adds the fragment the first time and only shows it afterwards, so its state and
                // scroll position are kept across tab switches.
                if (homeFragment.isAdded) {
                    show(homeFragment)
                } else {
                    add(R.id.layout_fragment, homeFragment)
                }
                // Caps home at RESUMED; the hidden me fragment is held at STARTED, so it is paused
                // while hidden and resumes again when shown.
                setMaxLifecycle(
                    homeFragment,
                    Lifecycle.State.RESUMED
                )

                if (meFragment.isAdded) {
                    hide(meFragment)
                    setMaxLifecycle(
                        meFragment,
                        Lifecycle.State.STARTED
                    )
                }

            }.commit()
        }
    }

    /**
     * Kept as a plain alias so callers can switch to the home tab without going through the click
     * path.
     */
    fun showHomeTab() = handleHomeTabClick()

    /**
     * Turns both add icons back to 0 degrees and fades the add overlay over 250 ms; the end action
     * sets the overlay to GONE so it no longer catches touches. The animators start on their own
     * on the next frame.
     */
    fun hideAddMenu() {
        viewBinding.addDeviceIv.animate().rotation(0f).setDuration(250);
        viewBinding.addDeviceIv2.animate().rotation(0f).setDuration(250);
        viewBinding.addView.animate().alpha(0f).setDuration(250)
            .withEndAction { viewBinding.addView.visibility = View.GONE };

    }

    /**
     * Plays a single pulse: the view starts at 1.2 times its size and shrinks to normal around its
     * own centre over 250 ms. The accelerate interpolator makes the shrink speed up toward the
     * end.
     */
    fun pulseView(view: View) {
        val scaleAnimation = ScaleAnimation(
            1.2f, 1.0f, 1.2f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.repeatCount = 0
        scaleAnimation.duration = 250
        scaleAnimation.repeatMode = Animation.RESTART
        scaleAnimation.interpolator = AccelerateInterpolator()
        view.startAnimation(scaleAnimation)
    }
}
