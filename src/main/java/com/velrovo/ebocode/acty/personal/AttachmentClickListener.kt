/*
 * Handles taps on feedback-form attachment items: kind 0 is a remove action, and any other kind
 * opens or adds media. Both branches first drop rapid repeat clicks through ClickThrottle, then
 * act on the attachment's type, where types 1 and 2 are entries already in the list and types 3
 * and 4 start permission requests. The listener reads and changes the FeedBackAct's mediaList and
 * selectedMedia directly. So position must still index the same item in that list when the click
 * fires.
 */
package com.velrovo.ebocode.acty.personal

import android.content.Intent
import android.view.View
import com.velrovo.ebocode.bean.AddImgVideobean
import com.velrovo.ebocode.utlis.ImageActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ClickThrottle
import kotlin.jvm.internal.Ref

class AttachmentClickListener(
        view: View,
        val attachment: AddImgVideobean,
        val feedBackAct: FeedBackAct,
        val position: Int,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (ClickThrottle.isRapidClick()) return
                // Only types 1 and 2 can be removed; a remove click on any other type does
                // nothing.
                if (attachment.type == 1 || attachment.type == 2) {
                    if (attachment.type == 2) {
                        // Removing a type-2 entry also clears the activity's selectedMedia along
                        // with the list entry.
                        feedBackAct.selectedMedia = null
                    }
                    // removeAt throws if position is outside mediaList; the refresh afterwards
                    // makes the views match the shortened list.
                    feedBackAct.mediaList.removeAt(position)
                    feedBackAct.refreshMediaList()
                }
            }
            else -> {
                if (ClickThrottle.isRapidClick()) return
                if (attachment.type == 3) {
                    // Counts the type-1 entries. With two images and one video the count is 2, and
                    // the request is made only if that is below maxMediaCount. The IntRef goes to
                    // FeedBackImagePermission, so the callback receives the same count.
                    val pictursNum = Ref.IntRef()
                    feedBackAct.mediaList.forEach {
                        if (it.type == 1) {
                            pictursNum.element++
                        }
                    }
                    // At or above maxMediaCount the click is ignored and no message is shown.
                    if (pictursNum.element < feedBackAct.maxMediaCount) {
                        feedBackAct.requestPermissionsWithCallback(
                                arrayOf(
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        android.Manifest.permission.CAMERA
                                ),
                                feedBackAct.getString(R.string.txt_permission_camera_tips),
                                FeedBackImagePermission(feedBackAct, pictursNum)
                        )
                    }
                }
                // Type 4 asks for the same three permissions but hands off to
                // ImagePickPermissionCallback, which opens a single-choice image picker.
                if (attachment.type == 4) {
                    feedBackAct.requestPermissionsWithCallback(
                            arrayOf(
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.CAMERA
                            ),
                            feedBackAct.getString(R.string.txt_permission_camera_tips),
                            ImagePickPermissionCallback(feedBackAct)
                    )
                }

                if (attachment.type == 1) {
                    // Collects only the image paths, in list order, for the ImageActivity viewer.
                    val picturs = ArrayList<String>()
                    feedBackAct.mediaList.forEach { imgData ->
                        if (imgData.type == 1) {
                            picturs.add(imgData.path)
                        }
                    }
                    val intent = Intent(feedBackAct, ImageActivity::class.java)
                    intent.putExtra("position", position)
                    intent.putExtra("IMG_LIST", picturs)
                    feedBackAct.startActivity(intent)
                }
                if (attachment.type == 2) {
                    val i = Intent(feedBackAct, VideoViewFeedBackAct::class.java)
                    // The player gets the path of the mediaList item at position.
                    i.putExtra("videourl", feedBackAct.mediaList[position].path)
                    feedBackAct.startActivity(i)
                }
            }
        }
    }
}
