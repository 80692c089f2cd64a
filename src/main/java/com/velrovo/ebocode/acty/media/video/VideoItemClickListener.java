/*
 * Handles taps on video cells. After the repeated-tap and network checks, select mode toggles the
 * item in the fragment's selectedList, its check icon and the activity's bottom menu. Outside
 * select mode a local copy is usable only if it exists, is not short of data.size, and the item
 * has a positive duration or is a picture. If not, a complete but unusable copy is deleted and a
 * prompt offers a download through VideoDownloadDialogListener; a usable copy opens
 * ImageDetailActivity.
 */
package com.velrovo.ebocode.acty.media.video;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovo.ebocode.acty.media.MediaFilesActivity;
import com.velrovo.ebocode.acty.media.model.MediaInfo;
import com.velrovo.ebocode.acty.media.picture.ImageDetailActivity;
import com.zenlero.ebo.intl.R;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.ue;
import com.umeng.umzid.pro.w80;
import com.umeng.umzid.pro.yp;

import java.io.File;

public class VideoItemClickListener implements yp {
    public final VideoFilesFragment owner;
    public VideoItemClickListener(VideoFilesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (!owner.isClickAllowed(view)) {
            Log.i(owner.TAG, "onItemClick: 重复点击");
            return;
        }
        if (!s1.K0(owner.getContext())) {
            owner.showToast(R.string.network_error);
            return;
        }
        ue.O("onItemClick: ", position, owner.TAG);
        // Set on every tap because VideoDownloadDialogListener reaches the activity through this
        // field.
        owner.activity = (MediaFilesActivity) owner.getActivity();
        if (owner.selectMode) {
            if (position < 0 || position >= owner.mediaList.size()) return;
            MediaInfo item = owner.mediaList.get(position);
            ImageView selectView = view.findViewById(R.id.item_media_select);
            // Membership depends on MediaInfo's equality. The activity is updated before the list
            // and the icon.
            if (owner.selectedList.contains(item)) {
                owner.activity.setFileChecked(item, false);
                owner.selectedList.remove(item);
                selectView.setImageResource(R.mipmap.item_media_select_default);
            } else {
                owner.activity.setFileChecked(item, true);
                owner.selectedList.add(item);
                selectView.setImageResource(R.mipmap.item_media_selected);
            }
            Log.i(owner.TAG, ue.y("onItemClick: mSelectFileList = ").append(owner.selectedList.size()).toString());
            // Example: removing the last selected item leaves a size of 0 and hides the bottom
            // menu.
            if (owner.selectedList.size() > 0) {
                owner.activity.setBottomMenuVisible(true);
            } else {
                owner.activity.setBottomMenuVisible(false);
            }
            return;
        }
        if (owner.mediaList.size() > 0) {
            MediaInfo data = owner.mediaList.get(position);
            MediaInfo.MediaType type = data.type;
            String fileName = data.fileName;
            Log.i(owner.TAG, "onItemClick: filename = " + fileName);
            String downloadUrl = "";
            String dirPath = "";
            // URL and directory are filled only for VIDEO items; for other types both stay empty,
            // and the download button then starts nothing.
            if (type == MediaInfo.MediaType.VIDEO) {
                downloadUrl = data.getUrl();
                dirPath = s1.h0(owner.uid, 2);
            }

            // Example: with data.size 4096 and s1.r0 returning 4096 the copy counts as complete,
            // so only the duration check below can still send it to the prompt.
            int fileSize = s1.r0(fileName);
            String path = ue.r(ue.y(dirPath), File.separator, fileName);
            File localFile = new File(path);
            // A picture passes whatever its duration, while a video needs a duration above 0.
            // Example: a complete video file with duration 0 fails here.
            boolean existsVideo = data.duration > 0L || type.equals(MediaInfo.MediaType.PICTURE);
            if (!localFile.exists() || fileSize < data.size || !existsVideo) {
                // A complete local copy that is not usable is removed with its derived file before downloading again
                if (localFile.exists() && fileSize >= data.size) {
                    s1.k1(fileName);
                    // The second path comes from w80.b(path) and is deleted only when it is
                    // non-empty and the file is present.
                    String thumbPath = w80.b(path);
                    if (localFile.exists()) {
                        localFile.delete();
                    }
                    if (!TextUtils.isEmpty(thumbPath)) {
                        File thumbnailFile = new File(thumbPath);
                        if (thumbnailFile.exists()) thumbnailFile.delete();
                    }
                }
                // The prompt appears in every failing case, after any deletion above.
                MessageDialog.build((AppCompatActivity) owner.getActivity())
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.LIGHT)
                        .setTitle("")
                        .setMessage(owner.getString(R.string.tip_download_file))
                        .setCancelButton(owner.getString(R.string.cancel))
                        .setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                System.out.println("取消被点击了");
                                return false;
                            }
                        })
                        .setOkButton(owner.getString(R.string.media_download))
                        .setOkButton(new VideoDownloadDialogListener(VideoItemClickListener.this, downloadUrl, dirPath))
                        .show();
            } else {
                Log.e(owner.TAG, "onItemClick: " + data);

                Intent intent = new Intent(owner.getActivity(), ImageDetailActivity.class);
                intent.putExtra("media_info", data);
                intent.putExtra("media_pic_file_path", path);
                intent.putExtra("media_device_type",owner.deviceType);
                intent.putExtra("uid", owner.uid);
                // Request code 26 identifies the result when the detail screen returns.
                owner.startActivityForResult(intent, 26);
            }
        }
    }
}
