package com.zenlero.lib.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens' fragments: the view is the root of createViewBinding, and initViews runs
 * once the view is created. Holds the same permission request flow as [BaseVBActivity].
 */
abstract class BaseVBFragment<T : ViewBinding> : Fragment() {

    private var boundViews: T? = null

    val viewBinding: T
        @JvmName("viewBindingValue")
        get() = boundViews ?: throw IllegalStateException("createViewBinding has not run yet")

    /** The same binding under the names older code uses. */
    val mViewBinding: T
        get() = viewBinding

    val binding: T
        get() = viewBinding

    /** Tip of the permission request in progress; the settings dialog shows it. */
    var requestMessage: String = ""

    /** Permissions of the request in progress, after the per-version mapping. */
    var permissions: Array<String> = emptyArray()

    var permissionCallback: BooleanCallbackAdapter? = null

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), FragmentPermissionResultHandler(this))

    /** The binding, for callers that use the getter form. */
    fun getViewBinding(): T = viewBinding

    abstract fun createViewBinding(): T

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createViewBinding()
        boundViews = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun onStartActivity(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(requireContext(), clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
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
        val context = requireContext()
        if (finalPermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            deliverPermissionResult(true)
            return
        }
        // The fragment's own tip is shown only when the system shows no rationale of its own.
        if (finalPermissions.none { shouldShowRequestPermissionRationale(it) }) {
            showPermissionHelpTips(tip)
        }
        permissionLauncher.launch(finalPermissions)
    }

    internal fun handlePermissionResult(result: Map<String, Boolean>) {
        val granted = result.isNotEmpty() && result.values.all { it }
        if (!granted) {
            // A denial without rationale means "don't ask again": only the settings page helps.
            val blocked = result.filterValues { !it }.keys.any { !shouldShowRequestPermissionRationale(it) }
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
