package com.zenlero.lib.base

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: onCreate creates the view binding, runs setupBeforeLayout (screens may
 * set up their views there), sets the binding's root as content
 * and then runs initViews. Also holds the permission request flow shared by the screens.
 */
abstract class BaseVBActivity<T : ViewBinding> : AppCompatActivity() {

    private var boundViews: T? = null

    val viewBinding: T
        @JvmName("viewBindingValue")
        get() = boundViews ?: throw IllegalStateException("createViewBinding has not run yet")

    /** The same binding under the name older screens use. */
    val mViewBinding: T
        get() = viewBinding

    /** Holds the window message job and its view across configuration changes. */
    val messageHolder: MessageHolder by viewModels()

    /** Tip of the permission request in progress; the settings dialog shows it. */
    var requestMessage: String = ""

    /** Permissions of the request in progress, after the per-version mapping. */
    var permissions: Array<String> = emptyArray()

    var permissionCallback: BooleanCallbackAdapter? = null

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this))

    /** The binding, for callers that use the getter form. */
    fun getViewBinding(): T = viewBinding

    abstract fun createViewBinding(): T

    abstract fun initViews()

    open fun setupBeforeLayout() {
    }

    open fun initData() {
    }

    open fun adjustResources(resources: Resources) {
    }

    open fun isNeedsStatusBarPadding(): Boolean = true

    open fun interceptEvent(code: Int): Boolean = false

    open fun getTipMessage(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = createViewBinding()
        boundViews = binding
        setupBeforeLayout()
        setContentView(binding.root)
        applyStatusBarPadding(viewBinding.root)
        initViews()
        initData()
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        adjustResources(resources)
        return resources
    }

    /**
     * The screen is drawn edge to edge under a transparent status bar; screens that need it get
     * the bar heights added to their root's padding.
     */
    private fun applyStatusBarPadding(root: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        if (!isNeedsStatusBarPadding()) {
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, StatusBarPaddingListener(root.paddingTop, root.paddingBottom))
    }

    fun hideSystemBars(types: Int) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(types)
    }

    fun onStartActivity(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun onStartActivity(clazz: Class<*>, requestCode: Int, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Asks for the permissions not yet granted (storage becomes the media permissions from
     * Android 13). The callback gets true when all are granted.
     */
    fun requestPermissionsWithCallback(permissions: Array<String>, tip: String, callback: (Boolean) -> Unit) {
        val finalPermissions = PermissionNames.forSdk(permissions)
        this.permissions = finalPermissions
        requestMessage = tip
        permissionCallback = BooleanCallbackAdapter(callback)
        if (finalPermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            deliverPermissionResult(true)
            return
        }
        // The screen's own tip is shown only when the system shows no rationale of its own.
        if (finalPermissions.none { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
            showPermissionHelpTips(tip)
        }
        permissionLauncher.launch(finalPermissions)
    }

    internal fun handlePermissionResult(result: Map<String, Boolean>) {
        val granted = result.isNotEmpty() && result.values.all { it }
        if (!granted) {
            // A denial without rationale means "don't ask again": only the settings page helps.
            val blocked = result.filterValues { !it }.keys.any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
            if (blocked) {
                showSettingsDialog()
            }
        }
        deliverPermissionResult(granted)
    }

    private fun deliverPermissionResult(granted: Boolean) {
        onPermissionResult(granted)
        val callback = permissionCallback
        permissionCallback = null
        callback?.invokeWith(granted)
    }

    /** Called with every permission result before the request's callback. */
    open fun onPermissionResult(granted: Boolean) {
    }

    open fun showSettingsDialog() {
    }

    open fun showPermissionHelpTips(requestMsg: String) {
    }

}
