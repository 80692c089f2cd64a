/*
 * Routes taps from many screens through one View.OnClickListener, picking the branch by the
 * integer action given at construction. Each branch casts the untyped extra, host and payload
 * fields to the types that action expects, so a wrong pairing of action and arguments fails with a
 * ClassCastException on the first tap. Most branches first ask ClickThrottle whether the tap came
 * too soon after the last one and drop it if so, then open another screen, return a result and
 * finish, send a server request or update local UI state. The listener keeps no state between
 * taps; everything it changes lives on the host activity, fragment, adapter or view model it was
 * given.
 */
package app.adapter.listener

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.editor.ui.MusicAdapter
import app.editor.ui.VideoPlaybackController
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import device.AddTypeItem
import app.util2.Logger2
import coroutine.CoroutineLauncher
import app.editor.model.EditItem
import com.velrovo.ebocode.acty.add.Add2SetWifictivity
import com.velrovo.ebocode.acty.add.AddTypeActivity
import com.velrovo.ebocode.acty.add.eboc.SeAdd1Activity
import com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity
import com.velrovo.ebocode.acty.main.home.DeviceInfoFragment
import com.velrovo.ebocode.acty.main.home.PermissionResultCallback
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.acty.main.me.MeFragmentKt
import com.velrovo.ebocode.acty.news.DeleteTypeNoticeCallback
import com.velrovo.ebocode.acty.news.NewsMainListAct
import com.velrovo.ebocode.acty.news.NewsMainDismissCallback
import com.velrovo.ebocode.acty.personal.ProblemDeviceAct
import com.velrovo.ebocode.acty.personal.SelectDeviceAct
import com.velrovo.ebocode.acty.settings.VideoListAct
import com.velrovo.ebocode.acty.wifi.ChooseWifiActivity
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.bean.NewsListMainBean
import com.velrovo.ebocode.bean.ReminderBean
import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.databinding.FragmentMeBinding
import com.velrovo.ebocode.device.about.DeviceAboutAct
import com.velrovo.ebocode.device.catCollar.CatCollarDialogCallback
import com.velrovo.ebocode.device.catCollar.CatCollarListAct
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.epet.ElectronicPetAct
import com.velrovo.ebocode.device.invite.DetailShareItem
import com.velrovo.ebocode.device.invite.EditPermissionCallback
import com.velrovo.ebocode.device.invite.InviteByEboIdLevelAct
import com.velrovo.ebocode.device.invite.InviteDetailAct
import com.velrovo.ebocode.device.invite.InviteHelper
import com.velrovo.ebocode.device.invite.InviteItemMember
import com.velrovo.ebocode.device.invite.InviteMembersAct
import com.velrovo.ebocode.device.invite.InviteSearchUserAct
import com.velrovo.ebocode.device.invite.InviteShowQrCodeAct
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.velrovo.ebocode.device.invite.UserInfoAct
import com.velrovo.ebocode.device.reminder.ReminderListAct
import com.velrovo.ebocode.device.reminder.ReminderListDismissToastHandler
import com.velrovo.ebocode.device.report.EboReportResultActivity
import com.velrovo.ebocode.device.security.CruiseSaveResultHandler
import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.velrovo.ebocode.device.security.SecurityCruiseAct
import com.velrovo.ebocode.device.settings.EboSettingActivity
import com.velrovo.ebocode.device.skill.SkillItem
import com.velrovo.ebocode.device.skill.SkillLibAct
import com.velrovo.ebocode.device.skill.SkillLibListAct
import com.velrovo.ebocode.device.skill.SkillLibObject
import com.velrovo.ebocode.device.skill.SkillLibSettingAct
import com.velrovo.ebocode.device.super_.DeviceSuperAct
import com.velrovo.ebocode.device.super_.SuperInviteRemoveAct
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBActivity
import com.zenlero.lib.base.BooleanCallbackAdapter
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.zenlero.lib.base.utils.ClickThrottle
import com.zenlero.lib.base.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.analytics.MobclickAgent
import util.DelayUtils
import com.velrovo.ebocode.https.ApiSign
import kotlinx.coroutines.Dispatchers
import mavlink.messages.TimedTaskCmd
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import app.util2.CountryUtils
import app.util2.JsonUtils
import java.util.HashSet
import java.util.Locale
import java.util.TreeMap

// 按 action 分发各页面的点击事件
class ActionClickListener private constructor(
    val action: Int, val extra: Any?,
    val host: Any?, val payload: Any?
) : View.OnClickListener {

    /**
     * Public entry used by most screens: the primary constructor takes action first, so this one
     * moves the view into extra and passes host and payload through unchanged.
     */
    constructor(view: View?, host: Any?, action: Int, payload: Any?) : this(action, view, host, payload)

    // 音乐列表条目点击
    constructor(musicAdapter: MusicAdapter?, item: EditItem?, audioPath: String?) : this(22, item, audioPath, musicAdapter)

    /**
     * Reads the fields fresh on every tap, so a listener set on a recycled row acts on whatever
     * host and payload it was built with, not on the row's current binding.
     */
    override fun onClick(v: View) {
        // Any action without a matching case, including 22 and every unknown value, falls into the
        // else branch and is treated as a music list tap.
        when (action) {
            // Add-device type list: host is the tapped AddTypeItem and payload the AddTypeActivity
            // that owns the list.
            2 -> {
                // AddTypeActivity 点击事件处理
                if (ClickThrottle.isRapidClick()) return  // 防抖，避免快速重复点击

                val addTypeItem = host as AddTypeItem
                val activity = payload as AddTypeActivity
                // Every typeId opens its screen with request code 1, so AddTypeActivity sees all
                // of them come back under the same code. Ids 1 and 2 open the Wi-Fi setup screen
                // and differ only in is_pro; every other id opens SeAdd1Activity.
                when (addTypeItem.typeId) {
                    1 -> {
                        val i = Intent(activity, Add2SetWifictivity::class.java)
                        i.putExtra("is_pro", false)
                        activity.startActivityForResult(i, 1)
                    }
                    2 -> {
                        val i22 = Intent(activity, Add2SetWifictivity::class.java)
                        i22.putExtra("is_pro", true)
                        activity.startActivityForResult(i22, 1)
                    }
                    3 -> {
                        // Ids 3, 4, 10 and the fallback post MainEvents.postReset before the
                        // screen opens; ids 1 and 2 do not post it.
                        MainEvents.postReset()
                        val i3 = Intent(activity, SeAdd1Activity::class.java)
                        activity.startActivityForResult(i3, 1)
                    }
                    4 -> {
                        MainEvents.postReset()
                        val intent = Intent(activity, SeAdd1Activity::class.java)
                        intent.putExtra("isPe", true)
                        activity.startActivityForResult(intent, 1)
                    }
                    10 -> {
                        val intent = Intent(activity, SeAdd1Activity::class.java)
                        intent.putExtra("isAir", true)
                        MainEvents.postReset()
                        activity.startActivityForResult(intent, 1)
                    }

                    else -> {
                        val intent = Intent(activity, SeAdd1Activity::class.java)
                        intent.putExtra("isAir", true)
                        MainEvents.postReset()
                        activity.startActivityForResult(intent, 1)
                    }
                }
            }

            // Device feature grid: host is the row's view holder and payload the
            // DeviceInfoFragment whose deviceItems list backs the grid.
            3 -> {
                // DeviceInfoFragment RecyclerView 点击
                if (ClickThrottle.isRapidClick()) return

                val holder = host as BaseRecycleViewAdapter.MyViewHolder<*>
                val pos = holder.adapterPosition
                // adapterPosition is negative when the holder is no longer bound to a row, for
                // example during a removal animation; indexing deviceItems with it would throw.
                if (pos < 0) return

                val fragment = payload as DeviceInfoFragment
                val position = holder.adapterPosition
                // The feature code comes from the tapped item, not from the row index; the later
                // checks and the final when all key on this code.
                val actionCode = fragment.deviceItems[position].action

                val deviceWrapInfo = fragment.deviceWrapInfo

                // 根据设备状态判断是否拦截该功能
                val blockDueToDialog = when {
                    actionCode == 11 || actionCode == 12 -> false
                    deviceWrapInfo.isStreaming -> {
                        ToastUtils.showToast(R.string.txt_the_device_is_turned_off)
                        true
                    }
                    deviceWrapInfo.status.needUpdate.status == 1 && actionCode != 4 -> {
                        ToastUtils.showToast(R.string.txt_firmware_upgrading_msg)
                        true
                    }
                    !deviceWrapInfo.hasPermission(actionCode) -> {
                        ToastUtils.showToast(R.string.txt_no_employee_permission)
                        true
                    }
                    actionCode == 2 || actionCode == 3 || actionCode == 4 -> false
                    deviceWrapInfo.isEffective -> if (actionCode == 5 || actionCode == 6 || actionCode == 9) false else deviceWrapInfo.isOffline
                    else -> {
                        ToastUtils.showToast(R.string.txt_invalid)
                        true
                    }
                }
                if (blockDueToDialog) return

                // The device udid is written into the shared DeviceSettingsHelper before any
                // feature screen is opened from this grid.
                val udid = deviceWrapInfo.info.udid
                DeviceSettingsHelper.deviceName = udid
                val deviceStatus = fragment.lazyDeviceStatus

                when (actionCode) {
                    // Calls getDeviceType for its side effects and ignores the result, then passes
                    // the uid and the mode-UI flag in a Bundle; results come back to the fragment
                    // with request code 5.
                    1 -> {
                        fragment.getDeviceType()
                        val intent = Intent(fragment.requireContext(), DeviceAutoModeListActivity::class.java)
                        val bundle = Bundle().apply {
                            putString("uid", deviceStatus.value)
                            putBoolean("is_show_mode_ui", fragment.isShowModeUi)
                        }
                        intent.putExtras(bundle)
                        fragment.startActivityForResult(intent, 5)
                    }
                    2 -> {
                        val ctx = fragment.requireContext()
                        // Region comes from DelayUtils when that returns a non-empty string,
                        // otherwise from the default country. Only "CN", compared
                        // case-insensitively through Locale.ROOT, reports the event to
                        // MobclickAgent; every other region logs it to Firebase Analytics. Each
                        // feature below repeats this pattern with its own event name.
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_media_file")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_media_file", null)
                        }

                        // On API 33 and later the file screen opens with no runtime permission
                        // request at all; older versions must first obtain the two external
                        // storage permissions.
                        if (Build.VERSION.SDK_INT >= 33) {
                            fragment.openDeviceFiles()
                        } else {
                            val perms = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            val tips = fragment.getString(R.string.txt_permission_file_save_tips)
                            val callback = PermissionResultCallback(fragment)

                            val activity = fragment.requireActivity()
                            // When the host activity is a BaseVBActivity, the whole request is
                            // handed to its own helper with a copy of the array and that
                            // activity's tip message, and the fragment-level path below is
                            // skipped.
                            if (activity is BaseVBActivity<*>) {
                                activity.requestPermissionsWithCallback(
                                    perms.copyOf(),
                                    activity.getTipMessage(),
                                    BooleanCallbackAdapter(callback)
                                )
                            } else {
                                // Android 13 起存储权限换成媒体权限
                                val finalPermissions = HashSet<String>().apply {
                                    perms.forEach { permission ->
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            when (permission) {
                                                "android.permission.READ_EXTERNAL_STORAGE",
                                                "android.permission.WRITE_EXTERNAL_STORAGE" -> {
                                                    add("android.permission.READ_MEDIA_IMAGES")
                                                    add("android.permission.READ_MEDIA_VIDEO")
                                                }
                                                "android.permission.ACCESS_WIFI_STATE" -> {
                                                    add("android.permission.NEARBY_WIFI_DEVICES")
                                                    add(permission)
                                                }
                                                else -> add(permission)
                                            }
                                        } else {
                                            add(permission)
                                        }
                                    }
                                }.toTypedArray()

                                // 初始化权限回调
                                fragment.permissions = finalPermissions
                                fragment.permissionCallback = BooleanCallbackAdapter(callback)

                                // 检查是否已授权
                                if (EasyPermissions.hasPermissions(fragment.requireContext(), *finalPermissions)) {
                                    // When everything is already granted no system dialog appears;
                                    // the fragment is told true directly and the stored callback
                                    // is invoked with true as well.
                                    fragment.onPermissionResult(true)
                                    fragment.permissionCallback?.invokeWith(true)
                                } else {
                                    // 显示帮助提示
                                    var shouldShowRationale = false
                                    // Stops at the first permission for which the system would
                                    // show a rationale; if none would, the help tips are shown by
                                    // the fragment before the request goes out.
                                    for (i in finalPermissions.indices) {
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), finalPermissions[i])) {
                                            shouldShowRationale = true
                                            break
                                        }
                                    }
                                    // requestMessage is set on both paths, whether or not the help
                                    // tips are shown.
                                    fragment.requestMessage = tips
                                    if (!shouldShowRationale) {
                                        fragment.showPermissionHelpTips(tips)
                                    }

                                    // Uses request code 11111 with the tip text as rationale and
                                    // OK/Cancel labels from android.R; the grant or denial is
                                    // reported back through the fragment, not through this
                                    // listener.
                                    EasyPermissions.requestPermissions(
                                        PermissionRequest.Builder(fragment, 11111, *finalPermissions)
                                            .setRationale(tips)
                                            .setPositiveButtonText(android.R.string.ok)
                                            .setNegativeButtonText(android.R.string.cancel)
                                            .setTheme(-1)
                                            .build()
                                    )
                                }
                            }
                        }
                    }

                    3 -> {
                        // getDeviceType is called again here for its effect only; the settings
                        // screen returns to the fragment with request code 19.
                        fragment.getDeviceType()
                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_setting")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_setting", null)
                        }

                        fragment.startActivityForResult(
                            Intent(fragment.requireContext(), EboSettingActivity::class.java),
                            19
                        )
                    }
                    4 -> {
                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_about_ebo")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_about_ebo", null)
                        }

                        // Passes the tapped item's state along, read from deviceItems at the same
                        // position used to pick the feature code.
                        val intent = Intent(fragment.requireContext(), DeviceAboutAct::class.java)
                            .putExtra("state", fragment.deviceItems[position].state)
                        fragment.startActivityForResult(intent, 5)
                    }
                    5 -> {
                        val intent = Intent(fragment.requireContext(), CatCollarListAct::class.java)
                        intent.putExtra("uid", deviceStatus.value)
                        // Collar list results come back to the fragment with request code 22.
                        fragment.startActivityForResult(intent, 22)
                    }
                    6 -> {
                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_share")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_share", null)
                        }

                        // The share limit is cast to Number, so a null or non-numeric value throws
                        // here before the invite screen opens. postValue delivers the pair later
                        // on the main thread, not synchronously, so observers get it after this
                        // call returns.
                        InviteHelper.permissionLiveData.postValue(Pair((fragment.lazyShareLimit.value as Number).toInt(), fragment.getDeviceType()))
                        fragment.startActivity(Intent(fragment.requireContext(), InviteMembersAct::class.java))
                    }
                    7 -> {

                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feauture_security")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feauture_security", null)
                        }
                        // Code 7 and the codes below it start their screens with startActivity, so
                        // the fragment gets no result back from them.
                        fragment.startActivity(Intent(fragment.requireContext(), SecurityCruiseAct::class.java))
                    }
                    9 -> {

                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_epet")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_epet", null)
                        }
                        fragment.startActivity(Intent(fragment.requireContext(), ElectronicPetAct::class.java))
                    }
                    10 -> {

                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_reminder")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_reminder", null)
                        }
                        fragment.startActivity(Intent(fragment.requireContext(), SkillLibAct::class.java))
                    }
                    11 -> {

                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_note")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_note", null)
                        }
                        fragment.startActivity(Intent(fragment.requireContext(), ReminderListAct::class.java))
                    }
                    12 -> {

                        val ctx = fragment.requireContext()
                        val cc = DelayUtils.getRegion(ctx).takeUnless { TextUtils.isEmpty(it) } ?: CountryUtils.getDefaultCountry()
                        if (cc.uppercase(Locale.ROOT) == "CN") {
                            MobclickAgent.onEvent(ctx, "feature_tutorial")
                        } else {
                            FirebaseAnalytics.getInstance(ctx).logEvent("feature_tutorial", null)
                        }
                        // The machine version is lowercased with Locale.ROOT before being
                        // passed as video_kind.
                        val uiPage = deviceWrapInfo.info.machineVersion.lowercase(Locale.ROOT)
                        // Codes missing from this when, such as 8, pass the blocking checks and
                        // the udid write but open nothing.
                        fragment.startActivity(Intent(fragment.requireContext(), VideoListAct::class.java).putExtra("video_kind", uiPage))
                    }
                }
            }
            // Me screen copy button: host is the MeFragmentKt and payload the UserInfo whose
            // usename is copied as plain text.
            4 -> {
                // MeFragment 复制用户名按钮点击
                if (ClickThrottle.isRapidClick()) return

                val frag = host as MeFragmentKt
                val clipboard = ContextCompat.getSystemService(frag.requireContext(), ClipboardManager::class.java)
                val clip = ClipData.newPlainText("Label", (payload as UserInfo).usename)
                // getSystemService can return null, in which case nothing is copied, yet the
                // copied tip below is still shown.
                clipboard?.setPrimaryClip(clip)

                val tips = frag.getString(R.string.txt_copied)
                with(frag.viewBinding as FragmentMeBinding) {
                    // Removing the pending hide runnable first means a second tap restarts the one
                    // second timer instead of letting the earlier runnable hide the new tip early.
                    copyTips.removeCallbacks(frag.hideTipsRunnable)
                    copyTips.text = tips
                    copyTips.visibility = View.VISIBLE
                    copyTips.postDelayed(frag.hideTipsRunnable, 1000)
                }
            }
            // Notice list: deletes every notice of the tapped entry's type with an HTTP DELETE
            // carrying type as a parameter.
            5 -> {
                // NewsMainListAct 删除某类消息
                if (ClickThrottle.isRapidClick()) return

                val act = host as NewsMainListAct
                // The loading dialog is shown before the request; DeleteTypeNoticeCallback
                // receives the view model and the dismiss callback built from the activity.
                act.loadingDialog.show()
                val viewModel = act.viewModel

                val typeId = (payload as NewsListMainBean.DataDTO).type
                val callback = NewsMainDismissCallback(act)

                val url = ServerApi.buildUrl("/api/v1/pushs/", "notice/")
                val params = RequestParams(url).apply {
                    addParameter("type", typeId)
                }

                ServerApi.request(HttpMethod.DELETE, params, DeleteTypeNoticeCallback(viewModel, callback))
            }
            // Problem device picker: returns the tapped string under PROBLEMDEVStr with RESULT_OK
            // and closes the picker.
            6 -> {
                // ProblemDeviceAct item 点击
                if (ClickThrottle.isRapidClick()) return

                val str = host as String
                val intent = Intent()
                intent.putExtra("PROBLEMDEVStr", str)
                val activity = payload as ProblemDeviceAct
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            // Same result key as action 6, but the returned value is the AddTypeItem's label
            // rather than a plain string.
            7 -> {
                // SelectDeviceAct item 点击
                if (ClickThrottle.isRapidClick()) return

                val item = host as AddTypeItem
                val intent = Intent()
                intent.putExtra("PROBLEMDEVStr", item.label)
                val activity = payload as SelectDeviceAct
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            // Returns the Intent prepared by the caller unchanged as the Wi-Fi chooser's result,
            // then finishes.
            8 -> {
                // ChooseWifiActivity
                if (ClickThrottle.isRapidClick()) return

                val activity = host as ChooseWifiActivity
                val data = payload as Intent
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
            // Confirms the feature choice in the invite bottom sheet, then dismisses it.
            9 -> {
                // InviteByEboIdLevelAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as InviteByEboIdLevelAct
                val dialog = payload as BottomSheetDialog
                // featureItems is emptied before copyItems is handed it together with
                // selectedItems, so the later switch update works from the list copyItems leaves
                // in featureItems.
                activity.featureItems.clear()
                activity.copyItems(activity.featureItems, activity.selectedItems)
                if (activity.defaultMode) {
                    activity.updateFeatureSwitches(0)
                } else {
                    // Hours plus minutes in seconds: pendingIndex 2 and defaultDuration 30 give
                    // 2*3600 + 30*60 = 9000; default mode passes 0 instead.
                    val timeSeconds = activity.pendingIndex * 3600 + activity.defaultDuration * 60
                    activity.updateFeatureSwitches(timeSeconds)
                }

                dialog.dismiss()
            }
            // Invite detail sheet: builds a permission sum and a sharing time from the sheet, then
            // posts them to the edit_permission endpoint for the invited member.
            10 -> {
                // InviteDetailAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as InviteDetailAct
                val dialog = payload as BottomSheetDialog

                // Starts at 6 and adds a fixed amount for each checked option. Always-share adds
                // 64, plus 32 sleep, 8 media, 16 security, 128 pet and 256 skill library when
                // checked; example: media and security checked gives 6+64+8+16 = 94.
                var permission = 6

                var time = 0
                val isAlwaysShare = activity.isAlwaysShare
                if (isAlwaysShare) {
                    permission = permission + 64
                    // Options are matched by comparing each item's name with localized strings, so
                    // a checked item whose name matches none of them adds nothing.
                    for (item in activity.dayItems) {
                        val shareItem = item as DetailShareItem
                        if (shareItem.name == activity.getString(R.string.txt_settings_include_sleep) && shareItem.checked) {
                            permission = permission + 32
                        }
                        if (shareItem.name == activity.getString(R.string.txt_media_files) && shareItem.checked) {
                            permission = permission + 8
                        }
                        if (shareItem.name == activity.getString(R.string.txt_security) && shareItem.checked) {
                            permission = permission + 16
                        }
                        if (shareItem.name == activity.getString(R.string.txt_electronic_house_pet) && shareItem.checked) {
                            permission = permission + 128
                        }
                        if (shareItem.name == activity.getString(R.string.txt_skill_lib) && shareItem.checked) {
                            permission = permission + 256
                        }
                    }

                } else {
                    // Timed sharing keeps time in seconds and only considers the media option: 1
                    // hour 30 minutes with media checked gives time 5400 and permission 14.
                    // Always-share leaves time at 0.
                    time = 60 * 60 * activity.selectedHour + 60 * activity.selectedMinute
                    for (item in activity.dayItems) {
                        val shareItem = item as DetailShareItem
                        if (shareItem.name == activity.getString(R.string.txt_media_files) && shareItem.checked) {
                            permission = permission + 8
                        }
                    }
                }

                Logger2.i("修改权限", permission)
                // Without an invited member id the method returns after logging and before the
                // loading dialog or request, so the sheet stays open.
                val memberId = activity.inviteMember?.id ?: return

                activity.loadingDialog.show()
                val callback = EditPermissionCallback(activity, dialog)
                val apiUrl = "invite_share_robot/$memberId/edit_permission/"
                Logger2.i("管理员编辑被分享用户的权限", apiUrl, permission)

                val req = RequestParams(ServerApi.buildUrl("/api/v1/robots/", apiUrl)).also { p ->
                    val json = TreeMap<String, Any>().apply {
                        put("permission", permission)
                        put("sharing_time", time)
                        put("sign", ApiSign.sign(this, HttpMethod.POST.toString(), "/api/v1/robots/$apiUrl"))
                    }
                    // The signed map, now including sign, is sent as the JSON body with an
                    // explicit UTF-8 JSON content type.
                    p.bodyContent = JsonUtils.toJson(json)
                    p.setBodyContentType("application/json; charset=utf-8")
                }

                ServerApi.post(req, callback)
            }
            11 -> {
                // 跳转 UserInfoAct
                if (ClickThrottle.isRapidClick()) return

                // Opens the member's profile; the result returns to InviteDetailAct with request
                // code 1120.
                val activity = host as InviteDetailAct
                val info = payload as MemberUserInfo
                val intent = Intent(activity, UserInfoAct::class.java).putExtra("USER_INFO_KEY", info)
                activity.startActivityForResult(intent, 1120)
            }
            12 -> {
                // 跳转 InviteDetailAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as InviteMembersAct
                val member = payload as InviteItemMember
                // Hands the tapped member to the detail screen under invite_member_key; no result
                // is expected back.
                val intent = Intent(activity, InviteDetailAct::class.java).putExtra("invite_member_key", member)
                activity.startActivity(intent)
            }
            13 -> {
                // 跳转 InviteByEboIdLevelAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as InviteSearchUserAct
                val info = payload as MemberUserInfo
                // Passes the searched user under member_key to the level screen, which reads it as
                // its invite target.
                val intent = Intent(activity, InviteByEboIdLevelAct::class.java).putExtra("member_key", info)
                activity.startActivity(intent)
            }
            14 -> {
                // InviteShowQrCodeAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as InviteShowQrCodeAct
                val dialog = payload as BottomSheetDialog
                // Same pattern as action 9: features is emptied, copyFeatures is given it along
                // with selectedFeatures, and the switch states are refreshed before the sheet
                // closes.
                activity.features.clear()
                activity.copyFeatures(activity.features, activity.selectedFeatures)
                activity.updateFeatureStates()
                dialog.dismiss()
            }
            15 -> {
                // ReminderListAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as ReminderListAct
                // Drops taps on unbound rows before the loading dialog is shown, so no spinner is
                // left open for a tap that does nothing.
                if ((payload as BaseRecycleViewAdapter.MyViewHolder<*>).adapterPosition < 0) return
                activity.loadingDialog.show()

                val viewModel = activity.viewModel
                val holder = payload as BaseRecycleViewAdapter.MyViewHolder<*>

                val position = holder.adapterPosition
                // The row position indexes reminders directly, so the view model's list must stay
                // in the same order as the adapter's rows.
                val id = (activity.viewModel.reminders[holder.adapterPosition] as ReminderBean.DataDTO.ResultsDTO).id
                // The position goes to deleteReminder with the id, together with a handler built
                // on the activity that dismisses the loading dialog.
                viewModel.deleteReminder(position, id, ReminderListDismissToastHandler(activity))
            }
            16 -> {
                // EboReportResultActivity 底部弹窗点击
                if (ClickThrottle.isRapidClick()) return

                // The bottom sheet is dismissed first, then the loading dialog is shown on the
                // report screen.
                val dialog = host as BottomSheetDialog
                dialog.dismiss()

                val activity = payload as EboReportResultActivity
                activity.loadingDialog.show()
                // reloadReport runs through CoroutineLauncher in the dialog's lifecycleScope on
                // Dispatchers.IO, off the main thread.
                CoroutineLauncher.launch(dialog.lifecycleScope, Dispatchers.IO) {
                    activity.reloadReport()
                }
            }
            17 -> {
                // SecurityCruiseAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as SecurityCruiseAct
                activity.loadingDialog.show()
                val viewModel = activity.viewModel
                val bean = payload as CruiseTimeBean

                val callback = CruiseSaveResultHandler(activity)
                // The result handler is set on the view model before the command is sent, so a
                // reply that arrives right after sending already has a handler.
                viewModel.timedTaskCallback = callback
                // Builds a timed task command from the bean's type, narrowed to a Short, and its
                // id, with request set to 1.
                val cmd = TimedTaskCmd().apply {
                    type = bean.type.toShort()
                    id = bean.id
                    request = 1
                }
                // pack builds the message object and encodePacket turns it into the byte array
                // handed to the view model to send.
                val bytes = cmd.pack().encodePacket()
                viewModel.sendCruiseData(bytes)
            }
            18 -> {
                // skill
                if (ClickThrottle.isRapidClick()) return

                val activity = host as SkillLibAct
                var subSettingDTOListBean: Any? = null
                // Looks for the first SkillLibObject whose subtype equals the tapped skill's type;
                // the loop stops at that match.
                for (bean in activity.itemList) {
                    val b = bean as SkillLibObject
                    if (b.subtype == (payload as SkillItem).type) {
                        subSettingDTOListBean = b
                        break
                    }
                }
                // With no saved entry of that type the settings screen opens in create mode with
                // isEdit false; otherwise the list of existing entries opens.
                if (subSettingDTOListBean == null) {
                    val i = Intent(activity, SkillLibSettingAct::class.java)
                    i.putExtra("skillType", (payload as SkillItem).type)
                    i.putExtra("isEdit", false)
                    activity.startActivity(i)
                } else {
                    val i = Intent(activity, SkillLibListAct::class.java)
                    i.putExtra("skillType", (payload as SkillItem).type)
                    activity.startActivity(i)
                }
            }
            19 -> {
                // 跳转 SuperInviteRemoveAct

                if (ClickThrottle.isRapidClick()) return

                val activity = host as DeviceSuperAct
                // The payload is a Pair whose second element must be Parcelable; the remove
                // screen's result returns with request code 101.
                val item = payload as Pair<*, *>
                val intent = Intent(activity, SuperInviteRemoveAct::class.java).putExtra("invite_member_key", item.second as Parcelable)
                activity.startActivityForResult(intent, 101)
            }
            20 -> {
                // 跳转 UserInfoAct

                if (ClickThrottle.isRapidClick()) return

                val activity = host as SuperInviteRemoveAct
                val info = payload as MemberUserInfo
                // Opens the profile with startActivity, unlike action 11, so SuperInviteRemoveAct
                // gets no result back.
                val intent = Intent(activity, UserInfoAct::class.java).putExtra("USER_INFO_KEY", info)
                activity.startActivity(intent)
            }
            21 -> {

                // SuperInviteRemoveAct
                if (ClickThrottle.isRapidClick()) return

                val activity = host as SuperInviteRemoveAct
                val deviceInfo = payload as DeviceInfo
                // The robot name is formatted into the localized warning text before the confirm
                // dialog is filled and shown.
                val content = String.format(activity.getString(R.string.txt_delete_robot_warning), deviceInfo.robotName)
                activity.confirmDialog.setTitle(activity.getString(R.string.txt_unbind_robot))
                activity.confirmDialog.setMessage(content)
                // The confirm button's handler receives the activity, the device and the value 2;
                // nothing is deleted until the user confirms.
                activity.confirmDialog.setBtnOnListener(CatCollarDialogCallback(activity, deviceInfo, 2))
                activity.confirmDialog.show()
            }
            else -> {
                // MusicAdapter item点击事件
                val myMusicAdapter = payload as MusicAdapter
                // The adapter supplies both the item list and the activity whose player and audio
                // settings change.
                val musicActivity = myMusicAdapter.activity

                // Playback stops before any selection changes; updatePlayer at the end restarts it
                // with the new audio state.
                musicActivity.stopPlayer()
                // Only items whose name equals the tapped item's name toggle. Every other item
                // is deselected, so with unique names at most one track stays selected. The
                // chosen path is stored on both the playback controller and the activity, and
                // deselecting clears both. This branch has no rapid-click guard.
                for (i in 0 until myMusicAdapter.items.size) {
                    val item = myMusicAdapter.items[i] as EditItem
                    if (item.name == (extra as EditItem).name) {
                        (extra as EditItem).selected = !(extra as EditItem).selected
                        if ((extra as EditItem).selected) {
                            (musicActivity.presenter as VideoPlaybackController).audioPath = host as String
                            musicActivity.audioPath = host as String
                            musicActivity.audioEnabled = true
                        } else {
                            (musicActivity.presenter as VideoPlaybackController).audioPath = null
                            musicActivity.audioPath = null
                            musicActivity.audioEnabled = false
                        }
                    } else {
                        item.selected = false
                    }
                }
                // Every row may have changed its selected flag, so the whole list is redrawn
                // rather than one item.
                myMusicAdapter.notifyDataSetChanged()
                musicActivity.updatePlayer()
            }
        }
    }
}
