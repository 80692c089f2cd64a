/*
 * Reconciles the profile-picture layout's map and child views with each incoming user list,
 * keeping a sentinel entry beside the real users.
 */
package com.velrovo.ebocode.device.live

import android.view.View
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import detect.UserList

/**
 * 设备用户列表变化回调
 *
 * 用不含当前用户的 id 列表更新 `userProfilePictureLayout`：
 * 1. 列表非空 —— 添加列表中的用户，移除不在列表中的用户并显示
 * 2. 列表为空 —— 清空并隐藏
 */
class DeviceUserListUpdater(private val activity: DeviceLiveActivity) : (UserList?) -> Unit {

    override fun invoke(event: UserList?) {
        if (event == null) {
            return
        }
        // A null event or null id list leaves the layout unchanged, unlike an empty list, which
        // clears it.
        val ids = event.userIds ?: return

        // Every id equal to the current user's is dropped, so the current user is never shown.
        val newIds = ids.filter { LoginHelper.getCurrentUserId() != it }
        val pictureLayout = activity.mViewBinding.userProfilePictureLayout

        if (newIds.isNotEmpty()) {
            // The -1 sentinel is added whenever other users are present and is skipped during
            // removal, so it stays while the list is non-empty.
            pictureLayout.addUserWithId(USER_ID_CHANNEL_FLAG)
            for (userId in newIds) {
                pictureLayout.addUserWithId(userId)
            }
            // filterKeys builds a separate map, so removing from mArrayMap below does not modify the
            // map being iterated.
            val toRemove = pictureLayout.mArrayMap.filterKeys { it !in newIds }
            for (userId in toRemove.keys) {
                if (userId != USER_ID_CHANNEL_FLAG) {
                    pictureLayout.mArrayMap.remove(userId)
                    // Only the first child tagged with this id is removed, and the break stops the
                    // loop before it indexes into the shrunk child list.
                    for (index in 0 until pictureLayout.getChildCount()) {
                        val child = pictureLayout.getChildAt(index)
                        if (child.getTag(R.id.tag_user_id) == userId) {
                            pictureLayout.removeViewAt(index)
                            break
                        }
                    }
                }
            }
            pictureLayout.setVisibility(View.VISIBLE)
        } else {
            // Clearing both the map and the views keeps them consistent, so a later non-empty list
            // adds everyone again.
            pictureLayout.open = false
            pictureLayout.mArrayMap.clear()
            pictureLayout.removeAllViews()
            pictureLayout.setVisibility(View.GONE)
        }
    }

    companion object {
        private const val USER_ID_CHANNEL_FLAG = -1
    }
}
