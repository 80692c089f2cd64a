/*
 * Decides what a tap on a picture cell does. Repeated taps and taps without network are dropped
 * first. In select mode the tap toggles the item in the fragment's selectedList, updates its check
 * icon and shows the activity's bottom menu while anything is selected. Otherwise a missing or
 * short local copy leads to a download prompt through PictureDownloadDialogListener, and a
 * complete one opens ImageDetailActivity with the item, its local path, the device type and the
 * uid.
 */
package com.velrovo.ebocode.acty.media.picture;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovo.ebocode.acty.media.MediaFilesActivity;
import com.velrovo.ebocode.acty.media.model.MediaInfo;
import com.zenlero.ebo.intl.R;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.ue;
import com.umeng.umzid.pro.yp;

import java.io.File;

public class PictureItemClickListener implements yp {
    public final PictureFilesFragment owner;
    public PictureItemClickListener(PictureFilesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a( @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if(!owner.isClickAllowed(view)) {
            Log.i(owner.TAG, "onItemClick: 重复点击");
            return;
        }
        if(!s1.K0(owner.getContext())) {
            owner.showToast(R.string.network_error);
            return;
        }
        ue.O("onItemClick: ", position, owner.TAG);
        // Stored on the fragment on every tap, because the download listener later reaches the
        // progress dialog through this field.
        owner.activity = (MediaFilesActivity) owner.getActivity();
        if(owner.selectMode) {
            if(position < 0 || position >= owner.mediaList.size()) return;
            MediaInfo item = owner.mediaList.get(position);
            ImageView selectView = view.findViewById(R.id.item_media_select);
            // contains and remove rely on MediaInfo's equality. The activity is told first, then
            // the list and the icon change.
            if(owner.selectedList.contains(item)) {
                owner.activity.setFileChecked(item,false);
                owner.selectedList.remove(item);
                selectView.setImageResource(R.mipmap.item_media_select_default);
            } else {
                owner.activity.setFileChecked(item,true);
                owner.selectedList.add(item);
                selectView.setImageResource(R.mipmap.item_media_selected);
            }
            Log.i(owner.TAG, ue.y("onItemClick: mSelectFileList = ").append(owner.selectedList.size()).toString());
            // Example: deselecting the only selected item leaves the size at 0, which hides the
            // menu.
            if(owner.selectedList.size() > 0) {
                owner.activity.setBottomMenuVisible(true);
            }  else {
                owner.activity.setBottomMenuVisible(false);
            }
            return;
        }
        if(owner.mediaList.size() > 0) {
            MediaInfo data = owner.mediaList.get(position);
            MediaInfo.MediaType type = data.type;
            String fileName = data.fileName;
            Log.i(owner.TAG, "onItemClick: filename = " + fileName);

            String downloadUrl = data.getUrl();
            String dirPath = "";
            // For other types dirPath stays empty, which makes the download button start no task.
            if (type == MediaInfo.MediaType.PICTURE) {
                dirPath = s1.h0(owner.uid, 1);
            }

            int fileSize = s1.r0(fileName);
            // path joins dirPath, the file separator and fileName, and the detail screen receives
            // this same path.
            String path = ue.r(ue.y(dirPath), File.separator, fileName);
            File localFile = new File(path);
            // Missing or incomplete local copy: offer a download
            if (!localFile.exists() || fileSize <  data.size) {
                // Example: with data.size 2048 and s1.r0 returning 1024 the copy counts as short,
                // so the prompt appears even though the file exists.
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
                        .setOkButton(new PictureDownloadDialogListener(PictureItemClickListener.this,downloadUrl,dirPath))
                        .show();
            } else {
                Intent intent = new Intent(owner.getActivity(), ImageDetailActivity.class);
                intent.putExtra("media_info", data);
                intent.putExtra("media_pic_file_path", path);
                intent.putExtra("media_device_type",owner.deviceType);
                intent.putExtra("uid", owner.uid);
                // Request code 26 marks the result when the detail screen returns to this
                // fragment.
                owner.startActivityForResult(intent, 26);
            }
        }
    }
}
