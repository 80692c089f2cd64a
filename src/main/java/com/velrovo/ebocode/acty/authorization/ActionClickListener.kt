/*
 * Provides one click listener for two screens, picked by which constructor is used: an
 * authorization device row or a history thumbnail. Each constructor stores an action code, a
 * target and a position, and onClick casts target and activity back to what that action expects.
 * Both branches ignore rapid repeat clicks. Device rows open member invitation for super-owners.
 * History items open a video player, or an image viewer over the list with videos removed.
 */
package com.velrovo.ebocode.acty.authorization

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.velrovo.ebocode.acty.personal.HistoryAct
import com.velrovo.ebocode.acty.personal.VideoViewFeedBackAct
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.custom.view.DeviceListLayout
import com.velrovo.ebocode.device.invite.InviteHelper
import com.velrovo.ebocode.device.invite.InviteMembersAct
import com.velrovo.ebocode.utlis.ImageActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import kotlin.jvm.internal.Ref

class ActionClickListener : View.OnClickListener {
    /**
     * For member adds this is the device type id, not a row index. For history clicks it is the
     * index into HistoryAct.imageUrls.
     */
    val position: Int
    /**
     * Holds a DeviceInfo for member adds and a Ref.BooleanRef video flag for history clicks.
     * onClick casts target and activity by action, so each constructor must stay paired with its
     * branch.
     */
    val target: Any
    val activity: EboBaseActivity<*>
    override fun onClick(v: View) {

            when(action) {
                ACTION_ADD_MEMBER-> {
                    //fast click check
                    if (com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) return
                    /**目标对象*/
                    val info = target as DeviceInfo
                    /**是否是超级管理员*/
                    val isAdmin = info.isSuperOwner()
                    if (!isAdmin) {
                        ToastUtils.showToast(R.string.txt_no_employee_permission)
                    } else {
                        // Publishes the robot id paired with the device type through the shared
                        // LiveData before the invite screen is started.
                        InviteHelper.permissionLiveData.postValue(Pair(info.robotId, position))
                        val acty = activity as AuthorizationManagementAct
                        val act =
                            Intent(acty, InviteMembersAct::class.java)
                        acty.startActivity(act)
                    }
                }
                ACTION_HISTORY_CLICK -> {
                    //fast click check
                    if (com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) return
                    /**目标对象*/
                    val isVideo = target as Ref.BooleanRef
                    if (isVideo.element) {
                        val work = activity as HistoryAct
                        val intent = Intent(work, VideoViewFeedBackAct::class.java)
                        // position indexes the full list, videos included, so it picks the tapped
                        // video's own URL.
                        intent.putExtra("videourl", work.imageUrls[position])
                        work.startActivity(intent)
                    } else {
                        val exceptVideoList = ArrayList<String>()
                        val his = activity as HistoryAct
                        exceptVideoList.addAll(his.imageUrls)
                        // keep images only
                        val isVideoUrl = { url: String ->
                            url.endsWith(".mp4") || url.endsWith(".mov") || url.endsWith(".avi")
                        }
                        // Removes every URL ending in .mp4, .mov or .avi.
                        exceptVideoList.removeAll(isVideoUrl)
                        // The tapped row's place among the images alone, as ImageActivity lists them.
                        val imagePosition = his.imageUrls.take(position).count { !isVideoUrl(it) }
                        val intent1 = Intent(his, ImageActivity::class.java)
                        // Example: for urls [a.jpg, b.mp4, c.jpg], tapping position 2 counts one
                        // image before it. imagePosition is then 1, which matches c.jpg in the
                        // filtered list.
                        intent1.putExtra("position", imagePosition)
                        intent1.putExtra("IMG_LIST", exceptVideoList)
                        his.startActivity(intent1)
                    }
                }
            }
    }

    companion object {
        private const val ACTION_ADD_MEMBER =  0
        private const val ACTION_HISTORY_CLICK =  1
    }


    val action: Int

    /**
     * layout is not kept. Only the device, its type id and the activity are stored.
     */
    constructor(layout: DeviceListLayout, info: DeviceInfo, deviceType: Int, act: AuthorizationManagementAct) {
        action = ACTION_ADD_MEMBER
        target = info
        position = deviceType
        activity = act
    }

    /**
     * view is not kept. The flag object is stored as is, so its value is read at click time.
     */
    constructor(view: AppCompatImageView, isVideo: Ref.BooleanRef, act: HistoryAct, position: Int) {
        action = ACTION_HISTORY_CLICK
        target = isVideo
        activity = act
        this.position = position
    }
}
