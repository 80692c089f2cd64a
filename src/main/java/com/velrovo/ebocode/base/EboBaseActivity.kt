/*
 * Base for the app's view-binding activities. On create it sends the user back to the splash
 * screen when DeviceHelper is not connecting. Before layout it applies the locale and observes
 * push, robot, device, state and connection LiveData, each through a ResultObserver tied to this
 * activity. It also supplies the dialogs for the base permission flow. showPermissionHelpTips
 * stores the help dialog, and onPermissionResult later dismisses it. The loading, overlay and
 * settings dialogs are created lazily on first use.
 */
package com.velrovo.ebocode.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.media2.CommonUtils
import app.util.AppHelper
import app.util2.Logger2
import com.velrovo.ebocode.acty.add.DialogActionHandler as PermissionSettingsListener
import com.velrovo.ebocode.acty.main.helper.DeviceHelper
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.custom.view.LoadingDialog
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog
import com.velrovo.ebocode.dialog.invite.InviteAcceptedDialog
import com.velrovo.ebocode.login.SplashActivity
import com.velrovo.ebocode.service.EBOService
import com.velrovo.ebocode.service.PushHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBActivity
import ebo.app.LiveStates
import event.InviteNotice

abstract class EboBaseActivity<T : ViewBinding> : BaseVBActivity<T>() {
    /**
     * Holds the last help dialog shown, so the permission result can close it.
     */
    var permissionHelpDialog: PermissionHelpDialog? = null
    @JvmField
    val tag: String = javaClass.simpleName
    private val tipText: String by lazy(NeedPermissionTipsText(this))
    val loadingDialog: LoadingDialog by lazy(CreateEmptyDialog(this))
    private val overlayView by lazy(CreateOverlayView(this))
    val settingsDialog: SingleOkCancelDialog by lazy(CreateNoticeView(this))

    open fun isBlockingEnabled(): Boolean {
        return false
    }

    open fun onSettingsChanged() {
    }

    /**
     * By default, level 0 gives false and level 1 or above gives true.
     */
    open fun isLevelAtLeast(level: Int): Boolean {
        return level >= 1
    }

    // Keeps the screen on at full brightness
    fun keepScreenBright() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val window = window
        val lp = window.attributes
        // 1.0 is the top of the window brightness range, which overrides the system setting while
        // this window is shown.
        lp.screenBrightness = 1.0f
        window.attributes = lp
    }

    fun showInviteAcceptedTips(message: InviteNotice, back: (() -> Unit)?) {
        val inviteAcceptedDialog = InviteAcceptedDialog(this)
        inviteAcceptedDialog.setTitle(message.title)
        val content = message.content
        // Reading bindingLazy.value creates the binding, so the text can be set before show.
        inviteAcceptedDialog.bindingLazy.value.tvContent.text = content
        inviteAcceptedDialog.onConfirm = { dialog ->
            dialog.dismiss()
            back?.invoke()
        }
        inviteAcceptedDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the device helper set up, restart the app from the splash screen
        if (!DeviceHelper.connecting) {
            Logger2.log(6, tag, "hasReleased: $this")
            // Finishes every tracked activity except the splash screen, starts the splash screen
            // and ends the process.
            AppHelper.getApplication().clearActivities(0)
            startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
            Process.killProcess(Process.myPid())
        }
    }

    override fun setupBeforeLayout() {
        if (!CommonUtils.isLocaleCurrent(this)) {
            CommonUtils.applyLocale(this)
        }
        // Observing with this activity as owner means each handler stops receiving updates when
        // the activity is destroyed.
        PushHelper.inviteEvents.observe(this, ResultObserver(17, InviteShareHandler(this)))
        PushHelper.pushReceived.observe(this, ResultObserver(18, ClearPendingHandler(this)))
        PushHelper.robotEvents.observe(this, ResultObserver(19, DialogActionHandler(this)))
        PushHelper.deviceEvents.observe(this, ResultObserver(20, RefreshDialogHandler(this)))
        LiveStates.stateLive.observe(this, ResultObserver(21, FinishOnResult(this)))
        EBOService.connectionLiveData.observe(this, ResultObserver(16, MobileNetworkTipHandler(this)))
    }

    final override fun getTipMessage(): String {
        return tipText
    }

    final override fun onPermissionResult(granted: Boolean) {
        super.onPermissionResult(granted)
        permissionHelpDialog?.dismiss()
    }

    /**
     * The one lazy dialog is reused, so its title, message and listener are set again on every
     * call.
     */
    final override fun showSettingsDialog() {
        val permissionDialog = settingsDialog
        permissionDialog.setTitle(getString(R.string.txt_setting_permissions))
        permissionDialog.setMessage(requestMessage)
        permissionDialog.setBtnOnListener(PermissionSettingsListener(5, this))
        permissionDialog.show()
    }

    /**
     * Each call builds a new dialog and replaces the stored reference, so a later permission
     * result dismisses only the newest one.
     */
    final override fun showPermissionHelpTips(requestMsg: String) {
        val permissionHelpDialog = PermissionHelpDialog(this)
        permissionHelpDialog.bindingLazy.value.tvContent.text = requestMsg
        permissionHelpDialog.show()
        this.permissionHelpDialog = permissionHelpDialog
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    /**
     * Uses the same locale update as the application's getResources.
     */
    final override fun adjustResources(resources: Resources) {
        CommonUtils.updateLocale(this, resources)
    }
}
