/*
 * Handles taps on the grid cells of AllFilesFragment, which registers it in initView. Repeat taps
 * and taps made with no network are rejected first. In edit mode a tap toggles the file in the
 * fragment's selection and in the activity's checked state, and the bottom menu shows while
 * anything is selected. Otherwise it decides whether the file can be opened locally. If it can,
 * ImageDetailActivity starts; if not, a dialog offers a download, and its OK button is a
 * DownloadClickListener carrying the item's download path and target directory.
 */
package com.velrovo.ebocode.acty.media.all;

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

public class ItemClickListener implements yp {

    /**
     * All state comes from this fragment: its lists, edit flag, uid, deviceType and activity
     * field.
     */
    public final AllFilesFragment fragment;

    public ItemClickListener(AllFilesFragment f) {
        super();
        this.fragment = f;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Log.i(fragment.TAG, "onItemClick: 点击了 =" + position+",isEditStatus = "+fragment.editStatus);
        if(!fragment.isValidClick(view)){
            Log.i(fragment.TAG, "onItemClick: 重复点击");
            return;
        }
        //判断网络是否连接
        if(!s1.K0(fragment.getContext())){
            fragment.showToast(R.string.network_error);
            return;
        }
        // Stored on the fragment so that DownloadClickListener can reach the activity when the
        // dialog's OK button is pressed.
        fragment.activity = (MediaFilesActivity)fragment.getActivity();
        if(fragment.editStatus){
            if(position < 0 || position >= fragment.mediaList.size()) return;
            MediaInfo fileInfo = fragment.mediaList.get(position);
            ImageView select = view.findViewById(R.id.item_media_select);
            // Membership depends on MediaInfo's equals. The icon is changed directly on the tapped
            // view, so no adapter refresh happens here.
            if(fragment.selectedList.contains(fileInfo)){
                fragment.activity.setFileChecked(fileInfo,false);
                fragment.selectedList.remove(fileInfo);
                select.setImageResource(R.mipmap.item_media_select_default);
            }else{
                fragment.activity.setFileChecked(fileInfo,true);
                fragment.selectedList.add(fileInfo);
                select.setImageResource(R.mipmap.item_media_selected);
            }
            Log.i(fragment.TAG, "onItemClick: mSelectFileList = "+fragment.selectedList.size());
            // The bottom menu follows whether the selection list is non-empty after the toggle.
            if(fragment.selectedList.size()>0){
                ((MediaFilesActivity)fragment.getActivity()).setBottomMenuVisible(true);
            }else{
                ((MediaFilesActivity)fragment.getActivity()).setBottomMenuVisible(false);
            }
        } else {

            // 进行查看
            if(fragment.mediaList.size()<=0) return;
            MediaInfo mediaInfo = fragment.mediaList.get(position);
            MediaInfo.MediaType mediaType = mediaInfo.mediaType;
            String fileName = mediaInfo.fileName;
            // 点击的下载地址
            String key = mediaInfo.getDownloadPath();
            String dir = "";
            // Video and picture map to different directories; any other type keeps the empty dir.
            if (mediaType == MediaInfo.MediaType.VIDEO){
                dir = s1.h0(fragment.uid,2);
            } else if (mediaType == MediaInfo.MediaType.PICTURE) {
                dir = s1.h0(fragment.uid,1);
            }
            // 文件已经下载的大小
            long downSize = s1.r0(fileName);
            // 文件路径
            String filepath = ue.r(ue.y(dir),File.separator, mediaInfo.fileName);
            File f = new File(filepath);
            //视频需有时长信息，图片可直接查看
            boolean fileVisited = false;
            // A video without a positive duration is not viewable even when fully downloaded.
            if (mediaInfo.videoDuration > 0 || mediaType.equals(MediaInfo.MediaType.PICTURE)){
                fileVisited = true;
            }
            //判断文件是否下载完整
            if(!f.exists() || downSize < mediaInfo.fileSize || !fileVisited){
                // Example: a video whose file exists, with downSize 4096 equal to fileSize 4096
                // but videoDuration 0, enters here and has its files removed before the prompt. A
                // picture with downSize 1024 below fileSize 4096 also enters here but keeps its
                // partial file.
                Log.i(fragment.TAG, "onItemClick: filename = " + mediaInfo);
                // 文件已完整但不可查看时，删除本地文件以便重新下载
                if (f.exists() && downSize >= mediaInfo.fileSize) {
                    // s1.k1 is called with the name before any deletion; the path w80.b returns
                    // for filepath is deleted too when it is non-empty and exists.
                    s1.k1(fileName);
                    String relatedPath = w80.b(filepath);
                    if (f.exists()) {
                        f.delete();
                    }
                    if (!TextUtils.isEmpty(relatedPath)) {
                        File relatedFile = new File(relatedPath);
                        if (relatedFile.exists()) {
                            relatedFile.delete();
                        }
                    }
                }
                // The OK button gets the item's download path as the key and the raw s1.h0
                // directory as the save location; the cancel handler only logs.
                MessageDialog.build((AppCompatActivity) fragment.getActivity())
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.LIGHT)
                        .setTitle("")
                        .setMessage(fragment.getString(R.string.tip_download_file))
                        .setCancelButton(fragment.getString(R.string.cancel))
                        .setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                System.out.println("取消被点击了");
                                return false;
                            }
                        }).setOkButton(fragment.getString(R.string.media_download))
                        .setOkButton(new DownloadClickListener(this, key, dir))
                        .show();
            } else {
                // For a complete, viewable file the detail screen receives the MediaInfo, the
                // local path, deviceType and uid, and it is started for a result with request code
                // 26.
                Intent intent = new Intent(fragment.getActivity(), ImageDetailActivity.class);
                intent.putExtra("media_info", mediaInfo);
                intent.putExtra("media_pic_file_path", filepath);
                intent.putExtra("media_device_type", fragment.deviceType);
                intent.putExtra("uid", fragment.uid);
                fragment.startActivityForResult(intent, 26);
            }
        }
    }


}
