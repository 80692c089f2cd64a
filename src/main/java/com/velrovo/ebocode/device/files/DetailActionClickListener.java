/*
 * Routes clicks on the media detail screen's controls to one action, chosen by an integer code
 * fixed at construction. Code 0 finishes the screen with a false result, 1 shows the info dialog,
 * 2 toggles the left icon's selected state, 3 opens a share screen, 4 saves the file to the system
 * gallery, and any other code shows a delete confirmation dialog. Every branch first asks
 * ClickThrottle and drops a rapid repeat click. Share and save read the activity's current media
 * info and act only for media type 0, handled as an image, or type 1, handled as a video.
 */
package com.velrovo.ebocode.device.files;

import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivityDeviceFilesDetailBinding;
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo;
import com.velrovo.ebocode.dialog.CommonTipsDialog;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.velrovo.ebocode.share.ShareImageAct;
import com.velrovo.ebocode.share.ShareVideoAct;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import ebo.app.EboMediaManager;

public final class DetailActionClickListener implements View.OnClickListener {
    public final DeviceFilesDetailActivity activity;
    /**
     * Selects the branch in onClick; values 0 to 4 have their own actions and anything else,
     * negatives included, falls to the delete confirmation.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // ClickThrottle.isRapidClick reports true for a click that follows the last one
                // too closely, and such clicks are ignored.
                if (!ClickThrottle.isRapidClick()) {
                    int flag = DeviceFilesDetailActivity.defaultFlag;
                    this.activity.finishWithResult(false);
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    CommonTipsDialog commonTipsDialog = this.activity.getInfoDialog();
                    commonTipsDialog.show();
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    // Flips the left icon's selected flag in place by reading its current value
                    // and setting the opposite.
                    this.activity.getViewBinding().leftIv.setSelected(!this.activity.getViewBinding().leftIv.isSelected());
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    RobotMediaInfo mediaInfo = this.activity.getMediaInfo();
                    // With no media info there is nothing to share, so the click ends here.
                    if (mediaInfo != null) {
                        int mediaType = mediaInfo.getMediaType();
                        // Type 1 opens the video share screen and type 0 the image share screen,
                        // each given the result file path under path_key; any other type does
                        // nothing.
                        if (mediaType != 0) {
                            if (mediaType == 1) {
                                this.activity.startActivity(new Intent(this.activity, ShareVideoAct.class).putExtra("path_key", mediaInfo.getResultFilePath()));
                                return;
                            }
                            return;
                        }
                        this.activity.startActivity(new Intent(this.activity, ShareImageAct.class).putExtra("path_key", mediaInfo.getResultFilePath()));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    RobotMediaInfo mediaInfo2 = this.activity.getMediaInfo();
                    if (mediaInfo2 != null) {
                        int mediaType2 = mediaInfo2.getMediaType();
                        if (mediaType2 != 0) {
                            if (mediaType2 == 1) {
                                String string = this.activity.getString(R.string.txt_video_saved_to_system);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…xt_video_saved_to_system)");
                                // Video saves hand the path straight to EboMediaManager, and the
                                // toast follows the save call.
                                EboMediaManager.instance.saveFileToGallery(mediaInfo2.getResultFilePath());
                                ToastUtils.showMessage(string);
                                return;
                            }
                            return;
                        }
                        // For images the toast is shown first, then the save is posted only if the
                        // result file exists on disk.
                        String string2 = this.activity.getString(R.string.txt_photo_saved_to_system);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(com.zenlero.lib…xt_photo_saved_to_system)");
                        ToastUtils.showMessage(string2);
                        EboMediaManager mediaManager = EboMediaManager.instance;
                        File file = new File(mediaInfo2.getResultFilePath());
                        if (file.exists()) {
                            mediaManager.postSaveToGallery(file, true);
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    DeviceFilesDetailActivity deviceFilesDetailActivity = this.activity;
                    int i = DeviceFilesDetailActivity.defaultFlag;
                    deviceFilesDetailActivity.getClass();
                    // Nothing is deleted in this listener; it only builds a dialog with the delete
                    // message and attaches a ConfirmDialogCallback bound to the activity.
                    InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(deviceFilesDetailActivity);
                    String string3 = deviceFilesDetailActivity.getString(R.string.txt_delete_app_local_file_msg);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(com.zenlero.lib…elete_app_local_file_msg)");
                    inviteConfirmDialog.setMessage(string3);
                    inviteConfirmDialog.callback = new ConfirmDialogCallback(deviceFilesDetailActivity);
                    inviteConfirmDialog.show();
                    return;
                }
                return;
        }
    }

    /**
     * The view argument is not stored; only the activity and the action code are kept.
     */
    public DetailActionClickListener(View view, DeviceFilesDetailActivity deviceFilesDetailActivity, int i) {
        this.action = i;
        this.activity = deviceFilesDetailActivity;
    }
}
