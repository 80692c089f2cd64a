/*
 * Shows the details of one device member handed over by DeviceSuperAct and offers a remove button
 * for that member. The binding is built by hand. initViews then reads the member extra, fills in
 * the name, id, region, avatar and title, and subscribes to two live sources. Every device info
 * value goes to RemoveButtonClickBinder, and non-null values also pass the robot name and device
 * type to ActionClickListener. InviteHelper.permissionLiveData decides whether the remove button
 * is enabled. The unbind dialog is created only on first access through permissionDialog or
 * confirmDialog.
 */
package com.velrovo.ebocode.device.super_

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog
import com.velrovo.ebocode.custom.view.ShadowView
import com.velrovo.ebocode.databinding.ActivitySuperInviteRemoveBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.invite.InviteHelper
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.velrovo.ebocode.device.invite.viewModel.InviteDetailViewModel
import com.zenlero.ebo.intl.R

import app.util2.CountryUtils
import app.util2.JsonFieldUtils


class  SuperInviteRemoveAct : EboBaseActivity<ActivitySuperInviteRemoveBinding>() {


    private val viewModel by viewModels<InviteDetailViewModel>()
    /**
     * Set from the intent in initViews. It stays null when the extra is missing, and the
     * member-specific views then keep their layout defaults.
     */
    var invitedMember: MemberUserInfo? = null
    val memberList = ArrayList<Pair<Boolean, MemberUserInfo>>()

    /** Shared features of the member, rebuilt by the panel updater (super_.ActionClickListener). */
    val shareItems = ArrayList<ShareItem>()
    var selectedIndex: Int = -100

    /** Unbind confirmation (ActionClickListener 21 / CatCollarDialogCallback). */
    val permissionDialog: SingleOkCancelDialog by lazy { SingleOkCancelDialog(this, true).apply {
        // the left button unbinds (CatCollarDialogCallback.onCancel); the right one only closes
        cancelButton.setText(R.string.txt_unbind)
        singleButton.setText(R.string.txt_cancel)
    } }
    /**
     * Returns the lazy permissionDialog, so both names share one instance and the first access
     * through either one builds it.
     */
    val confirmDialog: SingleOkCancelDialog
        get() = permissionDialog

    /**
     * Same padding rule as in DeviceSuperAct: 5 gives "05" and 10 gives "10".
     */
    fun padTwoDigits(value: Int): String {
        return if (value < 10) "0${value}" else value.toString()
    }

    /**
     * missingId always holds the id about to be looked up, so a null result exits run with the
     * failing id ready for the message below. Many views, including the level icons, lines and
     * moreView containers, only have to exist and are not stored in the binding. Removing them
     * from the layout still makes this method throw.
     */
    override fun createViewBinding(): ActivitySuperInviteRemoveBinding {
        val view = layoutInflater.inflate(R.layout.activity_super_invite_remove, null, false)
        // id of the view that is looked up next; reported when it is missing
        var missingId = R.id.backIv
        run {
            val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.function1
            val function1 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.function2
            val function2 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.function3
            val function3 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.function4
            val function4 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.function5
            val function5 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.function6
            val function6 = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.leftLine
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.level1Iv
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.level1SelectedIv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.level2Iv
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.level2SelectedIv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.level3Iv
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.level3SelectedIv
            val level3SelectedIv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.levelCardView
            ViewBindings.findChildViewById<ShadowView>(view, missingId) ?: return@run
            missingId = R.id.levelTitleTv
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // This id comes from the androidx.loader R class rather than the app's own, so the
            // layout view must carry that exact id to be found.
            missingId = androidx.loader.R.id.line1
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.lineLevel
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.lineLevel2
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.lineLevel3
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.moreView
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.moreView2
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.personInfoLayout
            val personInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.portraitIv
            val portraitIv = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.removeBt
            val removeBt = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.rightLine
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.selectNumTv
            val selectNumTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.timerImg
            val timerImg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.titleTv
            val titleTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.userCardView
            ViewBindings.findChildViewById<ShadowView>(view, missingId) ?: return@run
            missingId = R.id.userIdTv
            val userIdTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.userNameTv
            val userNameTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.userRegionTv
            val userRegionTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The cast requires an EboThemeLayout root. The arguments follow the binding
            // constructor's order, where many neighbours share a type such as ImageView or
            // TextView.
            return ActivitySuperInviteRemoveBinding(
                view as EboThemeLayout,
                backIv, function1, function2, function3, function4,
                function5, function6, level3SelectedIv, personInfoLayout, portraitIv,
                removeBt, selectNumTv, timerImg, titleTv, userIdTv,
                userNameTv, userRegionTv
            )
        }
        // Only reached after a failed lookup; the resource name of missingId identifies the absent
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The key matches the one DeviceSuperAct puts on the intent, and the result is null when
        // the extra is absent.
        invitedMember = intent.getParcelableExtra<MemberUserInfo>("invite_member_key")
        viewBinding.backIv.setOnClickListener {
            finish()
        }
        // All member fields below are filled only when the extra was present.
        invitedMember?.let { member ->
            viewBinding.userNameTv.text =
                JsonFieldUtils.valueOrDefault(member.nickname, getString(R.string.txt_hello_ebo))
            viewBinding.userIdTv.text =
                "${getString(R.string.txt_ebo_id)}:${member.username}"
            // A null region shows as an empty string rather than the text "null".
            viewBinding.userRegionTv.text =
                member.registryRegion ?: ""
            val avatar = member.avatar
            // Without an avatar no request starts, so portraitIv keeps whatever image the layout
            // gives it.
            if (!avatar.isNullOrEmpty()) {
                // The corner radius is a fixed 30 px and is not scaled by density as in the member
                // list, where 10 dp comes to 30 px only at density 3.0.
                Glide.with(this).asDrawable().load(member.avatar)
                    .transform(RoundedCorners(30))
                    .placeholder(R.drawable.icon_ebo_default)
                    .into(viewBinding.portraitIv)
            }
            // An empty listener still makes the layout clickable, so taps on it are consumed and
            // do nothing.
            viewBinding.personInfoLayout.setOnClickListener { }
            // The Elvis operator falls back to the username only when the nickname is null; an
            // empty nickname is shown as it is.
            viewBinding.titleTv.text = member.nickname ?: member.username
            viewBinding.removeBt.text = getString(R.string.txt_delete_invitation)
        }

        // The remove button unbinds the current device for this member (ActionClickListener 21).
        val removeBinder = RemoveButtonClickBinder(this)
        // Both handlers are created once here and invoked from the single observer below:
        // removeBinder for every value and panelUpdater only for non-null ones.
        val panelUpdater = ActionClickListener(this)
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { device ->
            removeBinder(device)
            // The pair carries info.robotName first and deviceType second; a null device reaches
            // only removeBinder.
            if (device != null) panelUpdater(Pair(device.info.robotName, device.deviceType))
        }
        InviteHelper.permissionLiveData.observe(this) { permission ->
            // 根据权限动态控制UI: the robot (id, type) handed on by the card that opened DeviceSuperAct
            val isEnabled = permission != null
            // Any non-null permission enables the button at full opacity. A null permission
            // disables it and drops alpha to 0.5, so it appears dimmed.
            viewBinding.removeBt.isEnabled = isEnabled
            viewBinding.removeBt.alpha = if (isEnabled) 1.0f else 0.5f
        }
    }
}
